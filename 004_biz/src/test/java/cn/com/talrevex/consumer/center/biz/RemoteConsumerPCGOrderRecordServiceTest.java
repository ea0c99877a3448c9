/*
 * Checks that the last order id recorded for a goods type, a second id and a consumer is the most
 * recently added one, and that changing the second id or the consumer reads null.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerPCGOrderRecordService;
import cn.com.talrevex.dcommons.enums.GoodsTypeEnum;

import org.junit.jupiter.api.Test;

class RemoteConsumerPCGOrderRecordServiceTest extends RemoteTestBase {

    @Test
    void lastOrderIsReadBackForTheSameTypeAndIds() {
        RemoteConsumerPCGOrderRecordService records = reference(RemoteConsumerPCGOrderRecordService.class);
        long consumerId = uniqueAppId();
        assertTrue(records.addLastTimeOrderRecord(GoodsTypeEnum.VIRTUAL, 7L, consumerId, 1001L));
        // Adding again for the same key replaces 1001, so 1002 is read back.
        assertTrue(records.addLastTimeOrderRecord(GoodsTypeEnum.VIRTUAL, 7L, consumerId, 1002L));
        assertEquals(1002L, records.getLastTimeOrderRecord(GoodsTypeEnum.VIRTUAL, 7L, consumerId));
        assertNull(records.getLastTimeOrderRecord(GoodsTypeEnum.VIRTUAL, 8L, consumerId));
        // consumerId + 1 has no record under this key.
        assertNull(records.getLastTimeOrderRecord(GoodsTypeEnum.VIRTUAL, 7L, consumerId + 1));
    }
}
