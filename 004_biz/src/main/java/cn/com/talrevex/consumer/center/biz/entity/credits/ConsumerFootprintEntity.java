/*
 * Mirrors one consumer_footprint row with the same four fields as ConsumerFootprintDto; it sits
 * beside ProvinceCityCodeEntity in the credits entity package and is not Serializable.
 */
package cn.com.talrevex.consumer.center.biz.entity.credits;

/**
 * A row of consumer_footprint, one per consumer.
 */
public class ConsumerFootprintEntity {

    private Long id;
    private Long consumerId;
    /**
     * Both footprints are kept as single strings, so any structure they hold is packed into that
     * text and read back out of it elsewhere.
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
