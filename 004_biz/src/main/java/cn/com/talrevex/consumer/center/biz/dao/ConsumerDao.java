package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerEntity;

/**
 * All id-based operations route to a sharded table chosen from the consumer id, so the id must be
 * the one assigned at insert.
 */
public interface ConsumerDao {

	ConsumerEntity find(Long consumerId);

	ConsumerEntity findByAppAndPartnerUserId(Long appId, String partnerUserId);

	ConsumerEntity insert(ConsumerEntity consumer);

	int updateCredits(Long consumerId, Long credits);

	int increaseCredits(Long consumerId, Long credits);

	int decrementCredits(Long consumerId, Long credits);

	int updateAutologinParams(Long consumerId, Long lastCredits, String lastAlipay, String lastQq, String lastPhone,
							  Integer vipLevel);

	int updateUnreadCount(Long consumerId, int unreadCount);

	int updateLastAlipay(Long consumerId, String lastAlipay, String lastRealname);

	int updateAddress(Long consumerId, String addrName, String addrProvince, String addrCity, String addrArea,
					  String addrDetail, String addrPhone);

	int updateLastPhone(Long consumerId, String lastPhone);

	int updateLastQq(Long consumerId, String lastQq);

}
