package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerExtraEntity;

import java.util.List;

/**
 * consumer_extra_%s接口
 */
public interface ConsumerExtraDao {
    /**
     * 通过IDconsumer_extra_%s信息
     * @param id
     * @return
     */
    ConsumerExtraEntity findById(Long id);

    /**
     * 通过消费者IDconsumer_extra_%s信息
     * @param consumerId
     * @return
     */
    ConsumerExtraEntity findByConsumerId(Long consumerId);

    /**
     * 通过消费者IDconsumer_extra_%s信息
     * @param consumerIds
     * @return
     */
    List<ConsumerExtraEntity> findAllByConsumerIds(List<Long> consumerIds);

    /**
     * 新建consumer_extra_%s
     * @param consumerExtraEntity
     * @return ID
     */
    Long insert(ConsumerExtraEntity consumerExtraEntity);

    /**
     * 更新consumer_extra_%s
     * @param consumerExtraEntity
     */
    int updateById(ConsumerExtraEntity consumerExtraEntity);

    /**
     * 通过消费者ID和类型查询consumer_extra_%s信息
     * @param consumerId
     * @param type
     * @return
     */
    ConsumerExtraEntity findByUniqueKey(Long consumerId, String type);

}
