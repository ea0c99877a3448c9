/*
 * Writes a province row and a city row under it straight into the credits database's
 * province_city_code table, then checks that the remote service finds the province by name, finds
 * the city only under its parent code, and answers an unknown name with success and a null result.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.talrevex.consumer.center.api.dto.ProvinceCityCodeDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteProvinceCityCodeService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.junit.jupiter.api.Test;

class RemoteProvinceCityCodeServiceTest extends RemoteTestBase {

    @Test
    void findsAProvinceAndACityUnderIt() {
        String province = unique("P");
        String city = unique("C");
        // The code is the first 30 characters of the name, so unique must return at least 30
        // characters or substring throws.
        String provinceCode = province.substring(0, 30);
        jdbc("credits").update("INSERT INTO province_city_code (code, name) VALUES (?, ?)", provinceCode, province);
        jdbc("credits").update("INSERT INTO province_city_code (code, name, parent_code) VALUES (?, ?, ?)",
                city.substring(0, 30), city, provinceCode);
        RemoteProvinceCityCodeService codes = reference(RemoteProvinceCityCodeService.class);

        assertEquals(provinceCode, codes.findProvinceByName(province).getResult().getCode());
        ProvinceCityCodeDto found = codes.findByNameAndParentCode(city, provinceCode).getResult();
        assertEquals(city.substring(0, 30), found.getCode());
        assertEquals(provinceCode, found.getParentCode());
        assertNull(codes.findByNameAndParentCode(city, "other").getResult());
        // A city's name is not found as a province; the city row, unlike the province row, has a
        // parent code.
        assertNull(codes.findProvinceByName(city).getResult());

        DubboResult<ProvinceCityCodeDto> none = codes.findProvinceByName(unique("none"));
        assertTrue(none.isSuccess());
        assertNull(none.getResult());
    }
}
