package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerEntity;

import java.util.Date;
import java.util.List;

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

	/**
	 * The consumer id that the app's map table holds for the partner user id, or null.
	 */
	Long findInMapByAppAndPartnerUserId(Long appId, String partnerUserId);

	int updatePartnerUserId(Long consumerId, String partnerUserId);

	/**
	 * Points the app's map row of consumerId at newConsumerId and partnerUserId.
	 */
	int updateMapConsumerPartnerUserId(Long appId, Long consumerId, Long newConsumerId, String partnerUserId);

	/**
	 * tableSuffix, when given, names the consumer table instead of the one the id picks.
	 */
	int updateLevel(Long consumerId, String level, String tableSuffix);

	/**
	 * The app's consumer ids from its map table, filtered by the arguments that are not null.
	 */
	List<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, int offset, int pageSize);

	Long countCid(Long appId, String partnerUserId, Date startTime, Date endTime);

}
