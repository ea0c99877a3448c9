/*
 * Handles the continuous sign-in kind, where each further day in a streak pays the next value in
 * the config's comma list, and the last value repeats once the streak runs past it.
 * getConsumerSignInfoDto reports status from a stored record. doSignIn writes the new streak
 * through SignRecordService. Both price a day through getSignCredis, which is indexed by the
 * streak length before today's sign.
 */
package cn.com.talrevex.consumer.center.biz.bo.sign;

import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;
import cn.com.talrevex.wolf.utils.DateUtils;

import com.alibaba.fastjson.JSON;
import com.google.common.base.Splitter;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 连续签到
 */
@Service
public class ContinueSignHandler extends SignHandler {

    private static final Logger log = LoggerFactory.getLogger(ContinueSignHandler.class);

    @Autowired
    private SignRecordService signRecordService;
    /**
     * One immutable Guava splitter is shared by all calls; it trims entries and skips empty ones.
     */
    private Splitter spl = Splitter.on(",").trimResults().omitEmptyStrings();


    @Override
    public ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig, SignRecordDto record) {
        ConsumerSignInfoDto info = new ConsumerSignInfoDto();
        // Type 0 marks continuous sign-in, matching what doSignIn stores.
        info.setSignType(0);
        if (StringUtils.isBlank(signConfig.getSignCredits())) {
            info.setConfigError(true);
            return info;
        }
        Date now = new Date();
        Date lastSignTime = record.getEndSignDay();
        // A streak that isContinuous rejects restarts at zero days.
        int signDay = isContinuous(signConfig, record) ? record.getSignDay() : 0;
        info.setSignDay(signDay);
        if (DateUtils.getDayDate(lastSignTime).before(DateUtils.getDayDate(now))) {
            info.setCanSign(true);
        } else {
            // When today is already signed, the stored count includes it, so one is taken off:
            // credits then shows today's payout and nextCredits tomorrow's.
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
            curreyDay = record.getSignDay();
        }
        Date now = new Date();
        // With no record yet, a row is inserted with first and last sign day both set to now;
        // otherwise the update carries only the id, type, consumer, last day and new count.
        if (record == null) {
            SignRecordDto insert = new SignRecordDto();
            insert.setSignDay(curreyDay + 1);
            insert.setSignType(0);
            insert.setConsumerId(consumerId);
            insert.setAppId(signConfig.getAppId());
            insert.setFirstSignDay(now);
            insert.setEndSignDay(now);
            signRecordService.insert(insert);
        } else {
            SignRecordDto update = new SignRecordDto();
            update.setSignType(0);
            update.setConsumerId(consumerId);
            update.setId(record.getId());
            update.setEndSignDay(now);
            update.setSignDay(curreyDay + 1);
            signRecordService.update(update);
        }
        result.setDayNum(curreyDay + 1);
        // Credits use the count before this sign, so day one pays list entry 0.
        result.setCredits(getSignCredis(signConfig, curreyDay));
        return result;
    }

    private Integer getSignCredis(SignConfigEntity signConfig, Integer signDay) {
        if (StringUtils.isBlank(signConfig.getSignCredits())) {
            return 0;
        }
        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        // Clamps to the last entry: with "5,10,20", a streak of 7 gives index 2, paying 20.
        int index = signDay >= credisList.size() ? credisList.size() - 1 : signDay;
        // Reached when signDay is negative or the list is empty, as with a config of only commas,
        // where size - 1 is -1.
        if (index < 0) {
            log.warn("index value is invalid! signConfig={}, signDay={}", JSON.toJSONString(signConfig), signDay);
            return 0;
        }
        return Integer.valueOf(credisList.get(index));
    }
}
