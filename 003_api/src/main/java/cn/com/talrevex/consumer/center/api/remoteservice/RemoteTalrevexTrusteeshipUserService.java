/*
 * Remote client for trusteeship users, keyed by app ID plus user ID. It finds and completes
 * initial users, lists and counts users by condition, and adds, subtracts or syncs credits. The
 * add and subtract calls report outstanding work through a process DTO rather than a plain result.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.TalrevexTrusteeshipUserDto;
import cn.com.talrevex.consumer.center.api.dto.TalrevexTrusteeshipUserProcessDto;
import cn.com.talrevex.consumer.center.api.paramQuery.trusteeshipuser.UserParam;

import java.util.List;

/**
 * 托管用户信息API
 **/
@AdvancedFeignClient
public interface RemoteTalrevexTrusteeshipUserService {

    TalrevexTrusteeshipUserDto findInitUserByAppIdUid(Long appId, String uid);

    Boolean completeInitUser(TalrevexTrusteeshipUserDto user);

    List<TalrevexTrusteeshipUserDto> findListByCondition(UserParam param);

    Integer countByCondition(UserParam param);

    TalrevexTrusteeshipUserDto findUserByAppIdUid(Long appId, String userId);

    /**
     * The returned DTO carries needProcessFlag and needProcessCredits, so callers can tell whether
     * part of the amount remains to be handled.
     */
    TalrevexTrusteeshipUserProcessDto addCredits(Long appId,String userId,Long credits);

    TalrevexTrusteeshipUserProcessDto subCredits(Long appId, String userId, Long credits);

    /**
     * Sends credits, frozen credits and initiated credits together in one call.
     */
    Boolean syncCredits(Long appId, String uid, Long credits,
                        Long frozenCredits, Long initiatedCredits);
}
