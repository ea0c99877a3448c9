package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerService;
import cn.com.talrevex.consumer.center.biz.service.ConsumerService;
import cn.com.talrevex.consumer.center.biz.service.impl.ConsumerPCGOrderRecordServiceImpl;

import com.google.common.collect.Lists;

import java.util.List;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.stereotype.Service;

@Service
public class RemoteConsumerServiceImpl implements RemoteConsumerService {

	/**
	 * This logger is named after ConsumerPCGOrderRecordServiceImpl, so warnings from this class
	 * appear under that name.
	 */
	private static Logger LOGGER = LoggerFactory.getLogger(ConsumerPCGOrderRecordServiceImpl.class);

	@Resource
	private ConsumerService consumerService;

	/**
	 * 根据用户id查询用户
	 * 
	 * @param consumerId
	 * @return
	 */
	@Override
	public ConsumerDto find(Long consumerId) {
		// A null id yields an empty ConsumerDto, not null, so callers cannot tell a missing id
		// from an empty record by a null check.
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
		// Null input returns 0, the same as zero rows updated, so callers cannot tell the two
		// apart.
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
		// Null id or amount returns 0 without touching the service.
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
		// Unlike find, a null appId returns null, not an empty DTO; partnerUserId is passed on
		// unchecked.
		if (appId == null) {
			return null;
		}
		return consumerService.findByAppAndPartnerUserId(appId, partnerUserId);
	}

	@Override
	public int updateAddress(Long consumerId, String addrName, String addrProvince, String addrCity, String addrArea,
			String addrDetail, String addrPhone) {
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
		// Only consumerId is checked; the other fields, including credits, may be null when they
		// reach the service.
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
		if (consumerId == null) {
			return 0;
		}
		return consumerService.updateUnreadCount(consumerId, count);
	}

	/**
	 * No null check here; the argument goes to the service as it is.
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
		// Null and empty lists both return a new empty mutable list without calling the service.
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
}
