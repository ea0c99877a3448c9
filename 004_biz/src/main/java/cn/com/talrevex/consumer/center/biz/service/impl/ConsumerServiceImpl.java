/*
 * Implements ConsumerService over ConsumerDao, with a short-lived read-through cache of
 * ConsumerDto objects keyed by consumer id. find and findByAppAndPartnerUserId populate the cache
 * for 60 seconds, and findAllByIds reuses find for each id. Every update method writes through the
 * DAO first and then evicts that consumer's cached entries, so later reads reload from the
 * database. insert runs in the consumer transaction and leaves the cache untouched.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerLevelUpdateParam;
import cn.com.talrevex.consumer.center.biz.constant.RedisKeyFactory;
import cn.com.talrevex.consumer.center.biz.dao.ConsumerDao;
import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerEntity;
import cn.com.talrevex.consumer.center.biz.service.ConsumerService;
import cn.com.talrevex.wolf.cache.AdvancedCacheClient;
import cn.com.talrevex.wolf.utils.BeanUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;
import org.springframework.transaction.annotation.Transactional;

@Service
public class ConsumerServiceImpl implements ConsumerService {
    //注入db.
    @Resource
    private ConsumerDao consumerDao;

    @Resource(name = "redisTemplate")
    private AdvancedCacheClient advancedCacheClient;

    /**
     * Prefix of a second per-consumer cache key. This class only removes entries under it, in
     * clearConsumerCache, so they are dropped together with the main entry.
     */
    private static final String DBS_CON_KEY = "DBS_K001_";

    private static String getMemKeyTalrevexService(Long consumerId) {
        return DBS_CON_KEY + consumerId;
    }

    /**
     * The main cache key is RedisKeyFactory.K001 plus the id. A null id throws here because of
     * toString.
     */
    private static String getMemKey(Long consumerId) {
        return RedisKeyFactory.K001 + consumerId.toString();
    }

    private ConsumerDto getConsumerInCache(Long consumerId) {
        return (ConsumerDto) advancedCacheClient.get(getMemKey(consumerId));
    }

    /**
     * Entries live 60 seconds and are keyed by the DTO's own id, so the DTO must carry one.
     */
    private void setConsumerInCache(ConsumerDto consumer) {
        advancedCacheClient.set(getMemKey(consumer.getId()), consumer, 60, TimeUnit.SECONDS);
    }

    /**
     * Takes a primitive long, so a caller passing a null Long fails on unboxing. Both the main key
     * and the DBS_K001_ key are cleared.
     */
    private void clearConsumerCache(long consumerId) {
        advancedCacheClient.remove(getMemKey(consumerId));
        advancedCacheClient.remove(getMemKeyTalrevexService(consumerId));
    }

    @Override
    public ConsumerDto find(Long consumerId) {
        ConsumerDto consumer = getConsumerInCache(consumerId);
        if (consumer != null) {
            return consumer;
        }
        ConsumerEntity consumerEntity = consumerDao.find(consumerId);
        // A missing consumer is not cached, so repeated lookups of an unknown id always reach the
        // DAO.
        if (consumerEntity == null) {
            return null;
        }
        ConsumerDto c = BeanUtils.copy(consumerEntity, ConsumerDto.class);
        setConsumerInCache(c);
        return c;
    }

    @Override
    public List<ConsumerDto> findAllByIds(List<Long> ids) {
        List<ConsumerDto> result = new ArrayList<>();
        // Consumers already cached skip the DAO. A null ids list throws when iterated.
        for (Long id : ids) {
            ConsumerDto c = this.find(id);
            if (c != null) {
                result.add(c);
            }
        }
        return result;
    }

    @Override
    public ConsumerDto findByAppAndPartnerUserId(Long appId, String partnerUserId) {
        ConsumerDto c = BeanUtils.copy(consumerDao.findByAppAndPartnerUserId(appId, partnerUserId), ConsumerDto.class);
        if (c == null) {
            return null;
        }
        // The found consumer is cached under its id, so a following find for that id is served
        // from the cache.
        setConsumerInCache(c);
        return c;
    }

    @Override
    @Transactional(value = "consumer")
    public ConsumerDto insert(ConsumerDto consumer) {
        ConsumerEntity e = BeanUtils.copy(consumer, ConsumerEntity.class);
        // Returns a copy of the entity the DAO hands back, not the caller's object. Nothing is
        // cached until a later find or partner lookup.
        ConsumerEntity ret = consumerDao.insert(e);
        return BeanUtils.copy(ret, ConsumerDto.class);
    }

    @Override
    public int updateCredits(Long consumerId, Long credits) {
        // Each update writes first and then evicts both keys. The same pattern repeats in every
        // update method below, and each returns the DAO count unchanged.
        int ret = consumerDao.updateCredits(consumerId, credits);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int increaseCredits(Long consumerId, Long credits) {
        int ret = consumerDao.increaseCredits(consumerId, credits);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int decrementCredits(Long consumerId, Long credits) {
        int ret = consumerDao.decrementCredits(consumerId, credits);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int updateAutologinParams(Long consumerId, Long credits, String alipay, String qq, String phone, Integer vipLevel) {
        int ret = consumerDao.updateAutologinParams(consumerId, credits, alipay, qq, phone, vipLevel);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int updateUnreadCount(Long consumerId, int count) {
        int ret = consumerDao.updateUnreadCount(consumerId, count);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int updateLastAlipay(Long consumerId, String lastAlipay, String lastRealname) {
        int ret = consumerDao.updateLastAlipay(consumerId, lastAlipay, lastRealname);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int updateAddress(Long consumerId, String addrName, String addrProvince, String addrCity, String addrArea, String addrDetail, String addrPhone) {
        int ret = consumerDao.updateAddress(consumerId, addrName, addrProvince, addrCity, addrArea, addrDetail, addrPhone);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int updateLastPhone(Long consumerId, String lastPhone) {
        int ret = consumerDao.updateLastPhone(consumerId, lastPhone);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public int updateLastQq(Long consumerId, String lastQq) {
        int ret = consumerDao.updateLastQq(consumerId, lastQq);
        this.clearConsumerCache(consumerId);
        return ret;
    }

    @Override
    public Long findByPartnerUserId(Long appId, String partnerUserId) {
        return consumerDao.findInMapByAppAndPartnerUserId(appId, partnerUserId);
    }

    @Override
    public int updateMapConsumerPartnerUserIdById(Long id, Long consumerId, String partnerUserId) {
        // The consumer's app picks the map table, so an unknown consumer changes nothing.
        ConsumerDto consumer = this.find(id);
        if (consumer == null) {
            return 0;
        }
        return consumerDao.updateMapConsumerPartnerUserId(consumer.getAppId(), id, consumerId, partnerUserId);
    }

    @Override
    @Transactional(value = "consumer")
    public int updateConsumerPartnerUserIdById(Long id, String partnerUserId) {
        ConsumerDto consumer = this.find(id);
        if (consumer == null) {
            return 0;
        }
        int ret = consumerDao.updatePartnerUserId(id, partnerUserId);
        consumerDao.updateMapConsumerPartnerUserId(consumer.getAppId(), id, id, partnerUserId);
        this.clearConsumerCache(id);
        return ret;
    }

    @Override
    @Transactional(value = "consumer")
    public int batchUpdateLevel(List<ConsumerLevelUpdateParam> list) {
        return this.batchUpdateLevelNoTransaction(list);
    }

    @Override
    public int batchUpdateLevelNoTransaction(List<ConsumerLevelUpdateParam> list) {
        int ret = 0;
        for (ConsumerLevelUpdateParam param : list) {
            ret += consumerDao.updateLevel(param.getConsumerId(), param.getLevel(), param.getTableSuffix());
            this.clearConsumerCache(param.getConsumerId());
        }
        return ret;
    }

    @Override
    public Page<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, int pageNo, int pageSize) {
        List<Long> ids = consumerDao.listCidByPage(appId, partnerUserId, startTime, endTime, (pageNo - 1) * pageSize, pageSize);
        return new Page<>(ids, consumerDao.countCid(appId, partnerUserId, startTime, endTime));
    }
}
