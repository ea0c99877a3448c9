/*
 * Declares the sign-in business operations: creating a pending sign-in log, completing a sign-in
 * against that log, reading a consumer's sign-in state and history, and reading or saving an app's
 * sign-in configuration. A caller is expected to call createSignLog first, then pass the returned
 * log id to doSignIn or setSignLogStatue.
 */
package cn.com.talrevex.consumer.center.biz.bo;

import cn.com.talrevex.consumer.center.api.dto.AppSignConfigDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.api.params.AppSignConfigParams;
import cn.com.talrevex.consumer.center.api.params.SignLogHistoryParams;
import cn.com.talrevex.consumer.center.api.params.SignLogParams;
import cn.com.talrevex.consumer.center.api.params.SignParams;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;

import java.util.List;

/**
 * Only createSignLog, doSignIn and getSignHistoryList declare BiznessException; the other
 * operations report a missing consumer, config or log through their return value.
 */
public interface SignSystemBo {


    /**
     * 创建一个签到流水
     * @param params
     * @return 日志id
     */
    Long createSignLog(SignLogParams params) throws BiznessException;

    /**
     * 签到
     * @param params
     * @return
     */
    SignResultDto doSignIn(SignParams params) throws BiznessException;

    /**
     * 查询签到信息
     * @param consumerId
     * @return
     */
    ConsumerSignInfoDto getSignInfo(Long consumerId);

    /**
     * 查询应用签到的配置信息
     * @param appId
     * @return
     */
    AppSignConfigDto getSignInConfigInfo(Long appId);

    /**
     * 修改应用签到配置
     * @param params
     * @return
     */
    Boolean updateSignInConfig(AppSignConfigParams params);

    /**
     * 设置签到流水状态
     * @param logId
     * @param signStatue
     * @return
     */
    Boolean setSignLogStatue(Long logId, Integer signStatue);

    /**
     * 获取签到历史记录
     * @param params
     * @return
     */
    List<SignHistoryDto> getSignHistoryList(SignLogHistoryParams params) throws BiznessException;
}
