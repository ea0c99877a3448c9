/*
 * Computes check-in rewards for a repeating cycle. A comma-separated credits list is read by
 * zero-based day index, wrapped with modulo, so after the last entry the rewards start again from
 * the first. getConsumerSignInfoDto builds display state from a given record. doSignIn loads the
 * record through SignRecordService, stores the incremented streak and returns the credits for the
 * day just signed, and getFeatureSignInfos previews upcoming days. All three read credits through
 * getSignCredis and use the inherited isContinuous check to keep the stored day count or restart
 * it from zero.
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
import cn.com.talrevex.wolf.utils.DateUtils;

import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * 周期性签到
 */
@Service
public class CircleSignHandler extends SignHandler {

    @Autowired
    private SignRecordService signRecordService;

    /**
     * Shared splitter that trims each entry and drops empty ones, so "5, ,10," yields [5, 10] and
     * the cycle length counts only real entries.
     */
    private Splitter spl = Splitter.on(",").trimResults().omitEmptyStrings();

    @Override
    public ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig, SignRecordDto record) {
        ConsumerSignInfoDto info = new ConsumerSignInfoDto();
        // Type code 1 marks the cyclic mode; doSignIn stores the same code on the record it
        // writes.
        info.setSignType(1);
        // 防御
        if (StringUtils.isBlank(signConfig.getSignCredits())) {
            // A blank credits string would leave nothing to index, so the info is flagged as a
            // configuration error and returned without any sign state.
            info.setConfigError(true);
            return info;
        }
        Date now = new Date();
        // record must be non-null here, since its end day is read without a check.
        Date lastSignTime = record.getEndSignDay();
        // 当前签到天数
        int signDay = isContinuous(signConfig, record) ? record.getSignDay() : 0;
        // The reported day count is taken before the decrement below, so it always shows the
        // stored streak.
        info.setSignDay(signDay);
        // Dates are compared at day granularity, so a sign-in on any earlier calendar day allows a
        // new one whatever the time of day.
        if (DateUtils.getDayDate(lastSignTime).before(DateUtils.getDayDate(now))) {
            info.setCanSign(true);
        } else {
            //当天已签到，展示积分为昨天第几天
            if (signDay > 0) {
                // The stored count already includes today, so stepping back one makes credits show
                // what today earned; with credits 5,10,15 and count 3 signed today, credits is 15
                // and nextCredits wraps to index 0, giving 5.
                signDay--;
            }
            info.setCanSign(false);
        }

        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        info.setCredits(getSignCredis(credisList, signDay));
        info.setNextCredits(getSignCredis(credisList, signDay + 1));
        info.setSignCycle(credisList.size());
        return info;
    }

    @Override
    public SignResultDto doSignIn(SignConfigEntity signConfig, Long consumerId) throws BiznessException {
        SignResultDto result = new SignResultDto();
        SignRecordDto record = signRecordService.findByConsumerId(consumerId);
        int curreyDay = 0;
        // curreyDay is the streak before this sign-in; it stays 0 when the streak is not
        // continuous, so the new count restarts at 1.
        if (isContinuous(signConfig, record)) {
            curreyDay = record.getSignDay();
        }
        // 第几次签到
        Date now = new Date();
        if (record == null) {
            // 直接插入
            SignRecordDto insert = new SignRecordDto();
            insert.setSignDay(curreyDay + 1);
            insert.setSignType(1);
            insert.setConsumerId(consumerId);
            insert.setAppId(signConfig.getAppId());
            insert.setFirstSignDay(now);
            insert.setEndSignDay(now);
            this.signRecordService.insert(insert);
        } else {
            // 更新
            SignRecordDto update = new SignRecordDto();
            update.setSignType(1);
            update.setConsumerId(consumerId);
            update.setId(record.getId());
            update.setEndSignDay(now);
            update.setSignDay(curreyDay + 1);
            this.signRecordService.update(update);
        }
        result.setDayNum(curreyDay + 1);
        // 返回当前签到的积分
        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        // The index is zero-based for the day being signed: with credits 5,10,15 and a prior
        // streak of 4, the stored count becomes 5 and index 4 mod 3 = 1 yields 10.
        result.setCredits(getSignCredis(credisList, curreyDay));
        return result;
    }

    @Override
    public List<SignHistoryDto> getFeatureSignInfos(SignFeatureParams params) {
        SignConfigEntity signConfig = params.getSignConfig();
        SignRecordDto record = params.getRecord();
        // 当前签到天数
        int signDay = isContinuous(signConfig, record) ? record.getSignDay() : 0;
        //当天已签到，记录已包含今天，从今天的天数推算
        if (signDay > 0 && !DateUtils.getDayDate(record.getEndSignDay()).before(DateUtils.getDayDate(new Date()))) {
            signDay--;
        }
        // After the adjustment, signDay is today's zero-based index, and start shifts the window;
        // today's index 2 with start 1 and featureSize 3 previews indices 3, 4 and 5.
        signDay = params.getStart() + signDay;
        Integer featureSize = params.getFeatureSize();

        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        List<SignHistoryDto> returnList = Lists.newArrayList();
        for (int i = 0; i < featureSize; i++) {
            SignHistoryDto dto = new SignHistoryDto();
            dto.setCredits(getSignCredis(credisList, signDay + i));
            dto.setSignType(1);
            dto.setSign(false);
            returnList.add(dto);
        }
        return returnList;
    }

    private Integer getSignCredis(List<String> credisList, Integer signDay) {
        if (credisList.isEmpty()) {
            return 0;
        }
        // Modulo wraps the streak around the cycle; a non-numeric entry makes Integer.valueOf
        // throw NumberFormatException.
        int index = signDay % credisList.size();
        return Integer.valueOf(credisList.get(index));
    }

}
