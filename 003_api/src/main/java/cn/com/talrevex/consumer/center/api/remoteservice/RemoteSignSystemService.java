/*
 * Dubbo contract for the unified sign-in module, with every result wrapped in DubboResult. A sign
 * is logged in two calls: createSignLog returns a log id, which is then passed to setSignLogStatue
 * to close that log with its outcome. Configuration is read per app id and written through
 * AppSignConfigParams.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.consumer.center.api.dto.AppSignConfigDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.api.params.AppSignConfigParams;
import cn.com.talrevex.consumer.center.api.params.SignLogHistoryParams;
import cn.com.talrevex.consumer.center.api.params.SignLogParams;
import cn.com.talrevex.consumer.center.api.params.SignParams;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

/**
 * 统一签到模块dubbo接口
 *
 */
public interface RemoteSignSystemService {

    /**
     * Reads a consumer's current sign-in state by consumer id alone, with no app id.
     */
    DubboResult<ConsumerSignInfoDto> getConsumerSignInfoDto(Long consumerId);

    /**
     * 统一调用extractCredits方法加积分，接口支持重做
     * @param signParams
     * @return
     */
    DubboResult<SignResultDto> doSignIn(SignParams signParams);

    /**
     * Returns the sign-in configuration for one app; updateSignInConfig is its write counterpart.
     */
    DubboResult<AppSignConfigDto> getSignInConfigInfo(Long appId);

    DubboResult<Boolean> updateSignInConfig(AppSignConfigParams appSignConfigParams);

    /**
     * 把签到日志，状态置为"扣费中"，写入扣费开始时间。失败是null
     *
     * @param signLogParams
     * @return
     */
    DubboResult<Long> createSignLog(SignLogParams signLogParams);

    /**
     * 把签到日志，状态置为"成功/失败"，写入扣费结束时间，返回boolean是否成功。
     * 如果是"成功"，那么在连续的签到记录里面，会增加一次连续的签到。
     * 如果是"失败"，那么当天/或者这段时间，不会有任何影响。
     * @return
     */
    DubboResult<Boolean> setSignLogStatue(Long signLogId, Integer status);

    /**
     * 获取某段时间的签到记录
     *
     * @return 结果集合
     */
    DubboResult<List<SignHistoryDto>> getSignHistoryList(SignLogHistoryParams signLogHistoryParams);
}
