/*
 * Remote facade for per-consumer last order records. Each call goes to
 * ConsumerPCGOrderRecordService with its arguments reordered. The remote signatures take goods
 * type and pcgId first and consumerId later, while the service takes consumerId first.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerPCGOrderRecordService;
import cn.com.talrevex.consumer.center.biz.service.ConsumerPCGOrderRecordService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerPCGOrderRecordServiceImpl implements RemoteConsumerPCGOrderRecordService {

	@Resource
	private ConsumerPCGOrderRecordService consumerPCGOrderRecordService;

	/**
	 * 获取上次订单记录
	 * @param consumerId
	 * @param gtype
	 * @param pcgId
	 * @return
	 */
	public Long getLastTimeOrderRecord(GoodsTypeEnum gtype, Long pcgId,Long consumerId) {
		// Nothing is checked here; nulls pass straight to the service.
		return consumerPCGOrderRecordService.getLastTimeOrderRecord(consumerId, gtype, pcgId);
	}

	/**
	 * 保存上次订单记录
	 * @param gtype
	 * @param pcgId
	 */
	public Boolean addLastTimeOrderRecord(GoodsTypeEnum gtype,Long pcgId,Long consumerId,Long orderId) {
		// Saving goes to saveLastTimeOrderRecord, and its Boolean is returned unchanged.
		return consumerPCGOrderRecordService.saveLastTimeOrderRecord(consumerId, gtype, pcgId, orderId);
	}

}
