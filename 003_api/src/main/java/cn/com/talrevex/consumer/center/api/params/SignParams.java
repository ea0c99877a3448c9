/*
 * Names, for one consumer, the sign-in log to use and the business id to record against it, as a
 * serializable bean with accessors only. No field is checked here, unlike
 * SignLogHistoryParams.verify.
 */
package cn.com.talrevex.consumer.center.api.params;

import java.io.Serializable;

/**
 * 签到参数: the log from createSignLog and the business id that uses it.
 */
public class SignParams implements Serializable {
    private static final long serialVersionUID = 7756406713640986616L;

    private Long consumerId;
    private Long logId;
    private String bizId;

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }
}
