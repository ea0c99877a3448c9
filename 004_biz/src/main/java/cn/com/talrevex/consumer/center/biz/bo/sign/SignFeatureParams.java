/*
 * Bundles the inputs a SignHandler uses to project upcoming sign-in days.
 */
package cn.com.talrevex.consumer.center.biz.bo.sign;

import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;

/**
 * 查询将来签到信息的参数
 */
public class SignFeatureParams {

    private SignConfigEntity signConfig;
    private SignRecordDto record;
    /**
     * Offset of the first projected day; getSignHistoryList uses 1 when the window covers today,
     * and otherwise the positive requested offset.
     */
    private Integer start;
    /**
     * The requested size minus the history entries already collected.
     */
    private Integer featureSize;

    public SignConfigEntity getSignConfig() {
        return signConfig;
    }

    public void setSignConfig(SignConfigEntity signConfig) {
        this.signConfig = signConfig;
    }

    public SignRecordDto getRecord() {
        return record;
    }

    public void setRecord(SignRecordDto record) {
        this.record = record;
    }

    public Integer getStart() {
        return start;
    }

    public void setStart(Integer start) {
        this.start = start;
    }

    public Integer getFeatureSize() {
        return featureSize;
    }

    public void setFeatureSize(Integer featureSize) {
        this.featureSize = featureSize;
    }
}
