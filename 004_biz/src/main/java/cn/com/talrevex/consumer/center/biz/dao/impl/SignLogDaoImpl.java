/*
 * Stores sign-in logs in the SIGN_RECORD schema and moves them through statuses. Logs are
 * inserted, then given a new status or marked successful with a business id, and one consumer's
 * history is read from a start time onward.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.api.dto.SignLogDto;
import cn.com.talrevex.consumer.center.biz.dao.SignLogDao;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;

import com.google.common.collect.Maps;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class SignLogDaoImpl extends BaseDao implements SignLogDao {

  @Override
  public SignLogDto findByLogId(Long logId) {
    return (SignLogDto)selectOne("findByLogId", logId);
  }

  @Override
  public int updateLogStatue(Long logId, Integer logStatue) {
    Map<String, Object> params = Maps.newHashMap();
    params.put("logId", logId);
    params.put("logStatue", logStatue);
    return update("updateLogStatue", params);
  }

  @Override
  public int insert(SignLogDto signLog) {
    return insert("insert", signLog);
  }

  @Override
  public Long insert2(SignLogDto signLog) {
    insert("insert", signLog);
    return signLog.getId();
  }

  /**
   * Marks the log successful by setting status 2 together with the business id; only a log still
   * in status 0 changes, so the count tells whether this call took it.
   */
  @Override
  public int successLog(Long logId, String bizId){
    Map<String, Object> params = Maps.newHashMap();
    params.put("logId", logId);
    params.put("bizId", bizId);
    // Here the success status is fixed at 2 instead of coming from the caller.
    params.put("logStatue", 2);
    return update("successLog", params);
  }

  @Override
  public List<SignLogDto> findHistoryLogByStartTime(Long consumerId, Date startTime) {
    Date now = new Date();
    // A missing start time, or one in the future, returns an empty list without a query, so
    // callers do not need a null check.
    if(startTime == null || startTime.getTime() > now.getTime()){
      return Collections.emptyList();
    }
    Map<String, Object> params = Maps.newHashMap();
    params.put("consumerId", consumerId);
    params.put("startTime", startTime);
    return selectList("findHistoryLogByStartTime", params);
  }

  @Override
  protected DatabaseSchema chooseSchema() {
    return DatabaseSchema.SIGN_RECORD;
  }
}
