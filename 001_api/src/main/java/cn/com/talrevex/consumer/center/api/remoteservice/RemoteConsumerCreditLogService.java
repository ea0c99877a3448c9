/*
 * Feign-style remote contract for credits log data, annotated with the project's client marker.
 * One call returns a page of log DTOs and the other returns a single Long credits value; both take
 * the same filter DTO.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.biz.tool.talrevex.dto.page.Page;
import cn.com.talrevex.biz.tool.talrevex.dto.page.PageQuery;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogParamDto;

@AdvancedFeignClient
public interface RemoteConsumerCreditLogService {
	/**
	 * Filters come from the param DTO and paging from PageQuery, and failures surface as
	 * BizException.
	 */
	Page<ConsumerCreditsLogDto> page(ConsumerCreditsLogParamDto creditsLogParamDto, PageQuery pageQuery) throws BizException;

	Long getCredits(ConsumerCreditsLogParamDto creditsLogParamDto) throws BizException;
}
