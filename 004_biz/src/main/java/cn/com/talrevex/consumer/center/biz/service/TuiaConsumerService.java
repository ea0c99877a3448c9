/*
 * Declares lookup of a TuiaConsumerDto by app id plus partner user id, and insertion of a new
 * record, which returns the inserted DTO.
 */
package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.api.dto.TuiaConsumerDto;

public interface TuiaConsumerService {

    /**
     * 通过App和合作商的用户ID, 获取用户对象
     *
     * @param appId
     * @param partnerUserId
     * @return
     */
    TuiaConsumerDto findByAppIdAndPartnerUserId(Long appId, String partnerUserId);
    
    /**
     * 插入一条用户记录
     *
     * @param tuiaConsumer
     * @return
     */
    TuiaConsumerDto insert(TuiaConsumerDto tuiaConsumer);
}
