/*
 * Mirrors one consumer_extra row with the same four fields as ConsumerExtraDto. Because a consumer
 * has at most one row per type, writing a value for a type it already has replaces the old value
 * rather than adding one.
 */
package cn.com.talrevex.consumer.center.biz.entity.consumer;

/**
 * A row of consumer_extra, unique by consumer and type.
 */
public class ConsumerExtraEntity {

    private Long id;
    private Long consumerId;
    private String type;
    private String json;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
