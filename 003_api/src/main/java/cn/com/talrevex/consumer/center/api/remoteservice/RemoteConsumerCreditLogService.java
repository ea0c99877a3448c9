package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.api.bo.page.PageQuery;
import cn.com.talrevex.boot.exception.BizException;
import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogParamDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerCreditsLogSaveDto;

import java.util.List;
import java.util.Map;

/**
 * Feign client; every call crosses the network, so argument and return types must stay
 * serializable.
 */
@AdvancedFeignClient
public interface RemoteConsumerCreditLogService {


    /**
     *根据查询条件，分页获取账户变动响应数据
     * @param paramDto
     * @param page
     * @return
     * @throws BizException
     */
    public Page<ConsumerCreditsLogDto> pageApi(ConsumerCreditsLogParamDto paramDto,PageQuery page) throws BizException;

    /**
     * 根据条件获取账户变动列表
     * @param paramDto
     * @return
     * @throws BizException
     */
    public Map<Long, List<ConsumerCreditsLogDto>> queryListForConsumerListApi(ConsumerCreditsLogParamDto paramDto) throws BizException;

    /**
     * 查询账户变动金额收入总和，多消费者查询
     * @param paramDto
     * @return
     * @throws BizException
     */
    public Long getCredits(ConsumerCreditsLogParamDto paramDto) throws BizException;

    /**
     * 账户变动记录保存接口
     * @param paramDto
     * @return 返回账户变动日志id
     * @throws BizException
     */
    public Long saveCreditsLog(ConsumerCreditsLogSaveDto paramDto) throws BizException;
}
