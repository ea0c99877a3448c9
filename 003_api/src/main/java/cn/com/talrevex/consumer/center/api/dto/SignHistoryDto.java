/*
 * Serializable data carrier for one entry of a consumer's sign-in history: whether a sign-in
 * happened, the credits involved, its type and time, and a today flag. It travels in the list
 * returned by the sign history remote call.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;
import java.util.Date;

public class SignHistoryDto implements Serializable {
    private static final long serialVersionUID = 5987901786784815833L;

    private Boolean sign;
    private Integer credits;
    private Integer signType;
    private Date signTime;
    /**
     * Starts as false, so an entry is not today's unless set. Because the accessors are named
     * getToday/setToday, bean-based mappers see the property as "today", not "isToday".
     */
    private Boolean isToday = false;

    public Boolean getSign() {
        return sign;
    }

    public void setSign(Boolean sign) {
        this.sign = sign;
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

    public Date getSignTime() {
        return signTime;
    }

    public void setSignTime(Date signTime) {
        this.signTime = signTime;
    }

    public Boolean getToday() {
        return isToday;
    }

    public void setToday(Boolean today) {
        isToday = today;
    }
}
