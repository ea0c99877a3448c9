/*
 * Remote facade for consumer footprint records that checks arguments, calls
 * ConsumerFootPrintService and reports outcomes as DubboResult. A null consumer id or dto becomes
 * a failed result before the service is called. The two update methods also report failure when
 * the service reports zero rows changed, putting the dto's text into the message. insert differs:
 * it throws on a null dto instead of returning a failed result.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.ConsumerFootprintDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerFootPrintService;
import cn.com.talrevex.consumer.center.biz.service.ConsumerFootPrintService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import com.google.common.base.Preconditions;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

    @Service
public class RemoteConsumerFootPrintServiceImpl implements RemoteConsumerFootPrintService {
    @Resource
    private  ConsumerFootPrintService consumerFootPrintService;
    @Override
    public DubboResult<ConsumerFootprintDto> findByConsumerId(Long consumerId){
        if(consumerId == null){
            return DubboResult.failResult("consumerID is null");
        }
        return DubboResult.successResult(consumerFootPrintService.findByConsumerId(consumerId));
    }
    @Override
    public DubboResult<ConsumerFootprintDto> findByColumnAndConsumerId(Long consumerId,String column){
        if(consumerId == null){
            return DubboResult.failResult("consumerID is null");
        }
        return DubboResult.successResult(consumerFootPrintService.findByColumnAndConsumerId(consumerId,column));
    }
    @Override
    public DubboResult<Integer> updateByConsumerId(ConsumerFootprintDto consumerFootprintDto){
        // Both the dto and its consumerId must be present, since this update is addressed by that
        // id.
        if(consumerFootprintDto == null || consumerFootprintDto.getConsumerId() == null){
            return DubboResult.failResult("ConsumerFootprintDto or consumerId is null");
        }
        Integer updateCount = consumerFootPrintService.updateByConsumerId(consumerFootprintDto);
        // Zero changed rows is reported as a failure rather than as a success carrying 0.
        if(updateCount == 0){
            return DubboResult.failResult("update error "+consumerFootprintDto.toString()+"result count  "+updateCount);
        }
        return DubboResult.successResult(updateCount);
    }
    @Override
    public DubboResult<ConsumerFootprintDto> insert(ConsumerFootprintDto consumerFootprintDto){
        // Guava's checkNotNull throws NullPointerException with this message, so a null dto fails
        // the remote call itself rather than yielding a failed DubboResult.
        Preconditions.checkNotNull(consumerFootprintDto,"ConsumerFootprintDto is null!");
        return DubboResult.successResult(consumerFootPrintService.insert(consumerFootprintDto));
    }
    @Override
    public DubboResult<Integer> update(ConsumerFootprintDto consumerFootprintDto){
        // Only the dto itself is checked here, unlike updateByConsumerId; its consumerId may be
        // null.
        if(consumerFootprintDto == null ){
            return DubboResult.failResult("ConsumerFootprintDto is null");
        }
        Integer updateCount =  consumerFootPrintService.update(consumerFootprintDto);
        if(updateCount == 0){
            return DubboResult.failResult("updateCount error "+consumerFootprintDto.toString()+"result count  "+updateCount);
        }
        return DubboResult.successResult(updateCount);
    }
}
