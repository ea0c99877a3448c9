/*
 * Defines the service-level province/city code lookups, which hand back DTOs instead of database
 * entities.
 */
package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.api.dto.ProvinceCityCodeDto;

public interface ProvinceCityCodeService {

    ProvinceCityCodeDto findByNameAndParentCode(String name, String parentCode);

    ProvinceCityCodeDto findProvinceByName(String name);
}
