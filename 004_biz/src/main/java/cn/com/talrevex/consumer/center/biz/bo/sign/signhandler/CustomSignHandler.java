/*
 * Handles check-ins whose display is delegated to a configured URL, so the info DTO carries only
 * that URL and never reads credits or the record. doSignIn still keeps the same streak bookkeeping
 * as the credit-based handlers, inserting or updating the consumer's record through
 * SignRecordService with the incremented count. It always awards 0 credits, and no preview days
 * are offered.
 */
package cn.com.talrevex.consumer.center.biz.bo.sign.signhandler;

import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.biz.bo.sign.SignFeatureParams;
import cn.com.talrevex.consumer.center.biz.bo.sign.SignHandler;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;

import com.google.common.base.Objects;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * 自定义签到
 */
@Service
public class CustomSignHandler extends SignHandler {

    @Autowired
    private SignRecordService signRecordService;

    @Override
    public ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig, SignRecordDto record) {
        ConsumerSignInfoDto info = new ConsumerSignInfoDto();
        // Type code 2 marks custom mode; the config itself must also carry type 2 and a non-blank
        // URL, or a configuration error is returned.
        info.setSignType(2);
        // 防御
        if (StringUtils.isBlank(signConfig.getSignInfoUrl()) || !Objects.equal(2, signConfig.getSignType())) {
            info.setConfigError(true);
            return info;
        }
        // 配置了自定义签到时直接跳转到自定义url
        info.setCanSign(true);
        // canSign is set whenever the config passes, without looking at the record or the last
        // sign day.
        info.setSignInfoUrl(signConfig.getSignInfoUrl());
        return info;
    }

    @Override
    public SignResultDto doSignIn(SignConfigEntity signConfig, Long consumerId) throws BiznessException {
        SignResultDto result = new SignResultDto();
        SignRecordDto record = signRecordService.findByConsumerId(consumerId);
        int curreyDay = 0;
        // The streak is carried over only when it is continuous; otherwise the stored count
        // restarts at 1.
        if (isContinuous(signConfig, record)) {
            curreyDay = record.getSignDay();
        }
        // 第几次签到
        Date now = new Date();
        if (record == null) {
            // 直接插入
            SignRecordDto insert = new SignRecordDto();
            insert.setSignDay(curreyDay + 1);
            insert.setSignType(2);
            insert.setConsumerId(consumerId);
            insert.setAppId(signConfig.getAppId());
            insert.setFirstSignDay(now);
            insert.setEndSignDay(now);
            this.signRecordService.insert(insert);
        } else {
            // 更新
            SignRecordDto update = new SignRecordDto();
            update.setSignType(2);
            // The update carries only id, type, end day, consumer and count; appId and the first
            // sign day are set only when a new record is inserted.
            update.setId(record.getId());
            update.setEndSignDay(now);
            update.setConsumerId(consumerId);
            update.setSignDay(curreyDay + 1);
            this.signRecordService.update(update);
        }
        result.setDayNum(curreyDay + 1);
        // The reward is fixed at 0, so no credits list is parsed in this mode.
        result.setCredits(0);
        return result;
    }

    @Override
    public List<SignHistoryDto> getFeatureSignInfos(SignFeatureParams params) {
        // Custom mode has no per-day rewards to preview; the returned empty list is immutable, so
        // callers cannot add to it.
        return Collections.emptyList();
    }

}
