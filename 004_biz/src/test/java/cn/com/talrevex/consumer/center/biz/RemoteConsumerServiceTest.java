/*
 * Drives the remote consumer service through its public calls against real databases: insert and
 * lookups by id, app and partner user id, credit arithmetic, stored contact fields, extra records,
 * partner-id changes, level updates with and without a transaction, paged id listing, null
 * arguments and the sharded table layout. Each test makes its own app id or partner user id
 * through the base class, so rows from other tests or runs do not match.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.talrevex.api.bo.page.Page;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.paramQuery.ConsumerLevelUpdateParam;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerExtraService;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerService;

import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableSet;

import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

import org.junit.jupiter.api.Test;

class RemoteConsumerServiceTest extends RemoteTestBase {

    private final RemoteConsumerService consumers = reference(RemoteConsumerService.class);

    /**
     * Inserts a consumer with only app and partner user id set and returns the service's DTO,
     * whose id is the stored row's id.
     */
    private ConsumerDto insert(long appId, String partnerUserId) {
        ConsumerDto consumer = new ConsumerDto();
        consumer.setAppId(appId);
        consumer.setPartnerUserId(partnerUserId);
        return consumers.insert(consumer);
    }

    @Test
    void insertOnceAndFindEveryWay() {
        long appId = uniqueAppId();
        String partnerUserId = unique("u");
        ConsumerDto consumer = insert(appId, partnerUserId);
        Long id = consumer.getId();
        // Inserting the same app and partner user id again returns the existing consumer's id
        // rather than making a second row.
        assertEquals(id, insert(appId, partnerUserId).getId());

        assertEquals(partnerUserId, consumers.find(id).getPartnerUserId());
        assertEquals(id, consumers.findByAppAndPartnerUserId(appId, partnerUserId).getId());
        assertEquals(id, consumers.findByPartnerUserId(appId, partnerUserId));
        assertEquals(partnerUserId, consumers.findPartnerUserIdByConsumerId(appId, id));
        // The same id under appId + 1 yields null, so this lookup matches the app as well as the
        // consumer id.
        assertNull(consumers.findPartnerUserIdByConsumerId(appId + 1, id));

        ConsumerDto other = insert(appId + 1, partnerUserId);
        // findAllByIds takes no app: both real ids are found across the two apps, and -1 matches
        // nothing, giving 2.
        assertEquals(2, consumers.findAllByIds(Arrays.asList(id, other.getId(), -1L)).size());
        // Filtered by appId, only the first consumer remains; the one in appId + 1 and the id -1
        // drop out.
        assertEquals(Collections.singletonList(id),
                consumers.findByConsumerIds(appId, Arrays.asList(id, other.getId(), -1L)).stream().map(ConsumerDto::getId).toList());
        // The partner user id exists in two apps, but only the consumer in appId is returned, and
        // "none" matches nothing.
        assertEquals(Collections.singletonList(id),
                consumers.findAllByPartnerUserIds(appId, Arrays.asList(partnerUserId, "none")).stream().map(ConsumerDto::getId).toList());
    }

    @Test
    void aFailedInsertIsReportedAndKeepsNoRow() {
        long appId = uniqueAppId();
        // Eight copies of a unique string make a partner user id that the test expects the insert
        // to reject with a runtime exception.
        String tooLong = unique("u").repeat(8);
        assertThrows(RuntimeException.class, () -> insert(appId, tooLong));
        // The repeat also throws; had the first attempt kept a row, insert would have returned
        // that row's id as for the duplicate above.
        assertThrows(RuntimeException.class, () -> insert(appId, tooLong));
    }

    @Test
    void batchInsertGivesEachTheApp() {
        long appId = uniqueAppId();
        ConsumerDto a = new ConsumerDto();
        a.setPartnerUserId("a");
        ConsumerDto b = new ConsumerDto();
        b.setPartnerUserId("b");
        // The DTOs carry only partner user ids; batchInsert gives both the passed appId, so both
        // are found under it.
        consumers.batchInsert(Arrays.asList(a, b), appId);
        assertEquals(2, consumers.findAllByPartnerUserIds(appId, Arrays.asList("a", "b")).size());
    }

    @Test
    void creditsChangeAndFindShowsTheNewValue() {
        Long id = insert(uniqueAppId(), unique("u")).getId();
        assertEquals(0L, consumers.find(id).getCredits());
        assertEquals(1, consumers.updateCredits(id, 100L));
        assertEquals(100L, consumers.find(id).getCredits());
        assertEquals(1, consumers.increaseCredits(id, 20L));
        assertEquals(120L, consumers.find(id).getCredits());
        assertEquals(1, consumers.decrementCredits(id, 50L));
        assertEquals(70L, consumers.find(id).getCredits());
        // 70 − 71 would go below zero, so no row changes, the call returns 0 and the balance stays
        // 70.
        assertEquals(0, consumers.decrementCredits(id, 71L));
        assertEquals(70L, consumers.find(id).getCredits());
    }

    @Test
    void rememberedValuesAreStored() {
        Long id = insert(uniqueAppId(), unique("u")).getId();
        consumers.find(id);
        // Sets credits to 500 and vip level 3 along with the other remembered fields; only credits
        // and vip level are checked below.
        assertEquals(1, consumers.updateAutologinParams(id, 500L, "pay@example.com", "10001", "13800000000", 3));
        ConsumerDto c = consumers.find(id);
        assertEquals(500L, c.getCredits());
        assertEquals(3, c.getVipLevel());
        consumers.updateUnreadCount(id, 4);
        consumers.updateLastAlipay(id, "alipay@example.com", "Name");
        consumers.updateAddress(id, "Name", "Province", "City", "Area", "Street 1", "13900000000");
        consumers.updateLastPhone(id, "13700000000");
        consumers.updateLastQq(id, "20002");
        c = consumers.find(id);
        assertEquals(4, c.getUnreadCount());
        assertEquals("alipay@example.com", c.getLastAlipay());
        assertEquals("Name", c.getLastRealname());
        assertEquals("City", c.getAddrCity());
        assertEquals("Street 1", c.getAddrDetail());
        assertEquals("13700000000", c.getLastPhone());
        assertEquals("20002", c.getLastQq());
    }

    @Test
    void extrasAreTheConsumerExtraRecords() {
        Long id = insert(uniqueAppId(), unique("u")).getId();
        // updateExtra returns 1 both when it creates the t1 record and when it overwrites it; the
        // read below shows the second value won.
        assertEquals(1, consumers.updateExtra(id, "t1", "{\"a\":1}").getResult());
        assertEquals(1, consumers.updateExtra(id, "t1", "{\"a\":2}").getResult());
        assertEquals("{\"a\":2}", consumers.findExtra(id, "t1").getResult());
        assertNull(consumers.findExtra(id, "t9").getResult());
        assertEquals(2, consumers.updateExtras(id, new HashMap<>(ImmutableMap.of("t2", "x", "t3", "y"))).getResult());
        Map<String, String> extras = consumers.findExtras(id, new HashSet<>(ImmutableSet.of("t1", "t2", "t3", "t9"))).getResult();
        // t9 has no record and is left out of the map rather than mapped to null.
        assertEquals(ImmutableMap.of("t1", "{\"a\":2}", "t2", "x", "t3", "y"), extras);
        // The values are consumer-extra records, so the extra service finds them by consumer id
        // and type.
        assertEquals("x", reference(RemoteConsumerExtraService.class).findByUniqueKey(id, "t2").getJson());
    }

    @Test
    void aConsumerCreatedTodayIsNew() {
        // True for a consumer inserted just now, false for an id with no consumer.
        assertTrue(consumers.wasNewUser(insert(uniqueAppId(), unique("u")).getId()));
        assertFalse(consumers.wasNewUser(-1L));
    }

    @Test
    void lookupsByPartnerUserIdFollowItsChange() {
        long appId = uniqueAppId();
        ConsumerDto a = insert(appId, unique("a"));
        ConsumerDto b = insert(appId, unique("b"));
        String renamed = unique("r");
        // After the rename, the new partner user id finds the consumer and the old one finds
        // nothing.
        assertEquals(1, consumers.updateConsumerPartnerUserIdById(a.getId(), renamed));
        assertEquals(a.getId(), consumers.findByAppAndPartnerUserId(appId, renamed).getId());
        assertEquals(renamed, consumers.find(a.getId()).getPartnerUserId());
        assertNull(consumers.findByAppAndPartnerUserId(appId, a.getPartnerUserId()));

        String merged = unique("m");
        // Takes b's id, a's id and a new partner user id; afterwards the new id resolves to a and
        // b's old one to nothing.
        assertEquals(1, consumers.updateMapConsumerPartnerUserIdById(b.getId(), a.getId(), merged));
        assertEquals(a.getId(), consumers.findByPartnerUserId(appId, merged));
        assertNull(consumers.findByPartnerUserId(appId, b.getPartnerUserId()));
    }

    @Test
    void batchUpdateLevelIsOneTransaction() {
        long appId = uniqueAppId();
        Long a = insert(appId, unique("a")).getId();
        Long b = insert(appId, unique("b")).getId();
        ConsumerLevelUpdateParam inItsShard = new ConsumerLevelUpdateParam(b, "silver");
        // b's param names its shard as the id divided by 10,000,000, unpadded: id 35,000,123 gives
        // "3"; a's param sets no suffix.
        inItsShard.setTableSuffix(String.valueOf(b / 10000000));
        assertEquals(2, consumers.batchUpdateLevel(Arrays.asList(new ConsumerLevelUpdateParam(a, "gold"), inItsShard)));
        assertEquals("gold", consumers.find(a).getLevel());
        assertEquals("silver", consumers.find(b).getLevel());

        ConsumerLevelUpdateParam noShard = new ConsumerLevelUpdateParam(b, "none");
        // Suffix 9999 names a shard the test expects the update to fail on, so the whole batch
        // throws.
        noShard.setTableSuffix("9999");
        assertThrows(RuntimeException.class,
                () -> consumers.batchUpdateLevel(Arrays.asList(new ConsumerLevelUpdateParam(a, "x"), noShard)));
        // In the transactional batch, a's change to "x" is rolled back with the failure, so "gold"
        // remains.
        assertEquals("gold", consumers.find(a).getLevel());
        assertThrows(RuntimeException.class,
                () -> consumers.batchUpdateLevelNoTransaction(Arrays.asList(new ConsumerLevelUpdateParam(a, "y"), noShard)));
        // Without the transaction, a's change, made before the failing entry, is kept.
        assertEquals("y", consumers.find(a).getLevel());
    }

    @Test
    void listCidByPageFiltersPagesAndCounts() {
        long appId = uniqueAppId();
        Long a = insert(appId, "a").getId();
        Long b = insert(appId, "b").getId();
        Long c = insert(appId, "c").getId();
        // After appId come partner user id, lower and upper time bounds, page number from 1 and
        // page size; page 1 of size 2 holds a and b, and totalCount counts all 3 matches.
        Page<Long> first = consumers.listCidByPage(appId, null, null, null, 1, 2);
        assertEquals(Arrays.asList(a, b), first.getList());
        assertEquals(3L, first.getTotalCount());
        assertEquals(Collections.singletonList(c), consumers.listCidByPage(appId, null, null, null, 2, 2).getList());
        Page<Long> byUser = consumers.listCidByPage(appId, "b", null, null, 1, 10);
        assertEquals(Collections.singletonList(b), byUser.getList());
        assertEquals(1L, byUser.getTotalCount());
        Date hourAgo = new Date(System.currentTimeMillis() - 3600_000L);
        // An hour ago as lower bound keeps all three new rows; an hour ahead as lower bound, or an
        // hour ago as upper bound, keeps none.
        assertEquals(3L, consumers.listCidByPage(appId, null, hourAgo, null, 1, 10).getTotalCount());
        assertEquals(0L, consumers.listCidByPage(appId, null, new Date(System.currentTimeMillis() + 3600_000L), null, 1, 10).getTotalCount());
        assertEquals(0L, consumers.listCidByPage(appId, null, null, hourAgo, 1, 10).getTotalCount());
    }

    @Test
    void nullArgumentsAreAnsweredWithoutALookup() {
        assertNotNull(consumers.find(null));
        assertNull(consumers.find(null).getId());
        // Null arguments give 0, null, an empty list or a failed result instead of an exception.
        assertEquals(0, consumers.updateCredits(null, 1L));
        assertEquals(0, consumers.increaseCredits(1L, null));
        assertEquals(0, consumers.decrementCredits(null, 1L));
        assertEquals(0, consumers.updateLastQq(null, "1"));
        assertNull(consumers.findByAppAndPartnerUserId(null, "u"));
        assertTrue(consumers.findAllByIds(null).isEmpty());
        assertTrue(consumers.findAllByPartnerUserIds(null, Collections.singletonList("u")).isEmpty());
        assertTrue(consumers.findByConsumerIds(1L, null).isEmpty());
        assertNull(consumers.findPartnerUserIdByConsumerId(null, 1L));
        assertNull(consumers.findByPartnerUserId(null, "u"));
        assertFalse(consumers.updateExtra(null, "t", "{}").isSuccess());
        assertFalse(consumers.findExtras(1L, null).isSuccess());
        assertFalse(consumers.wasNewUser(null));
        assertEquals(0, consumers.updateConsumerPartnerUserIdById(null, "u"));
        assertEquals(0, consumers.batchUpdateLevel(null));
        // A null app id gives a null page, not an empty one.
        assertNull(consumers.listCidByPage(null, null, null, null, 1, 10));
    }

    @Test
    void consumerIdAndAppIdPickTheirShards() {
        // An app id of the form 1024·k + 7, e.g. k = 5 gives 5127, is expected to have its mapping
        // row in map_consumer_0007.
        long appId = 1024L * (uniqueAppId() % 1_000_000L) + 7;
        ConsumerDto consumer = insert(appId, unique("u"));
        // Consumer rows go in consumer_ plus the id divided by 10,000,000, padded to four digits:
        // id 35,000,123 lands in consumer_0003.
        String shard = String.format("%04d", consumer.getId() / 10000000);
        assertEquals(1, jdbc("consumer").queryForObject(
                "SELECT COUNT(*) FROM consumer_" + shard + " WHERE id = ?", Integer.class, consumer.getId()));
        assertEquals(consumer.getId(), jdbc("consumer").queryForObject(
                "SELECT consumer_id FROM map_consumer_0007 WHERE app_id = ?", Long.class, appId));

        // The negated app id is expected in the same mapping table.
        assertNotNull(insert(-appId, "u").getId());
        assertEquals(1, jdbc("consumer").queryForObject(
                "SELECT COUNT(*) FROM map_consumer_0007 WHERE app_id = ?", Integer.class, -appId));

        // 123,456,789 / 10,000,000 = 12, so find must read the row written straight into
        // consumer_0012; REPLACE lets reruns overwrite it instead of failing.
        long farId = 123_456_789L;
        jdbc("consumer").update("REPLACE INTO consumer_0012 (id, app_id, partner_user_id) VALUES (?, ?, ?)", farId, appId, "far");
        assertEquals("far", consumers.find(farId).getPartnerUserId());
    }
}
