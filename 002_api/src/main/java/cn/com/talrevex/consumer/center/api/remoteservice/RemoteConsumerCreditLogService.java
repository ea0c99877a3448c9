/*
 * Remote contract, declared as a Feign client, over consumer credits logs. pageApi returns one
 * page of log entries matched by a ConsumerCreditsLogParamDto, and getCredits returns a Long sum
 * for the same kind of filter. Both may throw BizException.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.api.bo.page.PageQuery;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogParamDto;

@AdvancedFeignClient
public interface RemoteConsumerCreditLogService {

    /**
     * 分页查询consumer credits日志
     * @param param
     * @param query
     * @return
     * @throws BizException
     */
    Page<ConsumerCreditsLogDto> pageApi(ConsumerCreditsLogParamDto param, PageQuery query) throws BizException;

    /**
     * 求和
     * @param param
     * @return
     * @throws BizException
     */
    Long getCredits(ConsumerCreditsLogParamDto param) throws BizException;
}
