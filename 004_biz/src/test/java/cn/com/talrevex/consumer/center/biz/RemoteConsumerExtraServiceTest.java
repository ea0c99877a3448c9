/*
 * Exercises the remote consumer-extra service end to end: rows keyed by consumer and type are
 * inserted for two consumers, read back by id, by consumer, by consumer and type, and in bulk
 * across consumers, then one row's JSON is changed by id and read again through its unique key.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;

import cn.com.talrevex.consumer.center.api.dto.ConsumerExtraDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerExtraService;

import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.junit.jupiter.api.Test;

class RemoteConsumerExtraServiceTest extends RemoteTestBase {

    private final RemoteConsumerExtraService extras = reference(RemoteConsumerExtraService.class);

    private ConsumerExtraDto insert(long consumerId, String type, String json) {
        ConsumerExtraDto extra = new ConsumerExtraDto();
        extra.setConsumerId(consumerId);
        extra.setType(type);
        extra.setJson(json);
        return extras.insert(extra).getResult();
    }

    @Test
    void insertFindAndUpdate() {
        // A random non-negative id keeps rows left by other runs out of the bulk count below.
        long consumerId = Math.abs(UUID.randomUUID().getMostSignificantBits());
        ConsumerExtraDto first = insert(consumerId, "t1", "one");
        assertNotNull(first.getId());
        insert(consumerId, "t2", "two");
        long otherConsumerId = consumerId - 1;
        insert(otherConsumerId, "t1", "other");

        assertEquals("one", extras.findById(first.getId()).getResult().getJson());
        // The consumer has the t1 and t2 rows; this lookup is expected to return the t1 row.
        assertEquals(first.getId(), extras.findByConsumerId(consumerId).getResult().getId());
        assertEquals("two", extras.findByUniqueKey(consumerId, "t2").getJson());
        List<ConsumerExtraDto> all = extras.findAllByConsumerIds(Arrays.asList(consumerId, otherConsumerId)).getResult();
        // Two rows for consumerId plus one for otherConsumerId give 3.
        assertEquals(3, all.size());

        first.setJson("changed");
        assertEquals(1, extras.updateById(first).getResult());
        assertEquals("changed", extras.findByUniqueKey(consumerId, "t1").getJson());
    }
}
