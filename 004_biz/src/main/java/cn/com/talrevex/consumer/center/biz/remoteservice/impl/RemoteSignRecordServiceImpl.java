/*
 * Remote facade for consumer sign records. Each call goes unchanged to SignRecordService, with no
 * argument checks and no DubboResult wrapping.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteSignRecordService;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class RemoteSignRecordServiceImpl implements RemoteSignRecordService {
	
	@Resource
	private SignRecordService signRecordService;

	/**
	 * The appId argument is ignored; the lookup goes by consumerId alone, the same as
	 * findByConsumerId.
	 */
	@Override
	public SignRecordDto find(Long consumerId, Long appId) {
		return signRecordService.findByConsumerId(consumerId);
	}

	@Override
	public SignRecordDto findByConsumerId(Long consumerId) {
		return signRecordService.findByConsumerId(consumerId);
	}

	@Override
	public SignRecordDto insert(SignRecordDto record) {
		// The service's returned dto is handed back as is.
		return signRecordService.insert(record);
	}

	@Override
	public Integer update(SignRecordDto record) {
		// The service's Integer count is returned directly; zero is not turned into a failure
		// here.
		return signRecordService.update(record);
	}

}
