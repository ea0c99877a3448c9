/*
 * Remembers the last order id for each combination of consumer, goods type and product id, stored
 * as a string in Redis through oldRedisTemplate. Both public methods delegate to the inner
 * RedisBatchCache. That class builds the key, stores the id with a 60-day expiry and parses it
 * back on read.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.biz.service.ConsumerPCGOrderRecordService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.stereotype.Service;

/**
 * 在Redis中记录用户最近一次的订单
 */
@Service
public class ConsumerPCGOrderRecordServiceImpl implements ConsumerPCGOrderRecordService {
    private static final Logger LOGGER = LoggerFactory.getLogger(ConsumerPCGOrderRecordServiceImpl.class);

    /**
     * oldRedisTemplate
     */
    @Resource(name = "oldRedisTemplate")
    private RedisTemplate<String, String> redisTemplate;
    private RedisBatchCache redisBatchCache = new RedisBatchCache();

    @Override
    public Long getLastTimeOrderRecord(Long consumerId, GoodsTypeEnum gtype, Long pcgId) {
        // The getBatchsCache call inside the log message does its own Redis read. Each lookup
        // therefore reads the key twice: once for the log and once for the return value.
        LOGGER.info("获取用户订单ID----->consumerId：" + consumerId + ",pcgId：" + pcgId + " 缓存key：" + redisBatchCache.getBatchsCache(consumerId, gtype, pcgId));
        return redisBatchCache.getBatchsCache(consumerId, gtype, pcgId);
    }

    @Override
    public Boolean saveLastTimeOrderRecord(Long consumerId, GoodsTypeEnum gtype, Long pcgId, Long orderId) {
        redisBatchCache.setBatchsCache(consumerId, gtype, pcgId, orderId);
        return true;
    }

    /**
     * 批量Key缓存模式
     */
    public class RedisBatchCache {
        public Long getBatchsCache(Long consumerId, GoodsTypeEnum gtype, Long pcgId) {
            String string = redisTemplate.opsForValue().get(getRedisBatchsKey(consumerId, gtype, pcgId));
            // A missing or expired key yields null. Otherwise the stored string is parsed back
            // with Long.parseLong.
            if (string == null) {
                return null;
            } else {
                return Long.parseLong(string);
            }
        }

        public void setBatchsCache(Long consumerId, GoodsTypeEnum gtype, Long pcgId,
                                   Long orderId) {
            // orderId must be non-null. The value is written and then given its expiry by a
            // separate command, so every save restarts the 60-day period.
            String string = orderId.toString();
            redisTemplate.opsForValue().set(getRedisBatchsKey(consumerId, gtype, pcgId), string);
            //设置60天过期
            redisTemplate.expire(getRedisBatchsKey(consumerId, gtype, pcgId), 60, TimeUnit.DAYS);
            LOGGER.info("获取用户订单ID----->consumerId：" + consumerId + ",pcgId：" + pcgId + " 缓存key：" + (getRedisBatchsKey(consumerId, gtype, pcgId) + ",缓存value：" + string));
        }

        private String getRedisBatchsKey(Long consumerId, GoodsTypeEnum gtype, Long pcgId) {
            // The key is consumer-consumer_Id_ followed directly by the consumer id,
            // gtype.getGtype() and pcgId, with no separators. A null gtype throws here.
            return "consumer-" + "consumer_Id_" + consumerId + gtype.getGtype() + pcgId;
        }
    }

}
