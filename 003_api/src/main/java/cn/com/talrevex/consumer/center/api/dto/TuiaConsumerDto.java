/*
 * Carries only the identity of a consumer: its own id plus the pair of app id and partner user id,
 * without credits or profile data; it is a serializable bean with accessors only.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

/**
 * 推啊用户: a consumer's id for an app and partner user id.
 */
public class TuiaConsumerDto implements Serializable {
    private static final long serialVersionUID = 3754657518638289750L;

    private Long id;
    private Long appId;
    private String partnerUserId;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getAppId() {
        return appId;
    }

    public void setAppId(Long appId) {
        this.appId = appId;
    }

    public String getPartnerUserId() {
        return partnerUserId;
    }

    public void setPartnerUserId(String partnerUserId) {
        this.partnerUserId = partnerUserId;
    }
}
