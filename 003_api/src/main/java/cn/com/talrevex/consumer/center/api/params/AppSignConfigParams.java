/*
 * Serializable request object carrying an app's sign-in settings: its id, sign type, a list of
 * credit values and an info URL. It is passed to the remote call that updates sign-in
 * configuration.
 */
package cn.com.talrevex.consumer.center.api.params;

import java.io.Serializable;
import java.util.List;

public class AppSignConfigParams implements Serializable {
    private static final long serialVersionUID = -1319265910024896726L;

    private Long appId;
    private Integer signType;
    private List<Integer> signCreditsList;
    private String signInfoUrl;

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

    /**
     * Stores the caller's list reference as is, so later changes to that list show through this
     * object.
     */
    public void setSignCreditsList(List<Integer> signCreditsList) {
        this.signCreditsList = signCreditsList;
    }

    public String getSignInfoUrl() {
        return signInfoUrl;
    }

    public void setSignInfoUrl(String signInfoUrl) {
        this.signInfoUrl = signInfoUrl;
    }
}
