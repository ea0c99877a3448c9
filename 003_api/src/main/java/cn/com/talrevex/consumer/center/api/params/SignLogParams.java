/*
 * Serializable request object for creating a sign log, holding which consumer signed in, the sign
 * type and the credits to record.
 */
package cn.com.talrevex.consumer.center.api.params;

import java.io.Serializable;

public class SignLogParams implements Serializable{

    private static final long serialVersionUID =  146636031811949547L;

    /**
     * Identifies the consumer whose sign log is created; the remote call answers with the new
     * log's id.
     */
    private Long consumerId;
    private Integer signType;
    /**既为中奖积分，也不是固定积分时，此字段为"随机积分"*/
    private Integer credits;

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Integer getSignType() {
        return signType;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public Integer getCredits() {
        return credits;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }
}
