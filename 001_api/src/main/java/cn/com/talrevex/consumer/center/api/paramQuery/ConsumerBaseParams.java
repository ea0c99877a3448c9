/*
 * Serializable holder for appId, cId and uId, each read and written through plain accessors with
 * no checks, so any of them may be null.
 */
package cn.com.talrevex.consumer.center.api.paramQuery;

import java.io.Serializable;

public class ConsumerBaseParams implements Serializable {
	/**
	 * Kept fixed so serialized instances stay compatible while the class changes.
	 */
	private static final long serialVersionUID = -6853013640717923581L;

	private Long appId;
	private Long cId;
	private String uId;

	public Long getAppId() {
		return appId;
	}

	public void setAppId(Long appId) {
		this.appId = appId;
	}

	public Long getcId() {
		return cId;
	}

	public void setcId(Long cId) {
		this.cId = cId;
	}

	public String getuId() {
		return uId;
	}

	public void setuId(String uId) {
		this.uId = uId;
	}

}
