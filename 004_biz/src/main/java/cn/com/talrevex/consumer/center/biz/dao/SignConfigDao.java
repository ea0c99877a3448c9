package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;

/**
 * Sign configuration is keyed by app id; findByAppId takes an app id despite the parameter name.
 */
public interface SignConfigDao {
  /**
   * 插入签到配置
   * @param signConfig
   * @return
   */
  public int insert(SignConfigEntity signConfig);

  /**
   * 修改签到配置
   * @param signConfig
   * @return
   */
  public int update(SignConfigEntity signConfig);

  /**
   * 通过id查询签到配置
   * @param id
   * @return
   */
  public SignConfigEntity findByAppId(Long id);
}
