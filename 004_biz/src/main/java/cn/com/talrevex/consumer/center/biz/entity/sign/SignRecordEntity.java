/*
 * Mirrors one consumer's sign-in record row, with the same seven fields as SignRecordDto. It has
 * no tb_suffix field of its own, so the shard behind sign_record_{tb_suffix} is not chosen from
 * this object.
 */
package cn.com.talrevex.consumer.center.biz.entity.sign;

import java.util.Date;

/**
 * A row of sign_record_{tb_suffix}, one per consumer.
 */
public class SignRecordEntity {

    private Long id;
    private Long consumerId;
    private Long appId;
    private Integer signType;
    /**
     * signDay, firstSignDay and endSignDay each have their own setter, and nothing in this class
     * keeps signDay in step with the two dates.
     */
    private Integer signDay;
    private Date firstSignDay;
    /**
     * The Dates are stored as given, without copying, and any time of day they carry is kept.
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
