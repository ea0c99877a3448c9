package cn.com.talrevex.consumer.center.api.params;

import java.io.Serializable;

/**
 * 签到历史查询参数: offset is in days from today (0 to -30 reaches back), size the number of entries.
 */
public class SignLogHistoryParams implements Serializable {
    private static final long serialVersionUID = 5401270568336999108L;

    private Long consumerId;
    private Long appId;
    private Integer offset;
    private Integer size;
    private Integer todayCredits;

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

    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public Integer getSize() {
        return size;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public Integer getTodayCredits() {
        return todayCredits;
    }

    public void setTodayCredits(Integer todayCredits) {
        this.todayCredits = todayCredits;
    }

    /**
     * Checks that the fields the history query reads are given.
     *
     * @throws IllegalArgumentException when one is missing
     */
    public void verify() {
        if (consumerId == null || appId == null || offset == null || size == null) {
            throw new IllegalArgumentException("consumerId, appId, offset and size are required");
        }
    }
}
