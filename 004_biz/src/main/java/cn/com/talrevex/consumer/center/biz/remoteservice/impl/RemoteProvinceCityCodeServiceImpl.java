/*
 * Exposes the province/city code lookups as a remote service. Each call goes straight to the local
 * ProvinceCityCodeService, and its result is wrapped in a success DubboResult. No state is shared
 * between calls.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.ProvinceCityCodeDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteProvinceCityCodeService;
import cn.com.talrevex.consumer.center.biz.service.ProvinceCityCodeService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("remoteProvinceCityCodeService")
public class RemoteProvinceCityCodeServiceImpl implements RemoteProvinceCityCodeService{
	
	@Autowired
	private ProvinceCityCodeService provinceCityCodeService;

	@Override
	public DubboResult<ProvinceCityCodeDto> findByNameAndParentCode(String name, String parentCode) {
		// A lookup that finds nothing still returns a success result, with a null payload.
		return DubboResult.successResult(provinceCityCodeService.findByNameAndParentCode(name, parentCode));
	}

	@Override
	public DubboResult<ProvinceCityCodeDto> findProvinceByName(String name) {
		// This is wrapped the same way, so an unknown province name gives a success result
		// carrying null.
		return DubboResult.successResult(provinceCityCodeService.findProvinceByName(name));
	}

}
