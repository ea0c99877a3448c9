package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;

/**
 * 签到配置服务.
 */
public interface SignConfigService {

    /**
     * insert signConfig.
     *
     * @param signConfig 签到配置.
     */
    void saveSignConfig(SignConfigEntity signConfig);

    /**
     * 通过appId获取积分配置信息.
     *
     * @param appId appId.
     * @return 积分签到配置信息.
     */
    SignConfigEntity findSignConfigByAppId(Long appId);
}
