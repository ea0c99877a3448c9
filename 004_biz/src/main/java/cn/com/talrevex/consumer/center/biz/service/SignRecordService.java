package cn.com.talrevex.consumer.center.biz.service;

import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;

/**
 * 签到记录服务.
 */
public interface SignRecordService {

    /**
     * 通过consumerid查找签到记录.
     *
     * @param consumerId 用户id.
     * @return 签到信息.
     */
    SignRecordDto findByConsumerId(Long consumerId);

    /**
     * 插入签到记录.
     *
     * @param signRecord dto对象.
     * @return dto对象.
     */
    SignRecordDto insert(SignRecordDto signRecord);

    /**
     * 更新签到记录.
     *
     * @param signRecord dto对象.
     * @return 被更新的行数.
     */
    Integer update(SignRecordDto signRecord);
}
