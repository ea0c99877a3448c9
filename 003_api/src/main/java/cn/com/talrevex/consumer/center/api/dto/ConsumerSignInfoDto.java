/*
 * Reports a consumer's sign-in state for one app as a serializable bean: whether signing is
 * possible or the config is faulty, the day reached, the credits for now and for next time, the
 * cycle and a details URL. It holds no logic, and every field is a nullable wrapper.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

/**
 * 用户签到信息, as a sign-in handler reports it.
 */
public class ConsumerSignInfoDto implements Serializable {
    private static final long serialVersionUID = 8040493764334602673L;

    private Integer signType;
    /**
     * configError and canSign are Boolean objects, not primitives, so using them in an if or with
     * ! throws NullPointerException when they were never set.
     */
    private Boolean configError;
    private Boolean canSign;
    private Integer signDay;
    private Integer credits;
    /**
     * credits and nextCredits are set independently; nothing here derives either one from signDay
     * or signCycle.
     */
    private Integer nextCredits;
    private Integer signCycle;
    private String signInfoUrl;

    public Integer getSignType() {
        return signType;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public Boolean getConfigError() {
        return configError;
    }

    public void setConfigError(Boolean configError) {
        this.configError = configError;
    }

    public Boolean getCanSign() {
        return canSign;
    }

    public void setCanSign(Boolean canSign) {
        this.canSign = canSign;
    }

    public Integer getSignDay() {
        return signDay;
    }

    public void setSignDay(Integer signDay) {
        this.signDay = signDay;
    }

    public Integer getCredits() {
        return credits;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public Integer getNextCredits() {
        return nextCredits;
    }

    public void setNextCredits(Integer nextCredits) {
        this.nextCredits = nextCredits;
    }

    public Integer getSignCycle() {
        return signCycle;
    }

    public void setSignCycle(Integer signCycle) {
        this.signCycle = signCycle;
    }

    public String getSignInfoUrl() {
        return signInfoUrl;
    }

    public void setSignInfoUrl(String signInfoUrl) {
        this.signInfoUrl = signInfoUrl;
    }
}
