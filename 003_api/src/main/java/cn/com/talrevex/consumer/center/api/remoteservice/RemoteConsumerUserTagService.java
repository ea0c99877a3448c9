/*
 * Remote client that sets a consumer's tags from a list of tag codes, reads them back as DTOs, and
 * deletes them by consumer ID.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerUserTagDto;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerUserTagService {
    Boolean refresh(Long consumerId, List<String> tagCodes);

    List<ConsumerUserTagDto> findUserTags(Long consumerId);

    Boolean deleteByConsumerId(Long consumerId);
}
