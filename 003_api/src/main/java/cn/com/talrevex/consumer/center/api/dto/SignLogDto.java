/*
 * Carries one sign-in log entry: the consumer it belongs to, the credits and sign type it records,
 * its status, the business id that used it and its creation time. It is a serializable bean with
 * accessors only.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;
import java.util.Date;

/**
 * 签到流水: status 0 until it is used or changed.
 */
public class SignLogDto implements Serializable {
    private static final long serialVersionUID = 6174394941102694673L;

    private Long id;
    /**
     * logId is a second Long key beside id; SignParams refers to a log through a field of the same
     * name.
     */
    private Long logId;
    private Long consumerId;
    private Integer credits;
    private Integer signType;
    /**
     * By the class comment the status starts at 0, but nothing here sets that default, so a
     * freshly built instance reads null.
     */
    private Integer logStatue;
    /**
     * bizId stays null until a caller sets it.
     */
    private String bizId;
    private Date gmtCreate;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getLogId() {
        return logId;
    }

    public void setLogId(Long logId) {
        this.logId = logId;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }

    public Integer getCredits() {
        return credits;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public Integer getSignType() {
        return signType;
    }

    public void setSignType(Integer signType) {
        this.signType = signType;
    }

    public Integer getLogStatue() {
        return logStatue;
    }

    public void setLogStatue(Integer logStatue) {
        this.logStatue = logStatue;
    }

    public String getBizId() {
        return bizId;
    }

    public void setBizId(String bizId) {
        this.bizId = bizId;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }
}
