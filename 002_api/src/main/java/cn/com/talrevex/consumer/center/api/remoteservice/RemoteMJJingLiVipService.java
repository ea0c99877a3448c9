/*
 * Feign-declared remote contract for MJJingLiVipDto records: insert takes a whole DTO, while
 * selectByConsumerId and setConsumerVip work from a consumer id alone.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.MJJingLiVipDto;

@AdvancedFeignClient
public interface RemoteMJJingLiVipService {

    /**
     * 新增VIP记录
     * @return
     */
    int insert(MJJingLiVipDto vipDto);

    MJJingLiVipDto selectByConsumerId(Long consumerId);

    int setConsumerVip(Long consumerId);

}
