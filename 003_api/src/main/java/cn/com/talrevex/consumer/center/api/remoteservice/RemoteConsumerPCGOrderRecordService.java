/*
 * Deprecated remote contract that reads and stores a last order id keyed by goods type, member id
 * and organ id.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;

/**
 * QQ超级会员-业务包-会员在开发者业务方的最后下单记录
 *
 */
@Deprecated
public interface RemoteConsumerPCGOrderRecordService {

    Long getLastTimeOrderRecord(GoodsTypeEnum goodsType, Long qqMemberId, Long organId);

    Boolean addLastTimeOrderRecord(GoodsTypeEnum goodsType, Long qqMemberId, Long organId, Long orderId);
}
