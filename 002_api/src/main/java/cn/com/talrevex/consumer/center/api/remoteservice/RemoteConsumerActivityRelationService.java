package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerActivityRelationDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerActivityQueryParams;

/**
 * 活动绑定(ConsumerActivityRelation)远程接口
 */
@AdvancedFeignClient
public interface RemoteConsumerActivityRelationService {

    /**
     * 插入
     *
     * @param activityRelationDto
     * @return
     * @throws BizException
     */
    Integer insert(ConsumerActivityRelationDto activityRelationDto) throws  BizException;


    /**
     * 根据传进来的条件返回绑定的用户数量
     *
     * @param params
     * @return
     */
    Integer selectConsumerActivityRelationCount(ConsumerActivityQueryParams params) throws BizException;

}
