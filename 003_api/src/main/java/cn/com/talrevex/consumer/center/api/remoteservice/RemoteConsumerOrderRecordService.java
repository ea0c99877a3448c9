package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;

/**
 * 消费者订单记录Provices
 */
public interface RemoteConsumerOrderRecordService {

    /**
     * 获取上一次订单的记录ID
     */
    Long getLastTimeOrderRecord(GoodsTypeEnum goodsTypeEnum,Long consumerId,Long userId);

    /**
     * 第一次购买此类商品
     */
    Boolean addFristTimeOrderRecord(GoodsTypeEnum goodsTypeEnum,Long consumerId,Long orderId,Long userId);
}
