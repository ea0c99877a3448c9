package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerLevelUpdateParam;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 用户服务
 */
@AdvancedFeignClient
public interface RemoteConsumerService {

    /**
     * 获得用户信息
     * @param consumerId
     * @return
     */
    ConsumerDto find(Long consumerId);

    /**
     * 根据用户id批量查询用户信息.
     * @param consumerIds
     * @return
     */
    List<ConsumerDto> findAllByIds(List<Long> consumerIds);

    /**
     * 批量查询用户id(根据应用侧id)
     * @param appId
     * @param partnerUserIds
     * @return
     */
    List<ConsumerDto> findAllByPartnerUserIds(Long appId, List<String> partnerUserIds);

    /**
     * 获得用户信息
     * @param appId
     * @param consumerId
     * @return
     */
    List<ConsumerDto> findByConsumerIds(Long appId, List<Long> consumerId);

    /**
     * 通过用户id获得用户信息
     * @param appId
     * @param partnerUserId
     * @return
     */
    ConsumerDto findByAppAndPartnerUserId(Long appId, String partnerUserId);

    /**
     * 使用用户id查合作方的userId
     * @param appId
     * @param appuserId
     * @return
     */
    String findPartnerUserIdByConsumerId(Long appId, Long appuserId);

    /**
     * 添加consumer(如果存在，返回consumer)
     * @param consumer
     * @return
     */
    ConsumerDto insert(ConsumerDto consumer);

    /**
     * 重置用户积分
     * @param consumerId
     * @param credits
     * @return
     */
    int updateCredits(Long consumerId, Long credits);

    /**
     * 加用户积分
     * @param consumerId
     * @param credits 需要修改的积分，可正可负
     * @return
     */
    int increaseCredits(Long consumerId, Long credits);

    /**
     * 减用户积分
     * @param consumerId
     * @param credits
     * @return
     */
    int decrementCredits(Long consumerId, Long credits);

    /**
     * 更新自动登录参数
     * @param consumerId
     * @param appId
     * @param participateKey 拾联授权登录参数
     * @param providerVersion
     * @param liangguoAuthToken
     * @param generateTimestamp
     */
    int updateAutologinParams(Long consumerId,Long appId, String participateKey,String providerVersion,
                              String liangguoAuthToken,Integer generateTimestamp);

    /**
     * 设置未读消息数量
     * @param consumerId
     * @param unreadMessageCount
     */
    int updateUnreadCount(Long consumerId, int unreadMessageCount);

    /**
     *  更新最近一次兑换时通知地址
     * @param consumerId
     * @param uid
     * @param appName
     * @return
     */
    int updateLastAlipay(Long consumerId, String uid, String appName);

    /**
     *  更新用户最近一次收货地址
     * @param consumerId
     * @param address
     * @param consignee
     * @param phone
     * @param province
     * @param city
     * @param district
     * @return
     */
    int updateAddress(Long consumerId, String address, String consignee, String phone, String province, String city, String district);

    /**
     * 更新最近一次输入手机号码
     * @param consumerId
     * @param lastPhone
     * @return
     */
    int updateLastPhone(Long consumerId, String lastPhone);

    /**
     * 更新用户最近一次输入QQ
     * @param consumerId
     * @param lastQq
     * @return
     */
    int updateLastQq(Long consumerId, String lastQq);

    /**
     * 插入用户的一个扩展属性，每个用户的扩展属性总共最多为20个。如果这个属性的key已经存在，则覆盖原来的值
     *
     * @param consumerId  用户id
     * @param key         属性名，最长20个字符
     * @param value       属性值，最长200个字符
     * @return 插入是否成功
     */
    DubboResult<Integer> updateExtra(Long consumerId, String key, String value);

    /**
     *  获取用户的一个扩展属性
     *
     * @param consumerId 用户id
     * @param key 属性名，最长20个字符
     * @return 返回属性值
     */
    DubboResult<String> findExtra(Long consumerId, String key);

    /**
     * 插入用户的多个扩展属性，每个用户的扩展属性总共最多为20个
     * 如果多个属性中有已经存在的，则覆盖原来的值
     *
     * @param consumerId 用户id
     * @param extras 扩展属性的map，key、value说明同上述updateExtra方法
     * @return 返回插入是否成功
     */
    DubboResult<Integer> updateExtras(Long consumerId, Map<String, String> extras);

    /**
     *  获取用户多个扩展属性
     * @param consumerId 用户id
     * @param keys 扩展属性名的set
     * @return 返回一个包含所有属性名和属性值的map
     */
    DubboResult<Map<String,String>> findExtras(Long consumerId, Set<String> keys);


    /**
     * consumer_wide 新用户判断
     */
    Boolean wasNewUser(Long consumerId);

    /**
     * 根据partnerUserId 拿取consumerId
     *
     * @param appId
     * @param partnerUserId
     * @return
     */
    Long findByPartnerUserId(Long appId, String partnerUserId);

    /**
     * 根据Id修改partnerUserId和mapConsumerId
     *
     * @param id
     * @param mapConsumerId
     * @param partnerUserId
     * @return
     */
    Integer updateMapConsumerPartnerUserIdById(Long id, Long mapConsumerId, String partnerUserId);


    /**
     * 根据Id修改partnerUserId
     *
     * @param id
     * @param partnerUserId
     * @return
     */
    Integer updateConsumerPartnerUserIdById(Long id, String partnerUserId);


    /**
     * Batch counterpart of batchUpdateLevelNoTransaction; returns an Integer where that method
     * returns Void.
     */
    Integer batchUpdateLevel(List<ConsumerLevelUpdateParam> list);


    /**
     * 使用此请提前处理事务
     * @param list
     */
    Void batchUpdateLevelNoTransaction(List<ConsumerLevelUpdateParam> list);

    /**
     * 根据partnerUserId分页查询consumerId
     * @param appId
     * @param partnerUserId
     * @param startTime
     * @param endTime
     * @param pageNo
     * @param pageSize
     * @return
     */
    public Page<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, Integer pageNo, Integer pageSize);

}
