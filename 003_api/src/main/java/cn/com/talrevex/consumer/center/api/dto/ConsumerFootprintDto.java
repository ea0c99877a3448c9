/*
 * Carries a consumer's browsing footprint as two strings, one for items and one for activities,
 * linked to the consumer by consumerId; the class only stores and returns them.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

/**
 * 用户足迹: the items and activities a consumer last browsed.
 */
public class ConsumerFootprintDto implements Serializable {
    private static final long serialVersionUID = 2414924914495165985L;

    private Long id;
    private Long consumerId;
    /**
     * Both footprint fields are opaque strings here: their format is set by whoever writes them,
     * and no length or content check is made.
     */
    private String itemFootprint;
    private String activityFootprint;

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

    public String getItemFootprint() {
        return itemFootprint;
    }

    public void setItemFootprint(String itemFootprint) {
        this.itemFootprint = itemFootprint;
    }

    public String getActivityFootprint() {
        return activityFootprint;
    }

    public void setActivityFootprint(String activityFootprint) {
        this.activityFootprint = activityFootprint;
    }
}
