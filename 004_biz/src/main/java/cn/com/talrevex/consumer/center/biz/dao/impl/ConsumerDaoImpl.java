/*
 * Stores consumers in sharded tables and links each (app id, partner user id) pair to a consumer
 * id through a second set of map tables. A consumer row goes to the table whose suffix is the
 * consumer id divided by ten million, padded to four digits. A map row goes to the table picked by
 * app id modulo 1024. New consumer ids come from an in-memory queue that is refilled in blocks of
 * 1000 from the remote id service. Inserting writes the consumer row before the map row, and
 * lookups by partner user id read the map first and then the consumer.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.biz.dao.ConsumerDao;
import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerEntity;
import cn.com.talrevex.consumer.center.biz.exception.CodeRuntimeException;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;
import cn.com.talrevex.idmaker.service.api.remoteservice.RemoteIDMakerService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import com.google.common.collect.Maps;

import java.util.AbstractQueue;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class ConsumerDaoImpl extends BaseDao implements ConsumerDao {

	private static final String CONSUMER_ID = "consumerId";
	private static final String APP_ID = "appId";
	private static final String PARTNER_USER_ID = "partnerUserId";
	private static final String CREDITS = "credits";
	/**
	 * Every statement here gets its table suffix under this key, filled in by the suffix helpers
	 * at the end of the class.
	 */
	private static final String TB_SUFFIX = "tb_suffix";
	private static final String FIND = "find";
	private static final String FIND_BY_APP_AND_PARTNER_USER_ID = "findByAppAndPartnerUserId";

	@Override
	public ConsumerEntity find(Long consumerId) {
		// The suffix map is built first and the id is added to it, so the statement gets both the
		// table to read and the row key.
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		return (ConsumerEntity) selectOne(FIND, paramMap);
	}

	/**
	 * Holds ids reserved from the remote service but not yet handed out; it is concurrent so
	 * threads can poll it without locking, and it is filled only when a poll finds it empty.
	 */
	private final AbstractQueue<Long> consumerIdQueue = new ConcurrentLinkedQueue<>();
	private static final int QUEUE_SIZE = 1000;
	private static final String IDMAKER_BIZID = "consumer";

	/**
	 * Reserves a block of QUEUE_SIZE consecutive ids from the remote id service in one call.
	 */
	private void fillQueue() {
		// One remote call reserves QUEUE_SIZE ids, and the result is taken as the first id of a
		// consecutive run.
		DubboResult<Long> dubboResult = remoteIDMakerService.getBatchNextIDSequenced(IDMAKER_BIZID, (long) QUEUE_SIZE);
		if (!dubboResult.isSuccess())
			throw new CodeRuntimeException("[Dubbo]Failed to getBatchNextID:" + dubboResult.getMsg());
		Long start = dubboResult.getResult();
		if (start == null) {
			throw new CodeRuntimeException("[IDMakerService.getBatchNextID]StartID is null!");
		}
		// With a start of 5000, the queue receives 5000 through 5999.
		List<Long> ids = new ArrayList<>();
		for (int i = 0; i < QUEUE_SIZE; i++) {
			ids.add(start + i);
		}
		consumerIdQueue.addAll(ids);
	}

	@Autowired
	private RemoteIDMakerService remoteIDMakerService;

	/**
	 * Hands out the next reserved id and refills the queue when it is empty; if other threads take
	 * the fresh block before the second poll, the call fails with CodeRuntimeException.
	 */
	private Long nextId() {
		Long id = consumerIdQueue.poll();
		if (id != null) {
			return id;
		}
		fillQueue();
		id = consumerIdQueue.poll();
		if (id != null) {
			return id;
		}
		throw new CodeRuntimeException("Failed to gen next ID from queue!");
	}

	private static final Logger log = LoggerFactory.getLogger(ConsumerDaoImpl.class);

	@Override
	public ConsumerEntity findByAppAndPartnerUserId(Long appId, String partnerUserId) {
		//先去map_consumer找consumerId
		Long cid = findInMapByAppAndPartnerUserId(appId, partnerUserId);
		// With no map row there is no consumer for this pair, so the consumer table is never read.
		if (cid == null) {
			return null;
		}
		return find(cid);
	}

	@Override
	public Long findInMapByAppAndPartnerUserId(Long appId, String partnerUserId) {
		// The map table depends on the app id alone, so all of an app's partner users share one
		// table.
		Map<String, Object> paramMap = getTbMapConsumer1024SuffixParamsMap(appId);
		paramMap.put(APP_ID, appId);
		paramMap.put(PARTNER_USER_ID, partnerUserId);
		return (Long) selectOne(FIND_BY_APP_AND_PARTNER_USER_ID, paramMap);
	}

	/**
	 * Writes the map row for a new consumer into its app's map table; unlike the other statements
	 * here, its parameter keys are in snake case.
	 */
	private void insertMapConsume(long consumeId, long appid, String partnerUserId) {
		Map<String, Object> paramMap = getTbMapConsumer1024SuffixParamsMap(appid);
		paramMap.put("consumer_id", consumeId);
		paramMap.put("app_id", appid);
		paramMap.put("partner_user_id", partnerUserId);
		insert("insertMapConsume", paramMap);
	}

	@Override
	public ConsumerEntity insert(ConsumerEntity consumer) {
		try {
			// The id must be drawn before the suffix because the suffix comes from the id; an id
			// of 23,456,789 gives suffix 0002.
			consumer.setId(nextId());
			Map<String, Object> map = getConsumerTbSuffixParamsMap(consumer.getId());
			// The suffix is copied onto the entity because this statement takes the entity itself
			// rather than a parameter map.
			consumer.setTb_suffix(String.valueOf(map.get(TB_SUFFIX)));
			int ret = insert("insert", consumer);
			// Any result other than one row is treated as a duplicate: the existing consumer for
			// the same app and partner user id is read back, no map row is written and the drawn
			// id goes unused.
			if (ret != 1) {
				log.info("duplicating insert consumer, appId={}, partnerUserId={}", consumer.getAppId(),
						consumer.getPartnerUserId());
				return findByAppAndPartnerUserId(consumer.getAppId(), consumer.getPartnerUserId());
			} else {
				// The map row is written only after the consumer row is inserted, so a map entry
				// written here points at a row that exists.
				insertMapConsume(consumer.getId(), consumer.getAppId(), consumer.getPartnerUserId());
				return consumer;
			}
		} catch (Exception e) {
			// The failure is logged with the whole entity and then rethrown unchanged.
			log.error("failed to insert consumer, consumer={}", consumer, e);
			throw e;
		}
	}

	@Override
	public int updateCredits(Long consumerId, Long credits) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		// This statement takes the id under "id", not under "consumerId" like the others.
		paramMap.put("id", consumerId);
		paramMap.put(CREDITS, credits);
		return update("updateCredits", paramMap);
	}

	@Override
	public int increaseCredits(Long consumerId, Long credits) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put(CREDITS, credits);
		return update("increaseCredits", paramMap);
	}

	@Override
	public int decrementCredits(Long consumerId, Long credits) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put(CREDITS, credits);
		return update("decrementCredits", paramMap);
	}

	@Override
	public int updateAutologinParams(Long consumerId, Long credits, String alipay, String qq, String phone,
			Integer vipLevel) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put(CREDITS, credits);
		paramMap.put("alipay", alipay);
		paramMap.put("qq", qq);
		paramMap.put("phone", phone);
		// A null VIP level is stored as 0.
		paramMap.put("vipLevel", vipLevel == null ? 0 : vipLevel);
		return update("updateAutologinParams", paramMap);
	}

	@Override
	public int updateUnreadCount(Long consumerId, int count) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("count", count);
		return update("updateUnreadCount", paramMap);
	}

	@Override
	public int updateLastAlipay(Long consumerId, String lastAlipay, String lastRealname) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("lastAlipay", lastAlipay);
		paramMap.put("lastRealname", lastRealname);
		return update("updateLastAlipay", paramMap);
	}

	@Override
	public int updateAddress(Long consumerId, String addrName, String addrProvince, String addrCity, String addrArea,
			String addrDetail, String addrPhone) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("addrName", addrName);
		paramMap.put("addrProvince", addrProvince);
		paramMap.put("addrCity", addrCity);
		paramMap.put("addrArea", addrArea);
		paramMap.put("addrDetail", addrDetail);
		paramMap.put("addrPhone", addrPhone);
		return update("updateAddress", paramMap);
	}

	@Override
	public int updateLastPhone(Long consumerId, String lastPhone) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("lastPhone", lastPhone);
		return update("updateLastPhone", paramMap);
	}

	@Override
	public int updateLastQq(Long consumerId, String lastQq) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("lastQq", lastQq);
		return update("updateLastQq", paramMap);
	}

	@Override
	public int updatePartnerUserId(Long consumerId, String partnerUserId) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put(PARTNER_USER_ID, partnerUserId);
		return update("updatePartnerUserId", paramMap);
	}

	@Override
	public int updateMapConsumerPartnerUserId(Long appId, Long consumerId, Long newConsumerId, String partnerUserId) {
		Map<String, Object> paramMap = getTbMapConsumer1024SuffixParamsMap(appId);
		paramMap.put(APP_ID, appId);
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("newConsumerId", newConsumerId);
		paramMap.put(PARTNER_USER_ID, partnerUserId);
		return update("updateMapConsumerPartnerUserId", paramMap);
	}

	@Override
	public int updateLevel(Long consumerId, String level, String tableSuffix) {
		Map<String, Object> paramMap = getConsumerTbSuffixParamsMap(consumerId);
		// A blank suffix keeps the table picked by the id; non-numeric text makes parseInt throw
		// NumberFormatException before any write, and "7" is padded to 0007.
		if (StringUtils.isNotBlank(tableSuffix)) {
			// Read as a number, so only a suffix of the form getTb makes reaches the statement.
			paramMap.put(TB_SUFFIX, getTb(Integer.parseInt(tableSuffix)));
		}
		paramMap.put(CONSUMER_ID, consumerId);
		paramMap.put("level", level);
		return update("updateLevel", paramMap);
	}

	@Override
	public List<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, int offset,
			int pageSize) {
		// Any filter may be null and is passed on as it is; offset and pageSize are added only for
		// paging.
		Map<String, Object> paramMap = getCidQueryParamsMap(appId, partnerUserId, startTime, endTime);
		paramMap.put("offset", offset);
		paramMap.put("pageSize", pageSize);
		return selectList("listCidByPage", paramMap);
	}

	@Override
	public Long countCid(Long appId, String partnerUserId, Date startTime, Date endTime) {
		// Uses the same filter map as listCidByPage, so the count covers the same rows that paging
		// walks through.
		return (Long) selectOne("countCid", getCidQueryParamsMap(appId, partnerUserId, startTime, endTime));
	}

	private Map<String, Object> getCidQueryParamsMap(Long appId, String partnerUserId, Date startTime, Date endTime) {
		Map<String, Object> paramMap = getTbMapConsumer1024SuffixParamsMap(appId);
		paramMap.put(APP_ID, appId);
		paramMap.put(PARTNER_USER_ID, partnerUserId);
		paramMap.put("startTime", startTime);
		paramMap.put("endTime", endTime);
		return paramMap;
	}

	private Map<String, Object> getConsumerTbSuffixParamsMap(Long id) {
		// Integer division puts each block of ten million ids in one table; id 123,456,789 divides
		// to 12 and gives suffix 0012.
		Long tbLong = id / 10000000;
		int tbInt = tbLong.intValue();
		String tb = getTb(tbInt);
		Map<String, Object> params = Maps.newHashMap();
		params.put(TB_SUFFIX, tb);
		return params;
	}

	private Map<String, Object> getTbMapConsumer1024SuffixParamsMap(Long appId) {
		Map<String, Object> params = Maps.newHashMap();
		params.put(TB_SUFFIX, getTableMapConsumerSuffix(appId));
		return params;
	}

	private String getTableMapConsumerSuffix(Long appId) {
		// intValue keeps only the low 32 bits of the app id; Java's remainder keeps the sign, so
		// it is flipped to land in 0 to 1023. App id 2050 gives 2, which becomes suffix 0002.
		int tbInt = appId.intValue() % 1024;
		if (tbInt < 0) {
			tbInt = -tbInt;
		}
		return getTb(tbInt);
	}

	/**
	 * Pads on the left to four digits: 7 becomes 0007, 42 becomes 0042 and 512 becomes 0512;
	 * values of 1000 or more come back as they are.
	 */
	private String getTb(int tbInt) {
		String tb = Integer.toString(tbInt);
		if (tbInt < 10) {
			tb = "000" + tbInt;
		} else if (tbInt < 100) {
			tb = "00" + tbInt;
		} else if (tbInt < 1000) {
			tb = "0" + tbInt;
		}
		return tb;
	}

	@Override
	protected DatabaseSchema chooseSchema() {
		return DatabaseSchema.CONSUMER;
	} 
}
