/*
 * Declares one remote lookup that returns relationship DTOs for an app id and a list of consumer
 * ids.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerRelationShipDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerRelationShipSerivice {

    public List<ConsumerRelationShipDto> findByAppIdAndCid(Long appId, List<Long> consumerIds);
}
