package cn.com.talrevex.consumer.center.biz;

import cn.com.talrevex.idmaker.service.api.remoteservice.RedisIDMakerService;
import cn.com.talrevex.idmaker.service.api.remoteservice.RemoteIDMakerService;
import cn.com.talrevex.wolf.cache.AdvancedCacheClient;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.Bean;
import org.springframework.context.annotation.ImportResource;
import org.springframework.data.redis.connection.RedisConnectionFactory;
import org.springframework.data.redis.core.StringRedisTemplate;

/**
 * Starts the consumer center: the beans of this package, the three databases of DatabaseConfig,
 * the Redis clients, and the Dubbo services of dubbo-provider.xml.
 */
@SpringBootApplication
@ImportResource("classpath:dubbo-provider.xml")
public class ConsumerCenterApplication {

    public static void main(String[] args) {
        SpringApplication.run(ConsumerCenterApplication.class, args);
    }

    /**
     * The cache of consumers, sign-in configs and footprints.
     */
    @Bean(name = "redisTemplate")
    public AdvancedCacheClient advancedCacheClient(RedisConnectionFactory redisConnectionFactory) {
        return new AdvancedCacheClient(redisConnectionFactory);
    }

    /**
     * Plain string values: the last orders, and the counters of the ID service stand-in.
     */
    @Bean(name = "oldRedisTemplate")
    public StringRedisTemplate oldRedisTemplate(RedisConnectionFactory redisConnectionFactory) {
        return new StringRedisTemplate(redisConnectionFactory);
    }

    @Bean
    public RemoteIDMakerService remoteIDMakerService(RedisConnectionFactory redisConnectionFactory) {
        return new RedisIDMakerService(oldRedisTemplate(redisConnectionFactory));
    }
}
