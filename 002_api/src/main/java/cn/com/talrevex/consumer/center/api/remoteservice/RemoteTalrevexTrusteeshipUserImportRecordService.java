/*
 * Feign client interface that declares no remote methods.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.boot.netflix.feign.AdvancedFeignClient;

@AdvancedFeignClient
public interface RemoteTalrevexTrusteeshipUserImportRecordService {

}
