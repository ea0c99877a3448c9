/*
 * Carries a consumer's sign-in streak for one app and sign type: how many days it counts and the
 * dates it began and last reached, as a serializable bean with accessors only.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 用户签到记录: the consumer's current streak of signDay days, ending on endSignDay.
 */
public class SignRecordDto implements Serializable {
    private static final long serialVersionUID = 8248595723730102191L;

    private Long id;
    private Long consumerId;
    private Long appId;
    private Integer signType;
    /**
     * By the class comment, a streak with signDay 3 ending on endSignDay the 3rd began on the 1st;
     * nothing here checks that firstSignDay, endSignDay and signDay agree.
     */
    private Integer signDay;
    private Date firstSignDay;
    /**
     * The Date setters store the caller's object itself, so later changes to that Date show
     * through here, and any time of day it carries is kept.
     */
    private Date endSignDay;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public Integer getSignType() {
        return signType;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public Integer getSignDay() {
        return signDay;
    }

    public void setSignDay(Integer signDay) {
        this.signDay = signDay;
    }

    public Date getFirstSignDay() {
        return firstSignDay;
    }

    public void setFirstSignDay(Date firstSignDay) {
        this.firstSignDay = firstSignDay;
    }

    public Date getEndSignDay() {
        return endSignDay;
    }

    public void setEndSignDay(Date endSignDay) {
        this.endSignDay = endSignDay;
    }
}
