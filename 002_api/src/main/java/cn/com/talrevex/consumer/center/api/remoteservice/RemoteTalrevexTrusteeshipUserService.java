/*
 * Remote contract, declared as a Feign client, for trusteeship users keyed by app. It covers
 * lookup by appId and uid, UserParam condition queries for lists and counts, and user
 * initialisation. It also covers credit additions and subtractions for a single user, and batch
 * imports that add or subtract across a list of DTOs. Write operations return Boolean.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.TalrevexTrusteeshipUserDto;
import cn.com.talrevex.consumer.center.api.paramQuery.trusteeshipuser.UserParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteTalrevexTrusteeshipUserService {

    TalrevexTrusteeshipUserDto findInitUserByAppIdUid(Long appId, String uid);

    Boolean completeInitUser(TalrevexTrusteeshipUserDto updateInitedUserCmd);

    List<TalrevexTrusteeshipUserDto> findListByCondition(UserParam userParam);

    Integer countByCondition(UserParam userParam);

    Boolean initUser(Long appId, String uid, Long consumerId, Integer rank, Long remoteCreditUsed);

    /**
     * Identifies the user by appId and partnerUserId, whereas initUser takes a uid.
     */
    Boolean addCredits(Long appId, String partnerUserId, Long credits);

    Boolean subCredits(Long appId, String partnerUserId, Long credits);

    Boolean importAdd(List<TalrevexTrusteeshipUserDto> talrevexTrusteeshipUserDtos);

    Boolean importSub(List<TalrevexTrusteeshipUserDto> talrevexTrusteeshipUserDtos);

}
