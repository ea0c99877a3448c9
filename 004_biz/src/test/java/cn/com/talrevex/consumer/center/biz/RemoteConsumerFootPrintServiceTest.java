/*
 * Checks the remote footprint service against stored rows. The first test shows that a consumer
 * has no footprint before insert, that the inserted item and activity JSON read back whole or one
 * column at a time, and that updates by consumer id or by row id leave a column alone when its
 * field is null. The second test checks the messages and failure flags for null arguments and for
 * updates that match no row, and that insert(null) throws instead of returning a result.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import cn.com.talrevex.consumer.center.api.dto.ConsumerFootprintDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerFootPrintService;

import org.junit.jupiter.api.Test;

class RemoteConsumerFootPrintServiceTest extends RemoteTestBase {

    private final RemoteConsumerFootPrintService footprints = reference(RemoteConsumerFootPrintService.class);

    /**
     * Builds an unsaved DTO; passing null for one footprint lets the update tests leave that
     * column unchanged.
     */
    private static ConsumerFootprintDto footprint(Long consumerId, String items, String activities) {
        ConsumerFootprintDto footprint = new ConsumerFootprintDto();
        footprint.setConsumerId(consumerId);
        footprint.setItemFootprint(items);
        footprint.setActivityFootprint(activities);
        return footprint;
    }

    @Test
    void insertFindAndUpdateAFootprint() {
        long consumerId = uniqueAppId();
        assertNull(footprints.findByConsumerId(consumerId).getResult());
        assertNull(footprints.findByColumnAndConsumerId(consumerId, "item_footprint").getResult());
        Long id = footprints.insert(footprint(consumerId, "[1]", "[2]")).getResult().getId();
        assertNotNull(id);
        ConsumerFootprintDto inserted = footprints.findByConsumerId(consumerId).getResult();
        assertEquals(id, inserted.getId());
        assertEquals("[1]", inserted.getItemFootprint());
        assertEquals("[2]", inserted.getActivityFootprint());

        // Reading only item_footprint fills that field and leaves activityFootprint null.
        ConsumerFootprintDto items = footprints.findByColumnAndConsumerId(consumerId, "item_footprint").getResult();
        assertEquals("[1]", items.getItemFootprint());
        assertNull(items.getActivityFootprint());

        assertEquals(1, footprints.updateByConsumerId(footprint(consumerId, "[3]", null)).getResult());
        assertEquals("[3]", footprints.findByConsumerId(consumerId).getResult().getItemFootprint());
        ConsumerFootprintDto byId = footprint(consumerId, null, "[4]");
        byId.setId(id);
        // The item field is null here, and the reads below show item stays "[3]" while activity
        // becomes "[4]".
        assertEquals(1, footprints.update(byId).getResult());
        ConsumerFootprintDto found = footprints.findByConsumerId(consumerId).getResult();
        assertEquals("[3]", found.getItemFootprint());
        assertEquals("[4]", found.getActivityFootprint());
    }

    @Test
    void missingArgumentsAndUnchangedRowsFail() {
        assertEquals("consumerID is null", footprints.findByConsumerId(null).getMsg());
        assertEquals("consumerID is null", footprints.findByColumnAndConsumerId(null, "item_footprint").getMsg());
        assertFalse(footprints.updateByConsumerId(footprint(null, "[1]", null)).isSuccess());
        assertFalse(footprints.updateByConsumerId(null).isSuccess());
        assertEquals("ConsumerFootprintDto is null", footprints.update(null).getMsg());
        // Consumer id -1 matches no row, so an update that changes nothing is reported as a
        // failure.
        assertFalse(footprints.updateByConsumerId(footprint(-1L, "[1]", null)).isSuccess());
        ConsumerFootprintDto noRow = footprint(-1L, "[1]", null);
        noRow.setId(-1L);
        assertFalse(footprints.update(noRow).isSuccess());
        // insert(null) is not wrapped in a result: the NullPointerException reaches the caller
        // with this message.
        assertEquals("ConsumerFootprintDto is null!",
                assertThrows(NullPointerException.class, () -> footprints.insert(null)).getMessage());
    }
}
