/*
 * Reads and writes consumer footprint rows in the CREDITS schema. Lookups wrap the consumer id,
 * and optionally a column name, in a map for the named statement, while inserts and updates pass
 * the entity itself.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.biz.dao.ConsumerFootprintDao;
import cn.com.talrevex.consumer.center.biz.entity.credits.ConsumerFootprintEntity;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;

import com.google.common.collect.Maps;

import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * consumer_footprint的dao接口实现
 */
@Repository
public class ConsumerFootprintDaoImpl extends BaseDao implements ConsumerFootprintDao {
    @Override
    public ConsumerFootprintEntity selectByConsumerId(Long consumerId) {
        Map<String, Object> queryMap = Maps.newHashMap();
        queryMap.put("consumerId", consumerId);
        return (ConsumerFootprintEntity) selectOne("selectByConsumerId", queryMap);
    }

    @Override
    public ConsumerFootprintEntity selectByColumnAndConsumerId(Long consumerId, String column){
        // The column name goes in as a plain parameter next to the consumer id; the
        // selectByColumnAndConsumerId statement decides how it shapes the query.
        Map<String, Object> queryMap = Maps.newHashMap();
        queryMap.put("consumerId", consumerId);
        queryMap.put("column", column);
        return (ConsumerFootprintEntity) selectOne("selectByColumnAndConsumerId", queryMap);
    }

    /**
     * Runs a statement separate from update, although both take the same entity.
     */
    @Override
    public Integer updateByConsumerId(ConsumerFootprintEntity consumerFootprintEntity) {
        return update("updateByConsumerId", consumerFootprintEntity);
    }

    @Override
    public ConsumerFootprintEntity insert(ConsumerFootprintEntity consumerFootprintEntity){
        // The insert count is discarded and the same entity comes back, holding whatever the
        // statement wrote into it.
        insert("insert", consumerFootprintEntity);
        return consumerFootprintEntity;
    }

    @Override
    public Integer update(ConsumerFootprintEntity consumerFootprintEntity){
        return update("update", consumerFootprintEntity);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
