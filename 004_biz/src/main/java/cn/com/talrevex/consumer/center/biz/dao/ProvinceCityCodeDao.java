/*
 * Declares database lookups of a province/city code record, either by name plus parent code or as
 * a province by name.
 */
package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.credits.ProvinceCityCodeEntity;

public interface ProvinceCityCodeDao {

    ProvinceCityCodeEntity findByNameAndParentCode(String name, String parentCode);

    ProvinceCityCodeEntity findProvinceByName(String name);
}
