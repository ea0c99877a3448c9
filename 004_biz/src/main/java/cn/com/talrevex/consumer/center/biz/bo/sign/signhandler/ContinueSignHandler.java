/*
 * Computes check-in rewards for a consecutive-day streak. The comma-separated credits list is read
 * by zero-based day index, and once the streak passes the last entry, that last value is repeated.
 * getConsumerSignInfoDto derives display state from a given record. doSignIn loads the record,
 * inserts or updates it with the incremented streak and returns the credits earned, and
 * getFeatureSignInfos previews upcoming days. Each depends on the inherited isContinuous check to
 * keep or reset the stored count, and each reads credits only through getSignCredis, which caps
 * the index at the list end.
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

import com.alibaba.fastjson.JSON;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/***
 * 连续签到
 */
@Service
public class ContinueSignHandler extends SignHandler {

    /**
     * Used only to report a negative index in getSignCredis.
     */
    private static final Logger log = LoggerFactory.getLogger(ContinueSignHandler.class);

    @Autowired
    private SignRecordService signRecordService;

    /**
     * Trims entries and skips empty ones, so stray commas or spaces in the config do not add days
     * to the list.
     */
    private Splitter spl = Splitter.on(",").trimResults().omitEmptyStrings();

    @Override
    public ConsumerSignInfoDto getConsumerSignInfoDto(SignConfigEntity signConfig, SignRecordDto record) {
        ConsumerSignInfoDto info = new ConsumerSignInfoDto();
        // Type code 0 marks the consecutive mode; doSignIn stores the same code on the record it
        // writes.
        info.setSignType(0);
        // 防御
        if (StringUtils.isBlank(signConfig.getSignCredits())) {
            // With no credits configured, only the error flag and type are filled in, so callers
            // must check the flag before reading sign state.
            info.setConfigError(true);
            return info;
        }
        Date now = new Date();
        // record must be non-null here, because its end day is read without a check.
        Date lastSignTime = record.getEndSignDay();
        // 当前签到天数
        int signDay = isContinuous(signConfig, record) ? record.getSignDay() : 0;
        info.setSignDay(signDay);

        // Both dates are cut to the day, so only a sign-in on an earlier calendar day enables a
        // new one.
        if (DateUtils.getDayDate(lastSignTime).before(DateUtils.getDayDate(now))) {
            info.setCanSign(true);
        } else {
            //当天已签到，展示积分为昨天第几天
            if (signDay > 0) {
                // The count already includes today, so stepping back shows today's reward; with
                // credits 5,10,15 and count 5 signed today, index 4 is capped to 2, and both
                // credits and nextCredits are 15.
                signDay--;
            }
            info.setCanSign(false);
        }

        // 签到积分
        List<String> credisList = spl.splitToList(signConfig.getSignCredits());

        info.setCredits(getSignCredis(credisList, signDay));
        info.setNextCredits(getSignCredis(credisList, signDay + 1));
        // The cycle size reported is the number of non-empty entries, which is also the day from
        // which rewards stop growing.
        info.setSignCycle(credisList.size());
        return info;
    }

    @Override
    public SignResultDto doSignIn(SignConfigEntity signConfig, Long consumerId) throws BiznessException {
        SignResultDto result = new SignResultDto();
        SignRecordDto record = signRecordService.findByConsumerId(consumerId);
        int curreyDay = 0;
        // The previous streak is kept only when it is still continuous; otherwise counting
        // restarts so the stored count becomes 1.
        if (isContinuous(signConfig, record)) {
            curreyDay = record.getSignDay();
        }
        // 第几次签到
        Date now = new Date();
        if (record == null) {
            // 直接插入
            SignRecordDto insert = new SignRecordDto();
            insert.setSignDay(curreyDay + 1);
            insert.setSignType(0);
            insert.setConsumerId(consumerId);
            insert.setAppId(signConfig.getAppId());
            insert.setFirstSignDay(now);
            insert.setEndSignDay(now);
            this.signRecordService.insert(insert);
        } else {
            // 更新
            SignRecordDto update = new SignRecordDto();
            update.setSignType(0);
            update.setConsumerId(consumerId);
            update.setId(record.getId());
            update.setEndSignDay(now);
            update.setSignDay(curreyDay + 1);
            this.signRecordService.update(update);
        }
        // dayNum is the streak including this sign-in, matching the count written to the record.
        result.setDayNum(curreyDay + 1);
        // 返回当前签到的积分
        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        // Zero-based index of the day being signed: a prior streak of 1 gives 10 from credits
        // 5,10,15, and a prior streak of 6 is capped at index 2, giving 15.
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
        // signDay is now today's zero-based index plus the start offset, and each loop step reads
        // the next day's capped reward.
        signDay = params.getStart() + signDay;
        Integer featureSize = params.getFeatureSize();

        List<String> credisList = spl.splitToList(signConfig.getSignCredits());
        List<SignHistoryDto> returnList = Lists.newArrayList();
        for (int i = 0; i < featureSize; i++) {
            SignHistoryDto dto = new SignHistoryDto();
            dto.setCredits(getSignCredis(credisList, signDay + i));
            // Unlike the cyclic handler, these preview entries do not set the sign flag.
            dto.setSignType(0);
            returnList.add(dto);
        }
        return returnList;
    }

    private Integer getSignCredis(List<String> credisList, Integer signDay) {
        if (credisList.isEmpty()) {
            return 0;
        }
        //超出定义周期数,减去1
        int index = signDay >= credisList.size() ? credisList.size() - 1: signDay;
        // Only a negative signDay reaches here, for example from a negative start offset; it is
        // logged with the list and yields 0 credits instead of reading out of range.
        if(index < 0){
            log.warn("index value is invalid! signConfig={}, signDay={}", JSON.toJSONString(credisList), signDay);
            return 0;
        }
        return Integer.valueOf(credisList.get(index));
    }

}
