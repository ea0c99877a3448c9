/*
 * Exposes consumer extra records over the remote interface by handing each call to
 * ConsumerExtraService. Most methods wrap the service's return in a successful DubboResult.
 * Nothing here checks arguments or catches exceptions, so null inputs go to the service as given
 * and service failures reach the remote caller unchanged.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerExtraService;
import cn.com.talrevex.consumer.center.biz.service.ConsumerExtraService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("remoteConsumerExtraService")
public class RemoteConsumerExtraServiceImpl implements RemoteConsumerExtraService {

    @Autowired
    private ConsumerExtraService consumerExtraService;

    @Override
    public DubboResult<ConsumerExtraDto> findById(Long id) {
        return DubboResult.successResult(consumerExtraService.findById(id));
    }

    @Override
    public DubboResult<ConsumerExtraDto> findByConsumerId(Long consumerId) {
        return DubboResult.successResult(consumerExtraService.findByConsumerId(consumerId));
    }

    @Override
    public DubboResult<List<ConsumerExtraDto>> findAllByConsumerIds(List<Long> consumerIds) {
        return DubboResult.successResult(consumerExtraService.findAllByConsumerIds(consumerIds));
    }

    @Override
    public DubboResult<ConsumerExtraDto> insert(ConsumerExtraDto consumerExtraDto) {
        // Any value the service returns is not used; the caller gets back the argument object
        // itself once insert has run.
        consumerExtraService.insert(consumerExtraDto);
        return DubboResult.successResult(consumerExtraDto);
    }

    @Override
    public DubboResult<Integer> updateById(ConsumerExtraDto consumerExtraDto) {
        return DubboResult.successResult(consumerExtraService.updateById(consumerExtraDto));
    }

    /**
     * Returns the service's dto directly rather than wrapped in a DubboResult as the other methods
     * do, so a lookup miss reaches the caller as whatever the service returns.
     */
    @Override
    public ConsumerExtraDto findByUniqueKey(Long consumerId, String type) {
        return consumerExtraService.findByUniqueKey(consumerId, type);
    }
}
