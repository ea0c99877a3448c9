/*
 * Remote facade for the sign-in system that calls SignSystemBo and wraps its return in a
 * successful DubboResult. doSignIn and createSignLog catch BiznessException, log it at error level
 * and return a failed result carrying its message. getSignHistoryList runs params.verify() first
 * and catches any Exception, logging it at info level. The other methods catch nothing, so bo
 * exceptions reach the remote caller.
 */
package cn.com.talrevex.consumer.center.biz.remoteservice.impl;

import cn.com.talrevex.consumer.center.api.dto.AppSignConfigDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.api.params.AppSignConfigParams;
import cn.com.talrevex.consumer.center.api.params.SignLogHistoryParams;
import cn.com.talrevex.consumer.center.api.params.SignLogParams;
import cn.com.talrevex.consumer.center.api.params.SignParams;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteSignSystemService;
import cn.com.talrevex.consumer.center.biz.bo.SignSystemBo;
import cn.com.talrevex.consumer.center.biz.exception.BiznessException;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

@Service
public class RemoteSignSystemServiceImpl implements RemoteSignSystemService {

	private static Logger LOGGER = LoggerFactory.getLogger(RemoteSignSystemServiceImpl.class);

	@Autowired
	private SignSystemBo signSystemBo;
	
	@Override
	public DubboResult<ConsumerSignInfoDto> getConsumerSignInfoDto(Long consumerId) {
		return DubboResult.successResult(signSystemBo.getSignInfo(consumerId));
	}

	@Override
	public DubboResult<SignResultDto> doSignIn(SignParams params) {
		try {
			// Only BiznessException is turned into a failed result; any other exception
			// propagates.
			return DubboResult.successResult(signSystemBo.doSignIn(params));
		} catch (BiznessException e) {
			LOGGER.error("", e);
			return DubboResult.failResult(e.getMessage());
		}
	}

	@Override
	public DubboResult<AppSignConfigDto> getSignInConfigInfo(Long appId) {
		return DubboResult.successResult(signSystemBo.getSignInConfigInfo(appId));
	}

	@Override
	public DubboResult<Boolean> updateSignInConfig(AppSignConfigParams params) {
		return DubboResult.successResult(signSystemBo.updateSignInConfig(params));
	}

	
	@Override
	public DubboResult<Long> createSignLog(SignLogParams params) {
		try {
			return DubboResult.successResult(signSystemBo.createSignLog(params));
		} catch (BiznessException e) {
			LOGGER.error("", e);
			return DubboResult.failResult(e.getMessage());
		}
	}

	@Override
	public DubboResult<Boolean> setSignLogStatue(Long logId, Integer logStatue) {
		// logId and logStatue go to the bo unchecked; its Boolean is returned as the success
		// value.
		return DubboResult.successResult(signSystemBo.setSignLogStatue(logId, logStatue));
	}

	@Override
	public DubboResult<List<SignHistoryDto>> getSignHistoryList(SignLogHistoryParams params) {
		try {
			// verify runs before the query, so rejected params never reach the bo. Whatever it
			// throws is caught below and its message becomes the failure text; a null params
			// object ends up there too.
			params.verify();
			return DubboResult.successResult(signSystemBo.getSignHistoryList(params));
		} catch (Exception e) {
			LOGGER.info("", e);
			return DubboResult.failResult(e.getMessage());
		}
	}


}
