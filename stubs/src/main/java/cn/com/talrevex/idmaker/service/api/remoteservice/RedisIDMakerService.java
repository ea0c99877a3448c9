/*
 * Stand-in for the maker's remote ID service: hands out increasing ids from one Redis counter
 * per type, so they survive a restart of this service (not a reset of Redis).
 */
package cn.com.talrevex.idmaker.service.api.remoteservice;

import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.springframework.data.redis.core.RedisTemplate;

public class RedisIDMakerService implements RemoteIDMakerService {

    private static final String KEY_PREFIX = "idmaker_";

    private final RedisTemplate<String, String> redisTemplate;

    public RedisIDMakerService(RedisTemplate<String, String> redisTemplate) {
        this.redisTemplate = redisTemplate;
    }

    @Override
    public DubboResult<Long> getNextID(String type) {
        return getBatchNextIDSequenced(type, 1L);
    }

    @Override
    public DubboResult<Long> getBatchNextIDSequenced(String bizId, Long count) {
        Long last = redisTemplate.opsForValue().increment(KEY_PREFIX + bizId, count);
        return DubboResult.successResult(last - count + 1);
    }
}
