/*
 * Remote contract with a single lookup that finds a consumer by app id plus the partner-side user
 * id string, wrapped in DubboResult.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.consumer.center.api.dto.TuiaConsumerDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

public interface RemoteTuiaConsumerService {
    /**
     * 根据开发者和金融开发者系统的consumerId信息查询用户信息
     * @param appId
     * @param partnerUserId
     * @return
     */
    DubboResult<TuiaConsumerDto> findByAppIdAndPartnerUserId(Long appId,String partnerUserId);
}
