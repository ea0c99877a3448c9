package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.consumer.center.api.dto.ProvinceCityCodeDto;
import cn.com.talrevex.wolf.dubbo.DubboResult;

/**
 * Remote lookup of region codes; every result arrives wrapped in DubboResult, so callers check
 * success before reading the ProvinceCityCodeDto.
 */
public interface RemoteProvinceCityCodeService {

    /**
     * 通过地区名称和上级地区代码查询地区代码
     *
     * @param name       地区名称
     * @param parentCode 上级地区代码
     */
    DubboResult<ProvinceCityCodeDto> findByNameAndParentCode(String name, String parentCode);

    /**
     * 通过省级名称查询省级地区
     *
     * @param name 省级名称
     */
    DubboResult<ProvinceCityCodeDto> findProvinceByName(String name);

}
