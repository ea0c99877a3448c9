/*
 * Feign-style remote contract for ConsumerRelationShipDto records, with lookups by appId plus a
 * cid list, by cid list alone, or by one cid, and an update keyed by cid.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerRelationShipDto;
import cn.com.talrevex.consumer.center.api.paramQuery.UserQueryParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerRelationShipSerivice {

	List<ConsumerRelationShipDto> findByAppIdAndCid(Long appId, List<Long> cidList);

	List<ConsumerRelationShipDto> findListByCid(List<Long> cids);

	ConsumerRelationShipDto selectByCid(Long cid);

	/**
	 * The list call and the count call below take the same UserQueryParams type, so one params
	 * object can drive both a page and its total.
	 */
	List<ConsumerRelationShipDto> findConsumerListByPage(UserQueryParams userQueryParams);

	Long findConsumerCount(UserQueryParams queryEntity);

	void updateByCid(ConsumerRelationShipDto consumerRelationShip);

}
