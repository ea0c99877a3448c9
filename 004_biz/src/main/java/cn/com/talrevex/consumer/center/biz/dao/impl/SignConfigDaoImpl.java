/*
 * Inserts, updates and looks up sign-in configuration rows in the SIGN_RECORD schema; both writes
 * return their row counts.
 */
package cn.com.talrevex.consumer.center.biz.dao.impl;

import cn.com.talrevex.consumer.center.biz.dao.SignConfigDao;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.support.BaseDao;
import cn.com.talrevex.consumer.center.biz.support.DatabaseSchema;

import org.springframework.stereotype.Repository;

@Repository
public class SignConfigDaoImpl extends BaseDao implements SignConfigDao {

  @Override
  public int insert(SignConfigEntity signConfig){
    return insert("insert", signConfig);
  }

  @Override
  public int update(SignConfigEntity signConfig) {
    return update("update", signConfig);
  }

  @Override
  public SignConfigEntity findByAppId(Long id) {
    // The interface calls this parameter id, but it reaches the findByAppId statement unwrapped as
    // its only parameter.
    return (SignConfigEntity) super.selectOne("findByAppId", id);
  }


  @Override
  protected DatabaseSchema chooseSchema() {
    return DatabaseSchema.SIGN_RECORD;
  }
}
