/*
 * Declares remote footprint calls keyed by consumer id and marked with AdvancedFeignClient. Each
 * call wraps its payload in a DubboResult: the lookups and the insert return a footprint DTO, and
 * the updates return an Integer.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerFootprintDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

@AdvancedFeignClient
public interface RemoteConsumerFootPrintService {

    public DubboResult<ConsumerFootprintDto> findByConsumerId(Long consumerId);

    /**
     * The consumer id comes first and the column name second.
     */
    public DubboResult<ConsumerFootprintDto> findByColumnAndConsumerId(Long consumerId, String column);

    public DubboResult<Integer> updateByConsumerId(ConsumerFootprintDto consumerFootPrint);

    public DubboResult<Integer> update(ConsumerFootprintDto consumerFootPrint);

    public DubboResult<ConsumerFootprintDto> insert(ConsumerFootprintDto consumerFootPrint);
}
