/*
 * Feign-style remote contract with one lookup of a ConsumerStaticDto by cid and appId.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerStaticDto;

@AdvancedFeignClient
public interface RemoteConsumerStaticService {
	/**
	 * The cid comes first and appId second.
	 */
	ConsumerStaticDto findByCidAndAppId(Long cid, Long appId);
}
