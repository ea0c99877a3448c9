package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.api.dto.ConsumerFootprintDto;

/**
 * Description: 消费者积分用户足迹相关服务.
 */
public interface ConsumerFootPrintService {
    /**
     * 根据用户ID查询消费者是否有积分足迹.
     * @param consumerId 用户ID.
     * @return 消费者足迹信息.
     */
    ConsumerFootprintDto findByConsumerId(Long consumerId);

    /**
     * 根据Column和consumerId联合查找需要的数据
     * @param consumerId
     * @param column
     * @return
     */
    ConsumerFootprintDto findByColumnAndConsumerId(Long consumerId, String column);

    /**
     * 根据consumerid更新足迹信息.
     *
     * @param consumerFootprintDto 要更新的的consumerfootprintDto.
     * @return 1 更新成功, 0更新失败.
     */
    Integer updateByConsumerId(ConsumerFootprintDto consumerFootprintDto);

    /**
     * 插入一条足迹信息(包含用户id).
     *
     * @param consumerFootprintDto 要插入的用户足迹信息.
     * @return 设置了主键ID的足迹信息.
     */
    ConsumerFootprintDto insert(ConsumerFootprintDto consumerFootprintDto);

    /**
     * 更新足迹信息(根据主键ID).
     *
     * @param consumerFootprintDto 要更新的的consumerfootprintDto.
     * @return 1 更新成功, 0更新失败.
     */
    Integer update(ConsumerFootprintDto consumerFootprintDto);

}
