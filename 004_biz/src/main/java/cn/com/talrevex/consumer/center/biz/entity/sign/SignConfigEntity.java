/*
 * Mirrors an app's sign-in configuration row. Its fixed serialVersionUID keeps cached copies
 * readable after compatible changes, while changing a field's type makes entries cached before the
 * change fail to deserialize.
 */
package cn.com.talrevex.consumer.center.biz.entity.sign;

import java.io.Serializable;

/**
 * A row of sign_config; the credits are one comma-separated string. Cached, so Serializable.
 */
public class SignConfigEntity implements Serializable {
    private static final long serialVersionUID = 1156554371482306137L;

    private Long appId;
    private Integer signType;
    /**
     * For example, a value of "5,10,20" here matches the list [5, 10, 20] in AppSignConfigDto; any
     * split or join between the two happens outside this class.
     */
    private String signCredits;
    private String signInfoUrl;
    private Long switches;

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

    public String getSignCredits() {
        return signCredits;
    }

    public void setSignCredits(String signCredits) {
        this.signCredits = signCredits;
    }

    public String getSignInfoUrl() {
        return signInfoUrl;
    }

    public void setSignInfoUrl(String signInfoUrl) {
        this.signInfoUrl = signInfoUrl;
    }

    public Long getSwitches() {
        return switches;
    }

    public void setSwitches(Long switches) {
        this.switches = switches;
    }
}
