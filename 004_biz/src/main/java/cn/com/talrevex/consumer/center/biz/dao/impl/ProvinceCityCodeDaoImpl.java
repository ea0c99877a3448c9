/*
 * Looks up region rows in the credits database through the BaseDao helpers, which prefix each
 * statement name with this class's name. One query matches a name under a given parent code; the
 * other matches a province by its name alone.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.biz.dao.ProvinceCityCodeDao;
import cn.com.talrevex.consumer.center.biz.entity.credits.ProvinceCityCodeEntity;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * Region codes live in one table of the credits schema; a province is a row without a parent code.
 */
@Repository
public class ProvinceCityCodeDaoImpl extends BaseDao implements ProvinceCityCodeDao {

    @Override
    public ProvinceCityCodeEntity findByNameAndParentCode(String name, String parentCode) {
        // Both values go into one map because the mapped statement takes a single parameter
        // object; a null parentCode is passed on as is.
        Map<String, Object> queryMap = Maps.newHashMap();
        queryMap.put("name", name);
        queryMap.put("parentCode", parentCode);
        // MyBatis selectOne gives null when no row matches, which the cast passes through, and
        // throws when more than one row does.
        return (ProvinceCityCodeEntity) selectOne("findByNameAndParentCode", queryMap);
    }

    @Override
    public ProvinceCityCodeEntity findProvinceByName(String name) {
        return (ProvinceCityCodeEntity) selectOne("findProvinceByName", name);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
