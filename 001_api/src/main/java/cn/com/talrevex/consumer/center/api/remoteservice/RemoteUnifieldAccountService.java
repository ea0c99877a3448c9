/*
 * Feign-style remote contract for ConsumerUnifiledAccoutDto records: insert one, find one by
 * source fields, update by dcId, and select by dcId with a second id.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.ConsumerUnifiledAccoutDto;
import cn.com.talrevex.consumer.center.api.enums.SourceTypeEnum;

@AdvancedFeignClient
public interface RemoteUnifieldAccountService {

    /**
     * Returns a Long, unlike the update, which returns an Integer.
     */
    Long insert(ConsumerUnifiledAccoutDto nUnifiledAccount);

    /**
     * The type is passed as a String, while sourceType is a SourceTypeEnum value.
     */
    ConsumerUnifiledAccoutDto findBySourceidAndTypeAndUidMd5(String sourceId, String type, SourceTypeEnum sourceType);

    Integer updateByDcId(ConsumerUnifiledAccoutDto nUnifiledAccount);

    ConsumerUnifiledAccoutDto selectByCidAndUid(Long dcId, String alipayId);
}
