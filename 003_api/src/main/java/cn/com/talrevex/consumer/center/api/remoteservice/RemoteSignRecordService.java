/*
 * Remote contract for a consumer's sign record, with lookup by consumer and app or by consumer
 * alone, insert, and update.
 */
package cn.com.talrevex.consumer.center.api.remoteservice;

import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;

public interface RemoteSignRecordService {

    SignRecordDto find(Long consumerId,Long appId);

    SignRecordDto findByConsumerId(Long consumerId);

    SignRecordDto insert(SignRecordDto signRecord);

    Integer update(SignRecordDto signRecord);
}
