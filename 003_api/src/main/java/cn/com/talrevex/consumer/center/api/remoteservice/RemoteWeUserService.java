/*
 * Declares remote user queries. A paged list and a total count take the same UserQueryParams, and
 * other lookups match an app key with one or several open ids.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.WeUserDto;
import cn.com.talrevex.consumer.center.api.paramQuery.UserQueryParams;

import java.util.List;

@AdvancedFeignClient
public interface RemoteWeUserService {

    public List<WeUserDto> findUserListByPage(UserQueryParams params);

    public List<WeUserDto> findListByOpenId(String appKey, List<String> openIds);

    Long findUserCount(UserQueryParams queryParams);

    WeUserDto getByAppKeyAndOpenId(String appKey, String wxOpenId);
}
