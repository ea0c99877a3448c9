/*
 * Returns the outcome of one sign-in, the credits granted and the day number reached, as two
 * nullable Integers with plain accessors and no defaults.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

/**
 * 签到结果: the credits paid and the day of the streak.
 */
public class SignResultDto implements Serializable {
    private static final long serialVersionUID = 3986817098505082669L;

    private Integer credits;
    private Integer dayNum;

    public Integer getCredits() {
        return credits;
    }

    public void setCredits(Integer credits) {
        this.credits = credits;
    }

    public Integer getDayNum() {
        return dayNum;
    }

    public void setDayNum(Integer dayNum) {
        this.dayNum = dayNum;
    }
}
