package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.UserInitializeInfoDto;
import cn.com.talrevex.consumer.center.api.paramQuery.InitializeParam;

import java.util.List;

/**
 * Feign client for user initialization info, looked up by app id with partner uid or by record id.
 */
@AdvancedFeignClient
public interface RemoteUserInitializeInfoService {

    /**
     * 根据合作方用户Id查询用户初始化信息
     * @param appId
     * @param partnerUid
     * @return
     */
    UserInitializeInfoDto findByPartnerUid(Long appId, String partnerUid);

    /**
     * 根据id更新用户初始化信息
     * @param userInitializeInfoDto
     * @return
     */
    Integer updateById(UserInitializeInfoDto userInitializeInfoDto);

    /**
     * 根据id删除用户初始化信息
     * @param id
     * @return
     */
    Integer deleteById(Long id);

    /**
     * 批量新增用户初始化信息
     * @param list
     * @return
     */
    Integer batchInsert(List<UserInitializeInfoDto> list);

    /**
     * 根据id，通过keys、avatar、nickName、balance批量更新用户初始化信息
     * @param list
     * @return
     */
    Integer batchUpdate(List<UserInitializeInfoDto> list);

    /**
     * 新增一条用户初始化信息(用于商务导入)
     * @param userInitializeInfoDto
     * @return
     */
    Long insert(UserInitializeInfoDto userInitializeInfoDto);

    /**
     * 通过条件查询用户初始化信息
     * @param initializeParam
     * @return
     */
    List<UserInitializeInfoDto> listByParam(InitializeParam initializeParam);

    /**
     * Looks up initialization info for many partner user ids under one app; listByParam and
     * listByPage cover filtered and paged queries.
     */
    List<UserInitializeInfoDto> listByAppIdAndUids(Long appId, List<String> partnerUserIds);

    /**
     * 分页查询用户初始化信息
     * @param userInitializeInfoDto
     * @return
     */
    Page<UserInitializeInfoDto> listByPage(InitializeParam userInitializeInfoDto);

    /**
     * 分页查询未初始化的用户信息
     * @param initializeParam
     * @return
     */
    Page<UserInitializeInfoDto> listUninitByPage(InitializeParam initializeParam);

}
