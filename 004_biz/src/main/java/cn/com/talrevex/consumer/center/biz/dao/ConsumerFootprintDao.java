package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.credits.ConsumerFootprintEntity;

/**
 * 用户最近浏览的网址数据库操作
 */
public interface ConsumerFootprintDao {
    /**
     * 通过id查找对象
     * @param id
     * @return
     */
    ConsumerFootprintEntity selectByConsumerId(Long id);

    /**
     * 通过id和column查找对象
     * @param id
     * @param column
     * @return
     */
    ConsumerFootprintEntity selectByColumnAndConsumerId(Long id, String column);

    /**
     * index根据consumerId更新对象
     * @param for_update
     * @return
     */
    Integer updateByConsumerId(ConsumerFootprintEntity for_update);

    /**
     * 插入足迹
     * @param consumerFootprintEntity
     * @return
     */
    ConsumerFootprintEntity insert(ConsumerFootprintEntity consumerFootprintEntity);

    /**
     * 更新足迹
     * @param consumerFootprintEntity
     * @return
     */
    Integer update(ConsumerFootprintEntity consumerFootprintEntity);
}
