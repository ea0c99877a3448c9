package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;

/**
 * 记录用户最近一次的订单
 */
public interface ConsumerPCGOrderRecordService {

    /**
     * 获取用户最近一次的订单信息
     *
     * @param consumerId 用户ID
     * @param gtype      类型
     * @param pcgId      商品编号
     * @return 订单编号
     */
    Long getLastTimeOrderRecord(Long consumerId, GoodsTypeEnum gtype, Long pcgId);

    /**
     * 保存用户最近一次的订单信息
     *
     * @param consumerId 用户ID
     * @param gtype      类型
     * @param pcgId      商品编号
     * @param orderId    订单编号
     * @return 是否成功
     */
    Boolean saveLastTimeOrderRecord(Long consumerId, GoodsTypeEnum gtype, Long pcgId, Long orderId);

}
