/*
 * Remote facade for consumer accounts and their extra key-value data, delegating to
 * ConsumerService and ConsumerExtraService. Most methods first screen their required arguments,
 * and a null one returns a neutral value without calling the service. That value is 0 for updates,
 * null or an empty list for lookups, an empty ConsumerDto for find, or a failed DubboResult for
 * the extra-data methods. Several batch operations are built here as loops over single-record
 * service calls. findByConsumerIds and findPartnerUserIdByConsumerId compare the stored appId, so
 * consumers of another app are dropped.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerLevelUpdateParam;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerService;
import cn.com.talrevex.consumer.center.biz.service.ConsumerExtraService;
import cn.com.talrevex.consumer.center.biz.service.ConsumerService;
import cn.com.talrevex.consumer.center.biz.service.impl.ConsumerPCGOrderRecordServiceImpl;
import cn.com.talrevex.wolf.dubbo.DubboResult;
import cn.com.talrevex.wolf.utils.DateUtils;

import com.google.common.collect.Lists;
import com.google.common.collect.Maps;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerServiceImpl implements RemoteConsumerService {

	private static Logger LOGGER = LoggerFactory.getLogger(ConsumerPCGOrderRecordServiceImpl.class);

	@Resource
	private ConsumerService consumerService;

	@Resource
	private ConsumerExtraService consumerExtraService;

	/**
	 * 根据用户id查询用户
	 * 
	 * @param consumerId
	 * @return
	 */
	@Override
	public ConsumerDto find(Long consumerId) {
		// A null id yields an empty ConsumerDto, not null; an id with no consumer yields whatever
		// consumerService.find returns.
		if (consumerId == null) {
			LOGGER.warn("consumerId is null");
			return new ConsumerDto();
		}
		return consumerService.find(consumerId);
	}

	/**
	 * 更新用户信息
	 * 
	 * @param consumerId
	 * @param credits
	 * @return
	 */
	@Override
	public int updateCredits(Long consumerId, Long credits) {
		// A missing argument returns 0, which reads the same to the caller as an update that
		// changed nothing.
		if (consumerId == null || credits == null) {
			return 0;
		}

		return consumerService.updateCredits(consumerId, credits);
	}

	/**
	 * 扣去用户积分
	 * 
	 * @param consumerId
	 * @param credits
	 * @return
	 */
	@Override
	public int decrementCredits(Long consumerId, Long credits) {
		// The amount goes to the service as given; no sign or balance check happens at this layer.
		if (consumerId == null || credits == null) {
			return 0;
		}

		return consumerService.decrementCredits(consumerId, credits);
	}

	/**
	 * 更新支付宝账户信息
	 * 
	 * @param consumerId
	 * @param lastAlipay
	 * @param lastRealname
	 * @return
	 */
	@Override
	public int updateLastAlipay(Long consumerId, String lastAlipay, String lastRealname) {
		// Only the id is required; lastAlipay and lastRealname may be null.
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateLastAlipay(consumerId, lastAlipay, lastRealname);
	}

	/**
	 * 更新电话号码
	 * 
	 * @param consumerId
	 * @param lastPhone
	 * @return
	 */
	@Override
	public int updateLastPhone(Long consumerId, String lastPhone) {
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateLastPhone(consumerId, lastPhone);
	}

	/**
	 * 根据appId和用户id查询用户
	 * 
	 * @param appId
	 * @param partnerUserId
	 * @return
	 */
	@Override
	public ConsumerDto findByAppAndPartnerUserId(Long appId, String partnerUserId) {
		// A missing appId gives null here, not the empty dto that find returns; partnerUserId is
		// not checked.
		if (appId == null) {
			return null;
		}
		return consumerService.findByAppAndPartnerUserId(appId, partnerUserId);
	}

	@Override
	public int updateAddress(Long consumerId, String addrName, String addrProvince, String addrCity, String addrArea,
			String addrDetail, String addrPhone) {
		// All address fields are optional; only consumerId is required.
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateAddress(consumerId, addrName, addrProvince, addrCity, addrArea, addrDetail,
				addrPhone);
	}

	/**
	 * 更新用户积分
	 * 
	 * @param consumerId
	 * @param credits
	 * @return
	 */
	@Override
	public int increaseCredits(Long consumerId, Long credits) {
		if (consumerId == null || credits == null) {
			return 0;
		}
		return consumerService.increaseCredits(consumerId, credits);
	}

	/**
	 * 设置用户的信息
	 * 
	 * @param consumerId
	 * @param credits
	 * @param alipay
	 * @param qq
	 * @param phone
	 * @param vipLevel
	 * @return
	 */
	@Override
	public int updateAutologinParams(Long consumerId, Long credits, String alipay, String qq, String phone,
			Integer vipLevel) {
		// credits, alipay, qq, phone and vipLevel go to the service even when null.
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateAutologinParams(consumerId, credits, alipay, qq, phone, vipLevel);
	}

	/**
	 * 更新用户未读信息
	 * 
	 * @param consumerId
	 * @param count
	 * @return
	 */
	@Override
	public int updateUnreadCount(Long consumerId, int count) {
		// count is a primitive int, so only consumerId can be null.
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateUnreadCount(consumerId, count);
	}

	/**
	 * No argument check: the dto goes straight to the service, and batchInsert uses this same
	 * service call for each element.
	 */
	@Override
	public ConsumerDto insert(ConsumerDto consumer) {
		return consumerService.insert(consumer);
	}

	/**
	 * 批量查询用户信息
	 * 
	 * @param ids
	 * @return
	 */
	@Override
	public List<ConsumerDto> findAllByIds(List<Long> ids) {
		// Null or empty input returns a new empty list without calling the service.
		if (ids == null || ids.isEmpty()) {
			LOGGER.warn("ids is null");
			return Lists.newArrayList();
		}
		return consumerService.findAllByIds(ids);
	}

	/**
	 * 更新用户qq
	 * 
	 * @param consumerId
	 * @param lastQq
	 * @return
	 */
	@Override
	public int updateLastQq(Long consumerId, String lastQq) {
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateLastQq(consumerId, lastQq);
	}

	/**
	 * 批量查询App下第三方用户id对应的用户, 没有用户的id跳过
	 * 
	 * @param appId
	 * @param partnerUserIds
	 * @return
	 */
	@Override
	public List<ConsumerDto> findAllByPartnerUserIds(Long appId, List<String> partnerUserIds) {
		if (appId == null || partnerUserIds == null || partnerUserIds.isEmpty()) {
			LOGGER.warn("appId or partnerUserIds is null");
			return Lists.newArrayList();
		}
		// One service lookup per partner user id, and ids without a consumer are skipped.
		// Duplicates are not removed: ids [a, b, a] where only a exists give two copies of a's
		// consumer.
		List<ConsumerDto> consumers = Lists.newArrayList();
		for (String partnerUserId : partnerUserIds) {
			ConsumerDto consumer = consumerService.findByAppAndPartnerUserId(appId, partnerUserId);
			if (consumer != null) {
				consumers.add(consumer);
			}
		}
		return consumers;
	}

	/**
	 * 批量查询App下的用户, 其他App的用户和不存在的id跳过
	 * 
	 * @param appId
	 * @param consumerIds
	 * @return
	 */
	@Override
	public List<ConsumerDto> findByConsumerIds(Long appId, List<Long> consumerIds) {
		if (appId == null || consumerIds == null || consumerIds.isEmpty()) {
			LOGGER.warn("appId or consumerIds is null");
			return Lists.newArrayList();
		}
		List<ConsumerDto> consumers = Lists.newArrayList();
		// Loads all ids in one call and keeps those whose appId matches. appId.equals is used, so
		// a consumer whose appId is null is dropped rather than causing an exception.
		for (ConsumerDto consumer : consumerService.findAllByIds(consumerIds)) {
			if (appId.equals(consumer.getAppId())) {
				consumers.add(consumer);
			}
		}
		return consumers;
	}

	/**
	 * 使用用户id查合作方的userId, 用户不属于该App时返回null
	 * 
	 * @param appId
	 * @param consumerId
	 * @return
	 */
	@Override
	public String findPartnerUserIdByConsumerId(Long appId, Long consumerId) {
		if (appId == null || consumerId == null) {
			return null;
		}
		ConsumerDto consumer = consumerService.find(consumerId);
		// A consumer of another app is treated like a missing one and yields null.
		if (consumer == null || !appId.equals(consumer.getAppId())) {
			return null;
		}
		return consumer.getPartnerUserId();
	}

	@Override
	public DubboResult<Integer> updateExtra(Long consumerId, String type, String json) {
		// json is not checked, so a null value reaches updateExtra as given.
		if (consumerId == null || type == null) {
			return DubboResult.failResult("consumerId or type is null");
		}
		return DubboResult.successResult(consumerExtraService.updateExtra(consumerId, type, json));
	}

	@Override
	public DubboResult<String> findExtra(Long consumerId, String type) {
		if (consumerId == null || type == null) {
			return DubboResult.failResult("consumerId or type is null");
		}
		ConsumerExtraDto extra = consumerExtraService.findByUniqueKey(consumerId, type);
		// A missing extra record gives a successful result with null data, not a failure.
		return DubboResult.successResult(extra == null ? null : extra.getJson());
	}

	@Override
	public DubboResult<Integer> updateExtras(Long consumerId, Map<String, String> extras) {
		if (consumerId == null || extras == null) {
			return DubboResult.failResult("consumerId or extras is null");
		}
		// Sums the counts updateExtra reports for each type. With two entries that each report 1
		// the result is 2, and an empty map gives a success with 0.
		int count = 0;
		for (Map.Entry<String, String> extra : extras.entrySet()) {
			count += consumerExtraService.updateExtra(consumerId, extra.getKey(), extra.getValue());
		}
		return DubboResult.successResult(count);
	}

	/**
	 * Types that the consumer has no value of are left out of the map.
	 */
	@Override
	public DubboResult<Map<String, String>> findExtras(Long consumerId, Set<String> types) {
		if (consumerId == null || types == null) {
			return DubboResult.failResult("consumerId or types is null");
		}
		// One lookup per type; an empty set gives a success with an empty map.
		Map<String, String> extras = Maps.newHashMap();
		for (String type : types) {
			ConsumerExtraDto extra = consumerExtraService.findByUniqueKey(consumerId, type);
			if (extra != null) {
				extras.put(type, extra.getJson());
			}
		}
		return DubboResult.successResult(extras);
	}

	/**
	 * 判断是否是新用户: 今天创建的用户
	 * 
	 * @param consumerId
	 * @return
	 */
	@Override
	public Boolean wasNewUser(Long consumerId) {
		if (consumerId == null) {
			return false;
		}
		ConsumerDto consumer = consumerService.find(consumerId);
		// Compares the day date of the creation time with that of now, both from
		// DateUtils.getDayDate. A consumer created at 09:15 today still counts as new at 23:00,
		// and a missing consumer counts as not new.
		return consumer != null && DateUtils.getDayDate(consumer.getGmtCreate()).equals(DateUtils.getDayDate(new Date()));
	}

	@Override
	public Long findByPartnerUserId(Long appId, String partnerUserId) {
		// A null appId gives null, the same as a lookup miss from the caller's view.
		if (appId == null) {
			return null;
		}
		return consumerService.findByPartnerUserId(appId, partnerUserId);
	}

	@Override
	public Integer updateMapConsumerPartnerUserIdById(Long id, Long consumerId, String partnerUserId) {
		// id and consumerId are required; partnerUserId may be null and is passed on.
		if (id == null || consumerId == null) {
			return 0;
		}
		return consumerService.updateMapConsumerPartnerUserIdById(id, consumerId, partnerUserId);
	}

	@Override
	public Integer updateConsumerPartnerUserIdById(Long id, String partnerUserId) {
		if (id == null) {
			return 0;
		}
		return consumerService.updateConsumerPartnerUserIdById(id, partnerUserId);
	}

	@Override
	public Integer batchUpdateLevel(List<ConsumerLevelUpdateParam> consumerLevelUpdateParams) {
		// Null or empty input returns 0 without calling the service.
		if (consumerLevelUpdateParams == null || consumerLevelUpdateParams.isEmpty()) {
			return 0;
		}
		return consumerService.batchUpdateLevel(consumerLevelUpdateParams);
	}

	@Override
	public Void batchUpdateLevelNoTransaction(List<ConsumerLevelUpdateParam> consumerLevelUpdateParams) {
		// Only null is skipped; an empty list is still passed on. The method returns null because
		// its declared type is Void.
		if (consumerLevelUpdateParams != null) {
			consumerService.batchUpdateLevelNoTransaction(consumerLevelUpdateParams);
		}
		return null;
	}

	/**
	 * appId, pageNo (from 1) and pageSize are required; partnerUserId and the times filter when given.
	 */
	@Override
	public Page<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, Integer pageNo,
			Integer pageSize) {
		// Missing paging arguments give null, not an empty Page.
		if (appId == null || pageNo == null || pageSize == null) {
			return null;
		}
		return consumerService.listCidByPage(appId, partnerUserId, startTime, endTime, pageNo, pageSize);
	}

	/**
	 * Each consumer gets the appId and is inserted as insert does.
	 */
	@Override
	public void batchInsert(List<ConsumerDto> consumers, Long appId) {
		if (consumers == null || appId == null) {
			return;
		}
		// The appId is written into each caller's dto before its insert, so the passed objects
		// carry it afterwards. There is one service insert per element, and an empty list inserts
		// nothing.
		for (ConsumerDto consumer : consumers) {
			consumer.setAppId(appId);
			consumerService.insert(consumer);
		}
	}
}
