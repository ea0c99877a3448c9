/*
 * Declares the consumer account operations: lookup by id, by a batch of ids, or by app plus
 * partner user id, creation, and single-purpose updates to credits, auto-login fields, unread
 * message count and remembered Alipay, address, QQ and phone values. Each update takes the
 * consumer id first and returns an int count. ConsumerServiceImpl evicts its cached copy of the
 * consumer after every update, so a later find reloads from the store.
 */
package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerLevelUpdateParam;

import java.util.Date;
import java.util.List;

public interface ConsumerService {
    /**
     * 根据ID获取用户对象
     *
     * @param consumerId
     * @return
     */
    ConsumerDto find(Long consumerId);

    /**
     * ConsumerServiceImpl resolves each id one at a time through find and drops ids that have no
     * consumer. The result can therefore be shorter than the input, follows the input order and
     * never holds nulls.
     */
    List<ConsumerDto> findAllByIds(List<Long> ids);

    /**
     * 通过App和合作商的用户ID, 获取用户对象
     *
     * @param appId
     * @param partnerUserId
     * @return
     */
    ConsumerDto findByAppAndPartnerUserId(Long appId, String partnerUserId);

    /**
     * 插入一条用户记录
     *
     * @param consumer
     * @return
     */
    ConsumerDto insert(ConsumerDto consumer);

    /**
     * 更新用户可用积分
     *
     * @param consumerId
     * @param credits
     * @return
     */
    int updateCredits(Long consumerId, Long credits);

    /**
     * 增加用户可用积分
     *
     * @param consumerId
     * @param credits
     * @return
     */
    int increaseCredits(Long consumerId, Long credits);

    /**
     * 自减可用积分
     *
     * @param consumerId
     * @param credits
     * @return
     */
    int decrementCredits(Long consumerId, Long credits);

    /**
     * 更新自动登录相关的参数
     *
     * @param consumerId
     * @param credits
     * @param alipay
     * @param qq
     * @param phone
     * @param vipLevel
     * @return
     */
    int updateAutologinParams(Long consumerId, Long credits, String alipay, String qq, String phone, Integer vipLevel);

    /**
     * C端消息更新
     *
     * @param consumerId
     * @param count
     * @return
     */
    int updateUnreadCount(Long consumerId, int count);

    /**
     * 记忆上次支付宝账号
     *
     * @param consumerId
     * @param lastAlipay
     * @param lastRealname
     * @return
     */
    int updateLastAlipay(Long consumerId, String lastAlipay, String lastRealname);

    /**
     * 记忆上次收货地址
     *
     * @param consumerId
     * @param addrName
     * @param addrProvince
     * @param addrCity
     * @param addrArea
     * @param addrDetail
     * @param addrPhone
     * @return
     */
    int updateAddress(Long consumerId, String addrName, String addrProvince, String addrCity, String addrArea, String addrDetail, String addrPhone);

    /**
     * 记忆上次qq充值
     *
     * @param consumerId
     * @param lastQq
     * @return
     */
    int updateLastQq(Long consumerId, String lastQq);

    /**
     * 记忆上次手机充值
     *
     * @param consumerId
     * @param lastPhone
     * @return
     */
    int updateLastPhone(Long consumerId, String lastPhone);

    /**
     * 根据App下的第三方用户id查找用户id
     *
     * @param appId
     * @param partnerUserId
     * @return
     */
    Long findByPartnerUserId(Long appId, String partnerUserId);

    /**
     * 修改用户在App映射表中的用户id和第三方用户id
     *
     * @param id
     * @param consumerId
     * @param partnerUserId
     * @return
     */
    int updateMapConsumerPartnerUserIdById(Long id, Long consumerId, String partnerUserId);

    /**
     * 修改用户的第三方用户id, 映射表随之修改
     *
     * @param id
     * @param partnerUserId
     * @return
     */
    int updateConsumerPartnerUserIdById(Long id, String partnerUserId);

    /**
     * 在一个事务中批量更新用户等级
     *
     * @param list
     * @return
     */
    int batchUpdateLevel(List<ConsumerLevelUpdateParam> list);

    /**
     * 批量更新用户等级, 不开事务
     *
     * @param list
     * @return
     */
    int batchUpdateLevelNoTransaction(List<ConsumerLevelUpdateParam> list);

    /**
     * 分页查询App的用户id
     *
     * @param appId
     * @param partnerUserId
     * @param startTime
     * @param endTime
     * @param pageNo 从1开始
     * @param pageSize
     * @return
     */
    Page<Long> listCidByPage(Long appId, String partnerUserId, Date startTime, Date endTime, int pageNo, int pageSize);
}
