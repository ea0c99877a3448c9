/*
 * Handles the looping sign-in kind, where the reward list in the config repeats once the streak
 * passes its end. getConsumerSignInfoDto builds the status a consumer sees from their stored
 * record. doSignIn writes the new streak back through SignRecordService. Both price a day through
 * getSignCredis, which indexes the comma list by the streak length before today's sign.
 */
package cn.com.talrevex.consumer.center.biz.bo.sign;

import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;
import cn.com.talrevex.wolf.utils.DateUtils;

import com.google.common.base.Splitter;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 循环签到
 */
@Service
public class CircleSignHandler extends SignHandler {

    @Autowired
    private SignRecordService signRecordService;
    /**
     * Guava splitters are immutable, so one instance serves every call; it trims entries and drops
     * empty ones, so "5, ,10" becomes [5, 10].
     */
    private Splitter spl = Splitter.on(",").trimResults().omitEmptyStrings();

    @Override
    public ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig, SignRecordDto record) {
        ConsumerSignInfoDto info = new ConsumerSignInfoDto();
        // Type 1 marks looping sign-in, the same code doSignIn stores on the record.
        info.setSignType(1);
        if (StringUtils.isBlank(signConfig.getSignCredits())) {
            info.setConfigError(true);
            return info;
        }
        Date now = new Date();
        Date lastSignTime = record.getEndSignDay();
        // A streak that the inherited isContinuous rejects counts as zero days.
        int signDay = isContinuous(signConfig, record) ? record.getSignDay() : 0;
        info.setSignDay(signDay);
        if (DateUtils.getDayDate(lastSignTime).before(DateUtils.getDayDate(now))) {
            info.setCanSign(true);
        } else {
            // Today is already signed, so the stored count includes today; stepping back one makes
            // credits show what today paid and nextCredits what tomorrow pays.
            signDay--;
            info.setCanSign(false);
        }
        info.setCredits(getSignCredis(signConfig, signDay));
        info.setNextCredits(getSignCredis(signConfig, signDay + 1));
        return info;
    }

    @Override
    public SignResultDto doSignIn(SignConfigEntity signConfig, Long consumerId) throws BiznessException {
        SignResultDto result = new SignResultDto();
        SignRecordDto record = signRecordService.findByConsumerId(consumerId);
        int curreyDay = 0;
        if (isContinuous(signConfig, record)) {
            // The streak before this sign is the reward index, so a first sign gets the first list
            // entry.
            curreyDay = record.getSignDay();
        }
        Date now = new Date();
        if (record == null) {
            SignRecordDto insert = new SignRecordDto();
            insert.setSignDay(curreyDay + 1);
            insert.setSignType(1);
            insert.setConsumerId(consumerId);
            insert.setAppId(signConfig.getAppId());
            insert.setFirstSignDay(now);
            insert.setEndSignDay(now);
            signRecordService.insert(insert);
        } else {
            SignRecordDto update = new SignRecordDto();
            update.setSignType(1);
            update.setConsumerId(consumerId);
            update.setId(record.getId());
            update.setEndSignDay(now);
            update.setSignDay(curreyDay + 1);
            signRecordService.update(update);
        }
        result.setDayNum(curreyDay + 1);
        result.setCredits(getSignCredis(signConfig, curreyDay));
        return result;
    }

    private Integer getSignCredis(SignConfigEntity signConfig, Integer signDay) {
        if (StringUtils.isBlank(signConfig.getSignCredits())) {
            return 0;
        }
        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        // Wraps around the list: with "5,10,20" and a streak of 4, index 4 % 3 = 1 gives 10.
        int index = signDay % credisList.size();
        return Integer.valueOf(credisList.get(index));
    }
}
