/*
 * Mirrors one region row as ProvinceCityCodeDaoImpl returns it, with the same three String fields
 * as ProvinceCityCodeDto.
 */
package cn.com.talrevex.consumer.center.biz.entity.credits;

/**
 * A row of province_city_code.
 */
public class ProvinceCityCodeEntity {

    private String code;
    private String name;
    /**
     * A null parentCode marks a province, which findProvinceByName relies on.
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
