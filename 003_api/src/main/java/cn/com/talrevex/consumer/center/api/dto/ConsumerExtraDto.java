/*
 * Carries one extra attribute of a consumer, a type key and its value as a JSON string, tied to
 * the consumer by consumerId; the class has accessors only.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

/**
 * 用户扩展属性: one JSON value per consumer and type.
 */
public class ConsumerExtraDto implements Serializable {
    private static final long serialVersionUID = 4810258328500322453L;

    private Long id;
    private Long consumerId;
    private String type;
    /**
     * The JSON is kept as raw text; nothing here parses or validates it, so malformed content only
     * surfaces where it is read.
     */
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
