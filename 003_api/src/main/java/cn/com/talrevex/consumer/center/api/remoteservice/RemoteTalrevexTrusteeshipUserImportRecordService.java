/*
 * Remote client for trusteeship user import records: conditional listing and counting, lookup by
 * file name within an app, and save.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;
import cn.com.talrevex.consumer.center.api.dto.TalrevexTrusteeshipUserImportRecordDto;
import cn.com.talrevex.consumer.center.api.paramQuery.trusteeshipuser.RecordParam;

import java.util.List;

@AdvancedFeignClient
public interface RemoteTalrevexTrusteeshipUserImportRecordService {

    /**
     * Shares RecordParam with countByCondition, so the same filter yields both a page of rows and
     * its total.
     */
    List<TalrevexTrusteeshipUserImportRecordDto> findListByCondition(RecordParam param);

    Integer countByCondition(RecordParam param);

    TalrevexTrusteeshipUserImportRecordDto findByFileName(Long appId, String fileName);

    Integer save(TalrevexTrusteeshipUserImportRecordDto record);
}
