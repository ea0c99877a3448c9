/*
 * Remote client for per-consumer extra records: lookups by record ID, consumer ID, a batch of
 * consumer IDs, or consumer ID plus type, with insert and update by ID. Most results arrive
 * wrapped in DubboResult, but findByUniqueKey returns the DTO directly.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixCommand;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

@AdvancedFeignClient
public interface RemoteConsumerExtraService {

    DubboResult<ConsumerExtraDto> findById(Long id);

    DubboResult<ConsumerExtraDto> findByConsumerId(Long consumerId);

    /**
     * Runs in pool consumer-extre-pool with 150 core threads and a 10000 ms timeout;
     * RemoteConsumerService declares the same key with 200.
     */
    @FeignHystrixCommand(threadPoolKey = "consumer-extre-pool")
    @FeignHystrixProperty.FeignHystrixPropertys({
            @FeignHystrixProperty(name = "coreSize", value = "150"),
            @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "10000")
            })
    DubboResult<List<ConsumerExtraDto>> findAllByConsumerIds(List<Long> consumerIds);

    DubboResult<ConsumerExtraDto> insert(ConsumerExtraDto consumerDto);

    DubboResult<Integer> updateById(ConsumerExtraDto consumerDto);

    ConsumerExtraDto findByUniqueKey(Long consumerId, String type);
}
