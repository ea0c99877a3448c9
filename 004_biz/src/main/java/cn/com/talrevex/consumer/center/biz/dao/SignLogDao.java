/*
 * Declares access to sign-in logs held as SignLogDto: lookup by log id, status changes, inserts
 * that return a row count or the log's id, and history reads from a start time.
 */
package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.api.dto.SignLogDto;

import java.util.Date;
import java.util.List;

public interface SignLogDao {

  public SignLogDto findByLogId(Long logId);

  public int updateLogStatue(Long logId, Integer logStatue);

  public int insert(SignLogDto signLog);

  public Long insert2(SignLogDto signLog);

  public int successLog(Long logId, String bizId);

  public List<SignLogDto> findHistoryLogByStartTime(Long consumerId, Date startTime);
}
