/*
 * Carries one region row: its code, display name and parent's code, so following parentCode links
 * leads from a lower region up to its province.
 */
package cn.com.talrevex.consumer.center.api.dto;

import java.io.Serializable;

/**
 * 地区代码: a region's code and name, and its parent's code (none for a province).
 */
public class ProvinceCityCodeDto implements Serializable {
    private static final long serialVersionUID = 5564669957900726094L;

    private String code;
    private String name;
    /**
     * parentCode matches another row's code; this class does not check that such a parent exists.
     */
    private String parentCode;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentCode() {
        return parentCode;
    }

    public void setParentCode(String parentCode) {
        this.parentCode = parentCode;
    }
}
