/*
 * Feign-style remote contract for reading and writing ConsumerExtraDto records by id, by consumer
 * id or in bulk by a list of consumer ids. All calls but one wrap their result in DubboResult.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerExtraService {

    DubboResult<ConsumerExtraDto> findById(Long id);

    DubboResult<ConsumerExtraDto> findByConsumerId(Long consumerId);

    DubboResult<List<ConsumerExtraDto>> findAllByConsumerIds(List<Long> consumerIds);

    DubboResult<ConsumerExtraDto> insert(ConsumerExtraDto consumerExtraDto);

    /**
     * The update reports an Integer inside DubboResult, not the updated DTO.
     */
    DubboResult<Integer> updateById(ConsumerExtraDto consumerExtraDto);

    /**
     * Unlike the other calls, this returns the bare DTO and looks it up by appId together with
     * uniqueKey.
     */
    ConsumerExtraDto findByUniqueKey(Long appId, String uniqueKey);
}
