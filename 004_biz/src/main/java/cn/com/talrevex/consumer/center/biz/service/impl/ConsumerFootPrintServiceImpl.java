/*
 * Serves consumer footprint records from ConsumerFootprintDao, with a read-through cache used only
 * by the lookup by consumer id. That lookup checks the cache under a key built from the consumer
 * id, falls back to the DAO on a miss and stores a found record for 300 seconds. Insert and both
 * update paths remove that key after writing, so the next lookup reloads from the DAO. Entities and
 * DTOs are converted with ObjectUtil.convert into newly created objects; a missing one stays null.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.api.dto.ConsumerFootprintDto;
import cn.com.talrevex.consumer.center.biz.constant.RedisKeyFactory;
import cn.com.talrevex.consumer.center.biz.dao.ConsumerFootprintDao;
import cn.com.talrevex.consumer.center.biz.entity.credits.ConsumerFootprintEntity;
import cn.com.talrevex.consumer.center.biz.service.ConsumerFootPrintService;
import cn.com.talrevex.wolf.cache.AdvancedCacheClient;
import cn.com.talrevex.wolf.utils.ObjectUtil;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

@Service
public class ConsumerFootPrintServiceImpl
        implements ConsumerFootPrintService {

    @Resource
    private ConsumerFootprintDao consumerFootprintDao;

    @Resource(name = "redisTemplate")
    private AdvancedCacheClient advancedCacheClient;

    /**
     * The key is RedisKeyFactory.K003 followed by the decimal consumer id. A null id appends the
     * text null.
     */
    private String getCacheKeyByConsumerId(Long consumerId) {
        return RedisKeyFactory.K003 + String.valueOf(consumerId);
    }

    @Override
    public ConsumerFootprintDto findByConsumerId(Long consumerId) {
        String key = getCacheKeyByConsumerId(consumerId);
        ConsumerFootprintDto cfd = (ConsumerFootprintDto) advancedCacheClient.get(key);
        if (cfd == null) {
            ConsumerFootprintEntity cfe = consumerFootprintDao
                    .selectByConsumerId(consumerId);
            cfd = getConsumerFootprintDto(cfe);
            // A consumer without a footprint row gets null, which is not cached.
            if (cfd != null) {
                advancedCacheClient.set(key, cfd, 300, TimeUnit.SECONDS);
            }
        }
        return cfd;
    }

    @Override
    public ConsumerFootprintDto findByColumnAndConsumerId(Long consumerId,
                                                          String column) {
        ConsumerFootprintEntity cfe = consumerFootprintDao
                .selectByColumnAndConsumerId(consumerId, column);
        // This lookup bypasses the cache and always reads the DAO.
        return getConsumerFootprintDto(cfe);
    }

    @Override
    public Integer updateByConsumerId(
            ConsumerFootprintDto consumerFootprintDto) {
        ConsumerFootprintEntity cfe = getConsumerFootprintEntity(consumerFootprintDto);
        Integer updateCount = consumerFootprintDao.updateByConsumerId(cfe);
        // The evicted key comes from the caller's DTO consumer id. The entity copy is used only
        // for the write.
        advancedCacheClient.remove(getCacheKeyByConsumerId(consumerFootprintDto.getConsumerId()));
        return updateCount;
    }

    @Override
    public ConsumerFootprintDto insert(ConsumerFootprintDto consumerFootprintDto) {
        ConsumerFootprintEntity cfe = getConsumerFootprintEntity(consumerFootprintDto);
        cfe = consumerFootprintDao.insert(cfe);
        // The id is taken from the entity the DAO returns and set on the caller's DTO, which is
        // itself returned. The key is evicted as in updateByConsumerId, so the next lookup reloads.
        consumerFootprintDto.setId(cfe.getId());
        advancedCacheClient.remove(getCacheKeyByConsumerId(consumerFootprintDto.getConsumerId()));
        return consumerFootprintDto;
    }

    @Override
    public Integer update(ConsumerFootprintDto consumerFootprintDto) {
        ConsumerFootprintEntity cfe = getConsumerFootprintEntity(consumerFootprintDto);
        Integer updateCount = consumerFootprintDao.update(cfe);
        // Here the key comes from the converted entity's consumer id. An update by primary key
        // therefore clears the cached lookup only when the DTO also carries consumerId.
        advancedCacheClient.remove(getCacheKeyByConsumerId(cfe
                .getConsumerId()));
        return updateCount;
    }

    private ConsumerFootprintDto getConsumerFootprintDto(ConsumerFootprintEntity cfe) {
        if (cfe == null) {
            return null;
        }
        ConsumerFootprintDto consumerFootprintDto = new ConsumerFootprintDto();

        ObjectUtil.convert(cfe, consumerFootprintDto);

        return consumerFootprintDto;
    }

    private ConsumerFootprintEntity getConsumerFootprintEntity(
            ConsumerFootprintDto cfd) {
        ConsumerFootprintEntity cfe = new ConsumerFootprintEntity();
        ObjectUtil.convert(cfd, cfe);
        return cfe;
    }
}
