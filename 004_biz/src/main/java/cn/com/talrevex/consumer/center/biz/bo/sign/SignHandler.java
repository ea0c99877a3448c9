/*
 * Base for the sign-in strategies selected by sign type. Subclasses compute the sign-in result,
 * the consumer's displayed sign-in state and the projected future days. This class supplies the
 * shared streak test and a default record for consumers who have none.
 */
package cn.com.talrevex.consumer.center.biz.bo.sign;

import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.wolf.utils.DateUtils;

import com.google.common.base.Objects;

import java.util.Date;
import java.util.List;

/**
 * 签到处理类(抽象类，每个签到方式都会实现方法)
 */
public abstract class SignHandler {

    /**
     * 提供签到的相关信息
     * @param signConfig 签到配置
     * @param record 用户签到信息
     * @return 用户签到信息
     */
    public abstract ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig,SignRecordDto record);


    /**
     * 进行签到操作
     * @param signConfig
     * @param consumerId
     * @return 签到结果
     */
    public abstract SignResultDto doSignIn(SignConfigEntity signConfig, Long consumerId) throws BiznessException;

    /**
     * 根据用户签到记录和app签到配置判断是否为连续签到
     * @param signConfig app签到配置
     * @param record 用户签到信息
     * @return true 连续签到 false 非连续签到
     */
    protected Boolean isContinuous(SignConfigEntity signConfig,SignRecordDto record){
        if(record == null){
            return false;
        }
        // A record from a different sign type never continues, so changing the app's strategy
        // breaks the streak.
        if(!Objects.equal(signConfig.getSignType(),record.getSignType())){
            return false;
        }
        Date yesterday = new Date(new Date().getTime() - 24 * 3600 * 1000L);
        // Both dates are truncated to the day, so the streak holds if the last sign-in was
        // yesterday or earlier today; a last sign-in two days ago returns false.
        yesterday = DateUtils.getDayDate(yesterday);
        if(Objects.equal(DateUtils.getDayDate(record.getEndSignDay()),yesterday)
                || Objects.equal(DateUtils.getDayDate(record.getEndSignDay()),
                DateUtils.getDayDate(new Date()))){
            return true;
        }
        return false;
    }

    /**
     * 设置默认的签到记录
     * @param signConfig app签到配置
     * @param consumerId 用户id
     * @return 默认的签到记录
     */
    public SignRecordDto getDefaultRecord(SignConfigEntity signConfig,Long consumerId){
        SignRecordDto record = new SignRecordDto();
        record.setSignType(signConfig.getSignType());
        record.setAppId(signConfig.getAppId());
        record.setConsumerId(consumerId);
        record.setFirstSignDay(new Date());
        Date yesterday = new Date(new Date().getTime() - 24 * 3600 * 1000L);
        // The end day is set to yesterday and the sign days to 0, so with its matching type
        // isContinuous returns true for this fresh record while its count is still 0.
        record.setEndSignDay(yesterday);
        record.setSignDay(0);
        return record;
    }

    /**
     * 根据用户签到的记录获取将来的记录信息
     * @param info
     * @return
     */
    public abstract List<SignHistoryDto> getFeatureSignInfos(SignFeatureParams info);
}
