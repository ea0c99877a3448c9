/*
 * Declares remote calls that create, update and look up unified account records, returning their
 * values directly rather than inside a DubboResult.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerUnifiledAccoutDto;
import cn.com.talrevex.consumer.center.api.enums.SourceTypeEnum;

@AdvancedFeignClient
public interface RemoteUnifieldAccountService {
    /**
     * 插入用户
     *
     * @return 插入成功的记录id
     */
    public Long insert(ConsumerUnifiledAccoutDto accountDto);

    /**
     * 根据主键更新
     */
    public Integer updateById(ConsumerUnifiledAccoutDto accountDto);

    /**
     * 根据来源  来源类型 查找数据
     */
    public ConsumerUnifiledAccoutDto findBySourceidAndTypeAndUidMd5(String sourceId, String uidMd5, SourceTypeEnum sourceType);
}
