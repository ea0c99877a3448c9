/*
 * Implements the lookups by querying the DAO and turning any found entity into a new DTO through
 * Spring's BeanUtils property copy. A row that is not found comes back as null, not as an empty
 * DTO.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.api.dto.ProvinceCityCodeDto;
import cn.com.talrevex.consumer.center.biz.dao.ProvinceCityCodeDao;
import cn.com.talrevex.consumer.center.biz.entity.credits.ProvinceCityCodeEntity;
import cn.com.talrevex.consumer.center.biz.service.ProvinceCityCodeService;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service("provinceCityCodeService")
public class ProvinceCityCodeServiceImpl implements ProvinceCityCodeService{

	@Autowired
	private ProvinceCityCodeDao provinceCityCodeDao;
	
	@Override
	public ProvinceCityCodeDto findByNameAndParentCode(String name, String parentCode) {
		ProvinceCityCodeEntity provinceCityCodeEntity = provinceCityCodeDao.findByNameAndParentCode(name,parentCode);
		ProvinceCityCodeDto provinceCityCodeDto = null;
		// This check keeps a missing row as null, because copyProperties would reject a null
		// source.
		if (provinceCityCodeEntity!=null){
			provinceCityCodeDto = new ProvinceCityCodeDto();
			// Only properties with matching names and compatible types are copied. Entity fields
			// that have no DTO counterpart are left out.
			BeanUtils.copyProperties(provinceCityCodeEntity, provinceCityCodeDto);
		}
		return provinceCityCodeDto;
	}

    @Override
    public ProvinceCityCodeDto findProvinceByName(String name) {
        ProvinceCityCodeEntity provinceCityCodeEntity = provinceCityCodeDao.findProvinceByName(name);
        ProvinceCityCodeDto provinceCityCodeDto = null;
        // This follows the same steps as the lookup above: query, null check, then copy into a new
        // DTO.
        if (provinceCityCodeEntity!=null){
            provinceCityCodeDto = new ProvinceCityCodeDto();
            BeanUtils.copyProperties(provinceCityCodeEntity, provinceCityCodeDto);
        }
        return provinceCityCodeDto;
    }
}
