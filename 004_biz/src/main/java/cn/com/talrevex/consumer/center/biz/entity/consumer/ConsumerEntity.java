/*
 * Mirrors one row of a sharded consumer table: the same fields ConsumerDto carries plus tb_suffix,
 * which picks the shard table. It has no logic and is not Serializable, unlike the DTO, so it
 * cannot go through Java serialization as is.
 */
package cn.com.talrevex.consumer.center.biz.entity.consumer;

import java.util.Date;

/**
 * A row of consumer_{tb_suffix}; tb_suffix is the shard the id picks.
 */
public class ConsumerEntity {

    /**
     * By the class comment the shard follows from this id, so an entity built by hand needs a
     * tb_suffix that agrees with it.
     */
    private Long id;
    private Long appId;
    private String partnerUserId;
    /**
     * credits is a Long here as in ConsumerDto, so copying between the two needs no conversion.
     */
    private Long credits;
    private Integer vipLevel;
    private String level;
    /**
     * unreadCount has no default, so it stays null unless something sets it.
     */
    private Integer unreadCount;
    private String lastAlipay;
    private String lastRealname;
    private String lastQq;
    /**
     * If a statement maps rows here by column name, the underscore-to-camel-case setting in
     * DatabaseConfig lets a column such as last_phone fill lastPhone without an explicit result
     * map.
     */
    private String lastPhone;
    private String addrName;
    private String addrProvince;
    private String addrCity;
    private String addrArea;
    private String addrDetail;
    /**
     * The address values are kept as separate free strings; nothing here checks them against
     * province_city_code.
     */
    private String addrPhone;
    /**
     * setGmtCreate stores the given Date object itself, not a copy.
     */
    private Date gmtCreate;
    /**
     * Unlike the other fields, this one names the shard table rather than a value in it, and its
     * getter and setter keep the underscore in their names, as getTb_suffix and setTb_suffix.
     */
    private String tb_suffix;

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

    public Long getCredits() {
        return credits;
    }

    public void setCredits(Long credits) {
        this.credits = credits;
    }

    public Integer getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(Integer vipLevel) {
        this.vipLevel = vipLevel;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public Integer getUnreadCount() {
        return unreadCount;
    }

    public void setUnreadCount(Integer unreadCount) {
        this.unreadCount = unreadCount;
    }

    public String getLastAlipay() {
        return lastAlipay;
    }

    public void setLastAlipay(String lastAlipay) {
        this.lastAlipay = lastAlipay;
    }

    public String getLastRealname() {
        return lastRealname;
    }

    public void setLastRealname(String lastRealname) {
        this.lastRealname = lastRealname;
    }

    public String getLastQq() {
        return lastQq;
    }

    public void setLastQq(String lastQq) {
        this.lastQq = lastQq;
    }

    public String getLastPhone() {
        return lastPhone;
    }

    public void setLastPhone(String lastPhone) {
        this.lastPhone = lastPhone;
    }

    public String getAddrName() {
        return addrName;
    }

    public void setAddrName(String addrName) {
        this.addrName = addrName;
    }

    public String getAddrProvince() {
        return addrProvince;
    }

    public void setAddrProvince(String addrProvince) {
        this.addrProvince = addrProvince;
    }

    public String getAddrCity() {
        return addrCity;
    }

    public void setAddrCity(String addrCity) {
        this.addrCity = addrCity;
    }

    public String getAddrArea() {
        return addrArea;
    }

    public void setAddrArea(String addrArea) {
        this.addrArea = addrArea;
    }

    public String getAddrDetail() {
        return addrDetail;
    }

    public void setAddrDetail(String addrDetail) {
        this.addrDetail = addrDetail;
    }

    public String getAddrPhone() {
        return addrPhone;
    }

    public void setAddrPhone(String addrPhone) {
        this.addrPhone = addrPhone;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public String getTb_suffix() {
        return tb_suffix;
    }

    public void setTb_suffix(String tb_suffix) {
        this.tb_suffix = tb_suffix;
    }
}
