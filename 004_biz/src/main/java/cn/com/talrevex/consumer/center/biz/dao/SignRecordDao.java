/*
 * Declares reading, inserting and updating a consumer's sign-in record, where each consumer id
 * looks up a single record.
 */
package cn.com.talrevex.consumer.center.biz.dao;

import cn.com.talrevex.consumer.center.biz.entity.sign.SignRecordEntity;

public interface SignRecordDao {

    /**
     * 通过用户ID查询签到信息
     * @param consumerId
     * @return
     */
    SignRecordEntity findByConsumerId(Long consumerId);


    Integer insert(SignRecordEntity signRecordEntity);

    Integer update(SignRecordEntity signRecordEntity);

}
