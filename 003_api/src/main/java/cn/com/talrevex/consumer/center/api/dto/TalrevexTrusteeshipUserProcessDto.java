/*
 * Serializable value returned by the trusteeship user addCredits and subCredits calls. It carries
 * the merchant binding ID, the contact's consumer ID and partner user ID, whether more processing
 * is still needed, and the credits still left to process.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

public class TalrevexTrusteeshipUserProcessDto  implements Serializable{

    /**
     * Pinned so both ends of a remote call agree on the class version; changing it makes a
     * receiver holding the old value reject serialized instances.
     */
    private static final long serialVersionUID = 3526646512679773339L;

    /**
     * 商户绑定ID
     */
    private Long appId;

    /**
     * 商户联系人消费者ID
     */
    private Long consumerId;

    /**
     * 联系人用户ID
     */
    private String partnerUserId;


    /**
     * 是否还需要处理
     */
    private Boolean needProcessFlag;

    /**
     * 还需要处理的积分
     */
    private Long needProcessCredits;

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

    public Boolean getNeedProcessFlag() {
        return needProcessFlag;
    }

    public void setNeedProcessFlag(Boolean needProcessFlag) {
        this.needProcessFlag = needProcessFlag;
    }

    public Long getNeedProcessCredits() {
        return needProcessCredits;
    }

    public void setNeedProcessCredits(Long needProcessCredits) {
        this.needProcessCredits = needProcessCredits;
    }

    public Long getConsumerId() {
        return consumerId;
    }

    public void setConsumerId(Long consumerId) {
        this.consumerId = consumerId;
    }
}
