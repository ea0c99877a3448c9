/*
 * Handles the custom sign-in kind, type 2, where the status sent back is just a page address from
 * the config and no credits are paid. doSignIn still keeps the streak count on the consumer's
 * record through SignRecordService.
 */
package cn.com.talrevex.consumer.center.biz.bo.sign;

import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;

import com.google.common.base.Objects;

import java.util.Date;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class CustomSignHandler extends SignHandler {

    @Autowired
    private SignRecordService signRecordService;

    @Override
    public ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig, SignRecordDto record) {
        ConsumerSignInfoDto info = new ConsumerSignInfoDto();
        info.setSignType(2);
        // The config must carry a page address and itself be typed 2; otherwise the status is
        // flagged as a config error with nothing else set.
        if (StringUtils.isBlank(signConfig.getSignInfoUrl()) || !Objects.equal(2, signConfig.getSignType())) {
            info.setConfigError(true);
            return info;
        }
        // Signing is always offered here; the stored record is not read, so no already-signed
        // check is made.
        info.setCanSign(true);
        info.setSignInfoUrl(signConfig.getSignInfoUrl());
        return info;
    }

    @Override
    public SignResultDto doSignIn(SignConfigEntity signConfig, Long consumerId) throws BiznessException {
        SignResultDto result = new SignResultDto();
        SignRecordDto record = signRecordService.findByConsumerId(consumerId);
        int curreyDay = 0;
        if (isContinuous(signConfig, record)) {
            curreyDay = record.getSignDay();
        }
        Date now = new Date();
        // A missing record gets a new row with first and last sign day set to now; an existing one
        // is updated by id with the new count.
        if (record == null) {
            SignRecordDto insert = new SignRecordDto();
            insert.setSignDay(curreyDay + 1);
            insert.setSignType(2);
            insert.setConsumerId(consumerId);
            insert.setAppId(signConfig.getAppId());
            insert.setFirstSignDay(now);
            insert.setEndSignDay(now);
            signRecordService.insert(insert);
        } else {
            SignRecordDto update = new SignRecordDto();
            update.setSignType(2);
            update.setId(record.getId());
            update.setEndSignDay(now);
            update.setConsumerId(consumerId);
            update.setSignDay(curreyDay + 1);
            signRecordService.update(update);
        }

        // dayNum still carries the new streak length, but credits are always zero for this kind.
        result.setDayNum(curreyDay + 1);
        result.setCredits(0);
        return result;
    }
}
