/*
 * Finds and creates consumers for an app and partner user id, mapping ConsumerEntity to
 * TuiaConsumerDto. Lookups use a 30-second cache keyed by app id and partner user id, and fall
 * back to ConsumerDao. Inserts go straight to the DAO, record the new user through InnerLogger and
 * return the caller's DTO with its new id.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.api.dto.TuiaConsumerDto;
import cn.com.talrevex.consumer.center.biz.constant.RedisKeyFactory;
import cn.com.talrevex.consumer.center.biz.dao.ConsumerDao;
import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerEntity;
import cn.com.talrevex.consumer.center.biz.log.InnerLogger;
import cn.com.talrevex.consumer.center.biz.service.TuiaConsumerService;
import cn.com.talrevex.wolf.cache.AdvancedCacheClient;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class TuiaConsumerServiceImpl implements TuiaConsumerService {

    private static final Logger log = LoggerFactory.getLogger(TuiaConsumerServiceImpl.class);

    @Autowired
    private ConsumerDao consumerDao;

    @Resource(name = "redisTemplate")
    private AdvancedCacheClient advancedCacheClient;

    @Override
    public TuiaConsumerDto findByAppIdAndPartnerUserId(Long appId, String partnerUserId) {
        // The key joins the K004 prefix, app id and partner user id with underscores. For example,
        // app 7 and user "u1" give K004 + "_7_u1".
        String key = RedisKeyFactory.K004 + "_" + appId + "_" + partnerUserId;
        TuiaConsumerDto tuiaConsumerDto = (TuiaConsumerDto) advancedCacheClient.get(key);
        if (tuiaConsumerDto != null) {
            return tuiaConsumerDto;
        }
        ConsumerEntity consumerEntity = consumerDao.findByAppAndPartnerUserId(appId, partnerUserId);
        // A consumer that does not exist returns null and is not cached, so repeated misses each
        // query the DAO.
        if (consumerEntity == null) {
            return null;
        }
        // Only id, app id and partner user id are copied into the DTO, so any other entity fields
        // are not carried over.
        tuiaConsumerDto = new TuiaConsumerDto();
        tuiaConsumerDto.setId(consumerEntity.getId());
        tuiaConsumerDto.setAppId(consumerEntity.getAppId());
        tuiaConsumerDto.setPartnerUserId(consumerEntity.getPartnerUserId());
        advancedCacheClient.set(key, tuiaConsumerDto, 30, TimeUnit.SECONDS);
        return tuiaConsumerDto;
    }

    @Override
    @Transactional(value = "consumer")
    public TuiaConsumerDto insert(TuiaConsumerDto tuiaConsumerDto) {
        ConsumerEntity consumerEntity = new ConsumerEntity();
        consumerEntity.setAppId(tuiaConsumerDto.getAppId());
        consumerEntity.setPartnerUserId(tuiaConsumerDto.getPartnerUserId());
        // The entity returned by the DAO replaces the local one. A null return is logged and
        // reported to the caller as null rather than thrown.
        consumerEntity = consumerDao.insert(consumerEntity);
        if (consumerEntity == null) {
            log.warn("failed to insert, {}", tuiaConsumerDto);
            return null;
        }
        // The new-user log is written only after a non-null insert result, using the values from
        // the returned entity.
        InnerLogger.logTuiaNewUser(consumerEntity.getId(), consumerEntity.getAppId(), consumerEntity.getPartnerUserId());
        tuiaConsumerDto.setId(consumerEntity.getId());
        return tuiaConsumerDto;
    }

}
