/*
 * Stores sign-in configuration per app and serves reads through a cache. Lookups try the cache
 * first, fall back to SignConfigDao and cache what they find for 120 seconds. Saves write through
 * the DAO and drop the cached copy after an update so that the next read reloads it.
 */
package cn.com.talrevex.consumer.center.biz.service.impl;

import cn.com.talrevex.consumer.center.biz.constant.RedisKeyFactory;
import cn.com.talrevex.consumer.center.biz.dao.SignConfigDao;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.CodeRuntimeException;
import cn.com.talrevex.consumer.center.biz.service.SignConfigService;
import cn.com.talrevex.wolf.cache.AdvancedCacheClient;

import com.google.common.base.Objects;

import java.util.concurrent.TimeUnit;

import javax.annotation.Resource;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class SignConfigServiceImpl implements SignConfigService {

    @Autowired
    private SignConfigDao signConfigDao;

    @Resource(name = "redisTemplate")
    private AdvancedCacheClient advancedCacheClient;

    @Override
    public void saveSignConfig(SignConfigEntity entity) {
        // A missing app id is rejected before any DAO call, since both the lookup and the cache
        // key depend on it.
        if (entity.getAppId() == null){
            throw new CodeRuntimeException("更新签到配置必须指定AppId");
        }

        SignConfigEntity old = signConfigDao.findByAppId(entity.getAppId());

        // findSignConfigByAppId never caches a missing config, so only the update branch clears
        // the key.
        if(Objects.equal(null , old)){
            signConfigDao.insert(entity);
        } else {
            signConfigDao.update(entity);
            clearSignConfigInCache(entity.getAppId());
        }
    }

    @Override
    public SignConfigEntity findSignConfigByAppId(Long appId) {
        SignConfigEntity entity = getSignConfigInCache(appId);
        // A cache miss falls through to the DAO. A null DAO result is returned without being
        // cached, so each lookup for an app with no config reaches the DAO.
        if(entity == null){
            entity = signConfigDao.findByAppId(appId);
            setSignConfigInCache(entity);
        }

        return entity;
    }

    private static String getMemKey(Long appId) {
        // The key is the K002 prefix followed by the app id, so appId 42 gives K002 + "42". A null
        // appId goes through String.valueOf(Object) and yields the suffix "null".
        return RedisKeyFactory.K002 + String.valueOf(appId);
    }

    private SignConfigEntity getSignConfigInCache(Long appId){
        return (SignConfigEntity) advancedCacheClient.get(getMemKey(appId));
    }

    private void setSignConfigInCache(SignConfigEntity config){
        if(config == null){
            return;
        }
        advancedCacheClient.set(getMemKey(config.getAppId()), config, 120, TimeUnit.SECONDS);
    }

    /**
     * This takes a primitive long, so the boxed appId is unboxed at the call. saveSignConfig has
     * already ruled out null.
     */
    private void clearSignConfigInCache(long appId){
        advancedCacheClient.remove(getMemKey(appId));
    }
}
