/*
 * Remote lookup of a consumer record by app id and partner user id that creates the record on a
 * miss. It rejects a null appId or blank partnerUserId with a failed result and then queries
 * TuiaConsumerService. When nothing is found, it inserts a new record holding just those two
 * values and returns what insert gives back. Every exception, from the lookup or the insert, is
 * caught, logged at warn and returned as a failed DubboResult with its message.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.TuiaConsumerDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteTuiaConsumerService;
import cn.com.talrevex.consumer.center.biz.service.TuiaConsumerService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.apache.commons.lang.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteTuiaConsumerServiceImpl implements RemoteTuiaConsumerService {
    private static final Logger log = LoggerFactory.getLogger(RemoteTuiaConsumerServiceImpl.class);

    @Autowired
    private TuiaConsumerService tuiaConsumerService;

    @Override
    public DubboResult<TuiaConsumerDto> findByAppIdAndPartnerUserId(Long appId, String partnerUserId) {
    	try {
	        // StringUtils.isBlank rejects null, empty and whitespace-only ids alike, so " " fails
	        // here.
	        if (appId == null || StringUtils.isBlank(partnerUserId)) {
	            log.warn("param is invalid: appId={}, partnerUserId={}", appId, partnerUserId);
	            return DubboResult.failResult("appId is null or partnerUserId is empty!");
	        }
	        TuiaConsumerDto tuiaConsumerDto = tuiaConsumerService.findByAppIdAndPartnerUserId(appId, partnerUserId);
	        if (tuiaConsumerDto != null) {
	        	return DubboResult.successResult(tuiaConsumerDto);
	        }
	        // 不存在时新建用户
	        tuiaConsumerDto = new TuiaConsumerDto();
	        tuiaConsumerDto.setAppId(appId);
	        tuiaConsumerDto.setPartnerUserId(partnerUserId);
        
	        // The result is the dto returned by insert, which replaces the local one built above.
	        tuiaConsumerDto = tuiaConsumerService.insert(tuiaConsumerDto);
	        return DubboResult.successResult(tuiaConsumerDto);
    	} catch (Exception e) {
    		log.warn("Failed to findByAppIdAndPartnerId", e);
    		return DubboResult.failResult(e.getMessage());
    	}
    }
}
