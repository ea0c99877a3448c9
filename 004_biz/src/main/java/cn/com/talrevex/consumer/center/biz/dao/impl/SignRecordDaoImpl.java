/*
 * Reads and writes one sign-in record per consumer in the SIGN_RECORD schema. Every call starts
 * from the map that TableHelper.getTbSuffixParamsMap builds from the consumer id and adds its own
 * values to it.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.biz.dao.SignRecordDao;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignRecordEntity;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;
import cn.com.talrevex.consumer.center.biz.support.TableHelper;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class SignRecordDaoImpl extends BaseDao implements SignRecordDao {

  @Override
  public SignRecordEntity findByConsumerId(Long consumerId) {
    Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(consumerId);
    paramMap.put("consumerId", consumerId);
    return (SignRecordEntity) selectOne("findByConsumerId", paramMap);
  }

  @Override
  public Integer insert(SignRecordEntity signRecordEntity) {
    Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(signRecordEntity.getConsumerId());
    // The entity is passed under "mirror" next to the suffix entries, and those entries come from
    // its consumer id, so that id must be set before an insert or update.
    paramMap.put("mirror", signRecordEntity);
    return insert("insert", paramMap);
  }

  @Override
  public Integer update(SignRecordEntity signRecordEntity) {
    Map<String, Object> paramMap = TableHelper.getTbSuffixParamsMap(signRecordEntity.getConsumerId());
    paramMap.put("mirror", signRecordEntity);
    return update("update", paramMap);
  }

  @Override
  protected DatabaseSchema chooseSchema() {
    return DatabaseSchema.SIGN_RECORD;
  }
}
