/*
 * Remote client for consumer records. It covers lookups by consumer ID or by app plus partner user
 * ID, creation and batch insert, single-field updates (credits, autologin parameters, unread
 * count, address and contact fields), typed extra data, batch level updates and paged ID listing.
 * Return shapes differ: some methods return plain values or DTOs, while others wrap them in
 * DubboResult that callers must unwrap. Only find and updateExtra declare their own thread pool
 * settings.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixCommand;
import cn.com.talrevex.boot.netflix.feign.hystrix.FeignHystrixProperty;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerLevelUpdateParam;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

@AdvancedFeignClient
public interface RemoteConsumerService {

    /**
     * Runs in pool consumer-extre-pool with 200 core threads and a 10000 ms timeout. The same key
     * is used by updateExtra here and by RemoteConsumerExtraService.findAllByConsumerIds, which
     * declares 150 core threads.
     */
    @FeignHystrixCommand(threadPoolKey = "consumer-extre-pool")
    @FeignHystrixProperty.FeignHystrixPropertys({
                    @FeignHystrixProperty(name = "coreSize", value = "200"),
                    @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "10000")
    })
    ConsumerDto find(Long consumerId);

    /**
     * Looks up by consumer IDs alone, with no app scope, unlike findByConsumerIds below.
     */
    List<ConsumerDto> findAllByIds(List<Long> consumerIds);

    /**
     * Partner user IDs are only meaningful within an app, so the appId is required to resolve
     * them.
     */
    List<ConsumerDto> findAllByPartnerUserIds(Long appId, List<String> partnerUserIds);

    /**
     * Same lookup by consumer IDs as findAllByIds, but restricted to one app.
     */
    List<ConsumerDto> findByConsumerIds(Long appId, List<Long> consumerIds);

    /**
     * Single-user form of findAllByPartnerUserIds.
     */
    ConsumerDto findByAppAndPartnerUserId(Long appId, String partnerUserId);

    /**
     * Reverse of findByAppAndPartnerUserId, returning only the partner user ID string.
     */
    String findPartnerUserIdByConsumerId(Long appId, Long consumerId);

    ConsumerDto insert(ConsumerDto consumerDto);


    /**
     * updateCredits, increaseCredits and decrementCredits share the same signature, a consumer ID
     * and a credits amount, and return a plain int.
     */
    int updateCredits(Long id, Long credits);

    int increaseCredits(Long id, Long credits);

    int decrementCredits(Long id, Long credits);

    /**
     * Writes all autologin fields together in one call, so callers must supply the salt, nonce,
     * extra and type values as a set.
     */
    int updateAutologinParams(Long id, Long appId, String salt, String nonce, String extra, Integer autologinType);

    int updateUnreadCount(Long id, int leaveMsgCount);

    int updateLastAlipay(Long id, String account, String userName);

    /**
     * Takes the whole address at once: province, city and district codes, street address, receiver
     * name and mobile.
     */
    int updateAddress(Long id, String provinceCode, String cityCode, String districtCode, String address, String receiverName, String receiverMobile);

    int updateLastPhone(Long id, String lastPhone);

    int updateLastQq(Long id, String lastQq);

    /**
     * Uses the same pool, core size and timeout settings as find.
     */
    @FeignHystrixCommand(threadPoolKey = "consumer-extre-pool")
    @FeignHystrixProperty.FeignHystrixPropertys({
            @FeignHystrixProperty(name = "coreSize", value = "200"),
            @FeignHystrixProperty(name = "execution.isolation.thread.timeoutInMilliseconds", value = "10000")
    })
    DubboResult<Integer> updateExtra(Long consumerId, String type, String json);


    /**
     * Reads one extra value by type; findExtras below reads several types in one call.
     */
    DubboResult<String> findExtra(Long consumerId, String type);

    /**
     * The map is keyed by type, so each type is written at most once per call.
     */
    DubboResult<Integer> updateExtras(Long consumerId, Map<String, String> extras);

    /**
     * Types are passed as a Set, so a type cannot be requested twice.
     */
    DubboResult<Map<String, String>> findExtras(Long consumerId, Set<String> types);

    /**
     * 判断是否是新用户
     *
     * @param consumerId
     * @return
     */
    Boolean wasNewUser(Long consumerId);


    /**
     * 根据App下的第三方用户id查找兑吧统一id
     *
     * @param appId
     * @param idMark
     * @return
     */
    public Long findByPartnerUserId(Long appId, String idMark);

    /**
     * 根据id更新当前有映射关系conusmer的第三方用户id
     *
     * @param id            Consumer主键id
     * @param conusmerId    兑吧统一id
     * @param comsumerIdMap 原映射第三方用户id
     * @return 更新成功条数
     */
    public Integer updateMapConsumerPartnerUserIdById(Long id, Long conusmerId, String comsumerIdMap);

    /**
     * 更新consumer第三方用户id
     *
     * @param id             Consumer主键id
     * @param partnerUserId  更换后的第三方用户id
     * @return 更新成功条数
     */
    public Integer updateConsumerPartnerUserIdById(Long id, String partnerUserId);


    /**
     * 批量更新用户等级
     * @param consumerLevelUpdateParams
     * @return
     */
    Integer batchUpdateLevel(List<ConsumerLevelUpdateParam> consumerLevelUpdateParams);

    /**
     * 批量更新用户等级
     * @param consumerLevelUpdateParams
     * @return
     */
    Void batchUpdateLevelNoTransaction(List<ConsumerLevelUpdateParam> consumerLevelUpdateParams);

    /**
     * 按照条件批量查询用户id
     * @param appId
     * @param partnerUserId
     * @param startTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    Page<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, Integer pageNo, Integer pageSize);

    /**
     * 批量插入
     *
     * @param consumers 消费者记录
     * @param appId 每次调用批量插入接口的appId相同
     */
    void batchInsert(List<ConsumerDto> consumers, Long appId);

    }
