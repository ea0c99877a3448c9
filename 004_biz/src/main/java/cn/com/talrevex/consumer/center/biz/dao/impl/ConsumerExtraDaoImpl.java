/*
 * Reads and writes consumer extra rows in the CREDITS schema by handing each call's arguments to
 * the named statement. Single-key lookups pass the bare id, while the list lookup and the lookup
 * by consumer and type wrap their arguments in maps.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.biz.dao.ConsumerExtraDao;
import cn.com.talrevex.consumer.center.biz.entity.consumer.ConsumerExtraEntity;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * consumer_extra_%s实现
 */
@Repository
public class ConsumerExtraDaoImpl extends BaseDao implements ConsumerExtraDao {
    @Override
    public ConsumerExtraEntity findById(Long id) {
        return (ConsumerExtraEntity) super.selectOne("findById", id);
    }

	@Override
	public ConsumerExtraEntity findByConsumerId(Long consumerId) {
		return (ConsumerExtraEntity) super.selectOne("findByConsumerId", consumerId);
	}

	@Override
	public List<ConsumerExtraEntity> findAllByConsumerIds(List<Long> consumerIds) {
		// The id list is wrapped under "consumerIds" so the statement can read it by name; an
		// empty or null list is passed along unchanged.
		Map<String, List<Long>> list = new HashMap<String, List<Long>>();
		list.put("consumerIds", consumerIds);
		return super.selectList("findAllByConsumerIds", list);
	}

	@Override
    public Long insert(ConsumerExtraEntity consumerExtraEntity) {
        // The row count is discarded, and the returned id is whatever the entity holds after the
        // insert, so it depends on the statement writing the generated key back.
        super.insert("insert", consumerExtraEntity);
        return consumerExtraEntity.getId();
    }

    @Override
    public int updateById(ConsumerExtraEntity consumerExtraEntity) {
        return super.update("updateById", consumerExtraEntity);
    }

    @Override
    public ConsumerExtraEntity findByUniqueKey(Long consumerId, String type) {
        Map<String, Object> queryMap = new HashMap<String, Object>();
        queryMap.put("consumerId", consumerId);
        queryMap.put("type", type);
        return (ConsumerExtraEntity) super.selectOne("findByUniqueKey", queryMap);
    }

    @Override
    protected DatabaseSchema chooseSchema() {
        return DatabaseSchema.CREDITS;
    }
}
