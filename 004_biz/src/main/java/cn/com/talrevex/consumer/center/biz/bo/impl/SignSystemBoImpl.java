/*
 * Implements sign-in in two steps: createSignLog reserves an id from the remote ID maker and
 * stores a pending log, then doSignIn checks that the log is unprocessed and marks it successful.
 * doSignIn then lets a strategy handler, chosen by the app's sign type, compute the result before
 * crediting the consumer. The read paths share one pattern: load the app config, load the
 * consumer's record or a handler-built default, then ask the handler. Handlers are fetched from
 * the Spring context on each call.
 */
package cn.com.talrevex.consumer.center.biz.bo.impl;

import cn.com.talrevex.consumer.center.api.dto.AppSignConfigDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignLogDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.api.params.AppSignConfigParams;
import cn.com.talrevex.consumer.center.api.params.SignLogHistoryParams;
import cn.com.talrevex.consumer.center.api.params.SignLogParams;
import cn.com.talrevex.consumer.center.api.params.SignParams;
import cn.com.talrevex.consumer.center.biz.bo.SignSystemBo;
import cn.com.talrevex.consumer.center.biz.bo.sign.SignFeatureParams;
import cn.com.talrevex.consumer.center.biz.bo.sign.SignHandler;
import cn.com.talrevex.consumer.center.biz.bo.sign.signhandler.CircleSignHandler;
import cn.com.talrevex.consumer.center.biz.bo.sign.signhandler.ContinueSignHandler;
import cn.com.talrevex.consumer.center.biz.bo.sign.signhandler.CustomSignHandler;
import cn.com.talrevex.consumer.center.biz.entity.sign.SignConfigEntity;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.consumer.center.biz.exception.CodeRuntimeException;
import cn.com.talrevex.consumer.center.biz.service.ConsumerService;
import cn.com.talrevex.consumer.center.biz.service.SignConfigService;
import cn.com.talrevex.consumer.center.biz.service.SignLogService;
import cn.com.talrevex.consumer.center.biz.service.SignRecordService;
import cn.com.talrevex.idmaker.service.api.enums.IDMakerTypeEnums;
import cn.com.talrevex.idmaker.service.api.remoteservice.RemoteIDMakerService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import com.google.common.base.Joiner;
import com.google.common.base.Splitter;
import com.google.common.collect.Lists;

import java.util.Collections;
import java.util.List;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeansException;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.ApplicationContext;
import org.springframework.context.ApplicationContextAware;
import org.springframework.stereotype.Service;

@Service
public class SignSystemBoImpl implements SignSystemBo,ApplicationContextAware {

    private static final Logger log = LoggerFactory.getLogger(SignSystemBoImpl.class);

    @Autowired
    private SignRecordService signRecordService;
    @Autowired
    private SignConfigService signConfigService;
    @Autowired
    private ConsumerService consumerService;
    @Autowired
    private SignLogService signLogService;
    @Autowired
    private RemoteIDMakerService remoteIDMakerService;

    /**
     * Set by Spring through setApplicationContext and read by getSignHandler on every call.
     */
    private ApplicationContext applicationContext;

    /**
     * Immutable joiner for updateSignInConfig that drops nulls, e.g. [10, null, 30] becomes
     * "10,30".
     */
    private Joiner jion = Joiner.on(",").skipNulls();

    @Override
    public Long createSignLog(SignLogParams params) throws BiznessException {
        // The id is reserved before anything is written, so a failed request throws without
        // storing a log; on success the same id is stored and returned.
        DubboResult<Long> logIdRes = remoteIDMakerService.getNextID(IDMakerTypeEnums.SIGN_IN.getType());
        if(!logIdRes.isSuccess()){
            throw new BiznessException("获取Id失败:" + logIdRes.getMsg());
        }
        SignLogDto insert = new SignLogDto();
        insert.setConsumerId(params.getConsumerId());
        insert.setCredits(params.getCredits());
        insert.setSignType(params.getSignType());
        insert.setLogId(logIdRes.getResult());
        signLogService.insert(insert);
        return logIdRes.getResult();
    }

    @Override
    public SignResultDto doSignIn(SignParams params) throws BiznessException {
        ConsumerDto consumer = consumerService.find(params.getConsumerId());
        if(consumer == null){
            throw new BiznessException("签到用户不存在");
        }
        SignConfigEntity signConfig = signConfigService.findSignConfigByAppId(consumer.getAppId());
        if(signConfig == null){
            throw new BiznessException("签到配置不完善");
        }
        SignLogDto log = signLogService.findByLogId(params.getLogId());
        if(log == null){
            throw new BiznessException("未查询到签到流水");
        }
        // A log is unprocessed only when its status is 0 and it has no business id; any other
        // state means it was already consumed, which keeps one log id from awarding credits twice.
        if(log.getLogStatue() != 0 || StringUtils.isNotBlank(log.getBizId())){
            throw new BiznessException("此次签到已经被受理");
        }
        // Marking success with the request's bizId before the handler runs takes the log only
        // while it is still in status 0, so of two calls with this log id only one goes on.
        if(signLogService.successLog(params.getLogId(),params.getBizId()) != 1){
            throw new BiznessException("此次签到已经被受理");
        }
        SignHandler handler = getSignHandler(signConfig.getSignType());
        SignResultDto result = handler.doSignIn(signConfig,params.getConsumerId());
        // The handler's credit amount is added to the consumer's balance as a long.
        consumerService.increaseCredits(params.getConsumerId(),result.getCredits().longValue());
        return result;
    }

    @Override
    public ConsumerSignInfoDto getSignInfo(Long consumerId) {
        ConsumerDto consumer = consumerService.find(consumerId);
        if(consumer == null){
            return null;
        }
        SignConfigEntity signConfig = signConfigService.findSignConfigByAppId(consumer.getAppId());
        if(signConfig == null){
            ConsumerSignInfoDto info = new ConsumerSignInfoDto();
            // Only configError is set, so callers can tell a missing config apart from an unknown
            // consumer, which returns null.
            info.setConfigError(true);
            return info;
        }
        SignRecordDto record = signRecordService.findByConsumerId(consumerId);
        SignHandler handler = getSignHandler(signConfig.getSignType());
        // A consumer with no stored record gets a default built by the handler, so the handler
        // always receives a record.
        if(record == null){
            record = handler.getDefaultRecord(signConfig,consumerId);
        }
        return handler.getConsumerSignInfoDto(signConfig,record);
    }

    @Override
    public AppSignConfigDto getSignInConfigInfo(Long appId) {
        SignConfigEntity entity =  signConfigService.findSignConfigByAppId(appId);
        AppSignConfigDto dto = new AppSignConfigDto();
        // Without a stored config the app reports sign type 0, no credits and an empty URL;
        // switches stay unset.
        if(entity == null){
            dto.setAppId(appId);
            dto.setSignType(0);
            dto.setSignCreditsList(Collections.<Integer>emptyList());
            dto.setSignInfoUrl("");
        }else{
            dto.setAppId(appId);
            dto.setSignType(entity.getSignType());
            // Credits are stored as one comma-separated string; "10, 20,,30" yields [10, 20, 30]
            // because pieces are trimmed and empty ones skipped, and a non-numeric piece makes
            // Integer.valueOf throw.
            Splitter spl = Splitter.on(",").omitEmptyStrings().trimResults();
            List<String> list = spl.splitToList(entity.getSignCredits());
            List<Integer> newList = Lists.newArrayList();
            for(String it:list){
                newList.add(Integer.valueOf(it));
            }
            dto.setSignCreditsList(newList);
            if(StringUtils.isBlank(entity.getSignInfoUrl())){
                dto.setSignInfoUrl("");
            }else{
                dto.setSignInfoUrl(entity.getSignInfoUrl());
            }
            dto.setSwitches(entity.getSwitches());
        }
        return dto;
    }

    @Override
    public Boolean updateSignInConfig(AppSignConfigParams params) {
        // Any exception, whether from the save or from unboxing a null sign type, is logged and
        // reported as false.
        try{
            String signCredits = jion.join(params.getSignCreditsList());
            SignConfigEntity entity = new SignConfigEntity();
            entity.setSignCredits(signCredits);
            entity.setSignType(params.getSignType());
            // The URL is copied only for type 2, which getSignHandler maps to CustomSignHandler;
            // for other types it stays unset.
            if(2 == params.getSignType()){
                entity.setSignInfoUrl(params.getSignInfoUrl());
            }
            entity.setAppId(params.getAppId());
            signConfigService.saveSignConfig(entity);
            return true;
        }catch(Exception e){
            log.error("保存App签到配置失败",e);
            return false;
        }
    }

    @Override
    public Boolean setSignLogStatue(Long logId, Integer signStatue) {
        SignLogDto dto = signLogService.findByLogId(logId);
        // Only a log still in status 0 can change; a missing or already changed log returns false.
        if(dto == null || dto.getLogStatue() != 0){
            return false;
        }
        signLogService.updateLogStatue(logId,signStatue);
        return true;
    }

    @Override
    public List<SignHistoryDto> getSignHistoryList(SignLogHistoryParams params) throws BiznessException {
        // Size 0 returns an empty list before any lookup, so no sign config is needed in that
        // case.
        if(params.getSize() == 0){
            return Collections.emptyList();
        }
        List<SignHistoryDto> historyDtos = Lists.newArrayList();
        // A non-positive offset reaches back into past days, and the service gets its magnitude,
        // e.g. -3 passes 3; a positive offset skips stored history.
        if(params.getOffset() <= 0){
            historyDtos.addAll(signLogService.getSignHistoryByOffSet(params.getConsumerId(),-params.getOffset()));
        }
        // History longer than the window is cut and returned, e.g. 9 entries with size 7 gives the
        // first 7; the today override and projection are skipped.
        if(historyDtos.size() > params.getSize()){
            return historyDtos.subList(0,params.getSize());
        }
        //设置今日的积分数
        if(historyDtos.size() >= 1){
            // The last history entry stands for today, and its credits are replaced when
            // todayCredits is supplied.
            SignHistoryDto todayDto = historyDtos.get(historyDtos.size() - 1);
            if(params.getTodayCredits() != null){
                todayDto.setCredits(params.getTodayCredits());
            }
        }
        // The remaining slots go to projected days: size 7 with 4 history entries leaves 3,
        // starting at 1; offset 5 gives 7 entries starting at 5.
        int featureSize = params.getSize() - historyDtos.size();
        int start = params.getOffset() <= 0 ? 1 : params.getOffset();
        SignConfigEntity signConfig = signConfigService.findSignConfigByAppId(params.getAppId());
        // A missing config throws here, after history was read; the earlier returns for size 0 or
        // an overfull history never need it.
        if(signConfig == null){
            throw new BiznessException("未配置签到设置");
        }
        SignRecordDto record = signRecordService.findByConsumerId(params.getConsumerId());
        SignHandler handler = getSignHandler(signConfig.getSignType());
        if(record == null){
            record = handler.getDefaultRecord(signConfig,params.getConsumerId());
        }
        SignFeatureParams info = new SignFeatureParams();
        info.setSignConfig(signConfig);
        info.setRecord(record);
        info.setFeatureSize(featureSize);
        info.setStart(start);
        List<SignHistoryDto> featureDtos = handler.getFeatureSignInfos(info);
        historyDtos.addAll(featureDtos);
        return historyDtos;
    }

    @Override
    public void setApplicationContext(ApplicationContext applicationContext) throws BeansException {
        this.applicationContext = applicationContext;
    }

    /**
     * Maps sign types 0, 1 and 2 to the continuous, circle and custom handler beans; any other
     * value throws CodeRuntimeException.
     */
    private SignHandler getSignHandler(Integer signType) {
        switch(signType){
            case 0 : return applicationContext.getBean(ContinueSignHandler.class);
            case 1 : return applicationContext.getBean(CircleSignHandler.class);
            case 2 : return applicationContext.getBean(CustomSignHandler.class);
        }
        throw new CodeRuntimeException("签到策略类型异常");
    }
}
