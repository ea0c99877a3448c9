/*
 * Carries an app's sign-in settings across the service boundary as a serializable bean of five
 * plain properties with no logic. Each getter returns the stored reference as is, and each setter
 * replaces it, so a list passed in stays shared with the caller.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 应用签到配置.
 */
public class AppSignConfigDto implements Serializable {
    private static final long serialVersionUID = 3341392723667521388L;

    private Long appId;
    private Integer signType;
    /**
     * The credits arrive here as a list of integers, whereas SignConfigEntity keeps the same
     * setting as one comma-separated string.
     */
    private List<Integer> signCreditsList;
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

    public List<Integer> getSignCreditsList() {
        return signCreditsList;
    }

    public void setSignCreditsList(List<Integer> signCreditsList) {
        this.signCreditsList = signCreditsList;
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
