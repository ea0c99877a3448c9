/*
 * Stand-in for the maker's cache client, over Spring Data Redis. Keys are strings and values are
 * JDK-serialized, so what is cached must be Serializable.
 */
package cn.com.talrevex.wolf.cache;

import java.util.concurrent.TimeUnit;

import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.RedisTemplate;
import org.springframework.data.redis.serializer.JdkSerializationRedisSerializer;
import org.springframework.data.redis.serializer.StringRedisSerializer;

public class AdvancedCacheClient {

    private final RedisTemplate<String, Object> template = new RedisTemplate<>();

    public AdvancedCacheClient(RedisConnectionFactory connectionFactory) {
        template.setConnectionFactory(connectionFactory);
        template.setKeySerializer(StringRedisSerializer.UTF_8);
        template.setValueSerializer(new JdkSerializationRedisSerializer(getClass().getClassLoader()));
        template.afterPropertiesSet();
    }

    public Object get(String key) {
        return template.opsForValue().get(key);
    }

    public void set(String key, Object value, long time, TimeUnit unit) {
        template.opsForValue().set(key, value, time, unit);
    }

    public void remove(String key) {
        template.delete(key);
    }
}
