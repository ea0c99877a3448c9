/*
 * Runs the sign-in flow through the remote sign system, sign record and consumer services. Tests
 * configure an app's sign type (0, 1 and 2 are the continuous, circle and custom cases of the test
 * names) and per-day credit list, make a consumer, create a sign log and sign in with it, then
 * check the credits paid and the streak day. lastSigned edits the stored record so streaks can be
 * tested without days passing. Further tests cover failures, concurrency on one log, log status,
 * sign info, history windows and the record service.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.talrevex.consumer.center.api.dto.AppSignConfigDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerDto;
import cn.com.talrevex.consumer.center.api.dto.ConsumerSignInfoDto;
import cn.com.talrevex.consumer.center.api.dto.SignHistoryDto;
import cn.com.talrevex.consumer.center.api.dto.SignRecordDto;
import cn.com.talrevex.consumer.center.api.dto.SignResultDto;
import cn.com.talrevex.consumer.center.api.params.AppSignConfigParams;
import cn.com.talrevex.consumer.center.api.params.SignLogHistoryParams;
import cn.com.talrevex.consumer.center.api.params.SignLogParams;
import cn.com.talrevex.consumer.center.api.params.SignParams;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerService;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteSignRecordService;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteSignSystemService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import org.junit.jupiter.api.Test;

class RemoteSignSystemServiceTest extends RemoteTestBase {

    /**
     * One day in milliseconds: 24 × 3600 × 1000 = 86,400,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;

    private final RemoteSignSystemService sign = reference(RemoteSignSystemService.class);
    private final RemoteSignRecordService records = reference(RemoteSignRecordService.class);
    private final RemoteConsumerService consumers = reference(RemoteConsumerService.class);

    /**
     * Saves an app's sign type, info URL and per-day credit list and returns the service's
     * acceptance flag.
     */
    private boolean configure(long appId, int signType, String url, Integer... credits) {
        AppSignConfigParams params = new AppSignConfigParams();
        params.setAppId(appId);
        params.setSignType(signType);
        params.setSignInfoUrl(url);
        params.setSignCreditsList(new ArrayList<>(Arrays.asList(credits)));
        return sign.updateSignInConfig(params).getResult();
    }

    private Long consumer(long appId) {
        ConsumerDto consumer = new ConsumerDto();
        consumer.setAppId(appId);
        consumer.setPartnerUserId(unique("u"));
        return consumers.insert(consumer).getId();
    }

    /**
     * Creates a sign log of type 0 for the consumer and returns its id, which a later doSignIn
     * consumes.
     */
    private Long createLog(Long consumerId, Integer credits) {
        SignLogParams params = new SignLogParams();
        params.setConsumerId(consumerId);
        params.setSignType(0);
        params.setCredits(credits);
        return sign.createSignLog(params).getResult();
    }

    private DubboResult<SignResultDto> doSignIn(Long consumerId, Long logId) {
        SignParams params = new SignParams();
        params.setConsumerId(consumerId);
        params.setLogId(logId);
        // Each call gets a fresh biz id, so the duplicate and concurrency tests below differ only
        // by reusing the log id.
        params.setBizId(unique("biz"));
        return sign.doSignIn(params);
    }

    private SignResultDto signIn(Long consumerId) {
        // The log is created with 1 credit, yet the credits paid follow the app's list, as the 10,
        // 20 and 30 asserts show.
        return doSignIn(consumerId, createLog(consumerId, 1)).getResult();
    }

    /**
     * Moves the consumer's streak back: signDay days, the last one daysAgo days ago.
     */
    private void lastSigned(Long consumerId, int signType, int signDay, int daysAgo) {
        SignRecordDto record = records.findByConsumerId(consumerId);
        record.setSignType(signType);
        record.setSignDay(signDay);
        // E.g. signDay 2 and daysAgo 1 store a two-day streak that ended yesterday at this time,
        // so the next sign-in continues it as day 3.
        record.setEndSignDay(new Date(System.currentTimeMillis() - daysAgo * DAY));
        assertEquals(1, records.update(record));
    }

    @Test
    void configIsSavedAndServedAfterAnUpdate() {
        long appId = uniqueAppId();
        // With no saved config the service answers defaults: type 0, an empty credit list and an
        // empty URL.
        AppSignConfigDto none = sign.getSignInConfigInfo(appId).getResult();
        assertEquals(0, none.getSignType());
        assertTrue(none.getSignCreditsList().isEmpty());
        assertEquals("", none.getSignInfoUrl());

        assertTrue(configure(appId, 2, "https://example.com/sign", 10, 20, 30));
        AppSignConfigDto custom = sign.getSignInConfigInfo(appId).getResult();
        assertEquals(2, custom.getSignType());
        assertEquals(Arrays.asList(10, 20, 30), custom.getSignCreditsList());
        assertEquals("https://example.com/sign", custom.getSignInfoUrl());

        // Switching to type 0 drops the URL even though one is passed; type 2 above kept it.
        assertTrue(configure(appId, 0, "https://example.com/sign", 5));
        AppSignConfigDto continuous = sign.getSignInConfigInfo(appId).getResult();
        assertEquals(0, continuous.getSignType());
        assertEquals(Arrays.asList(5), continuous.getSignCreditsList());
        assertEquals("", continuous.getSignInfoUrl());
    }

    @Test
    void continuousSignInPaysTheStreaksValueAndCreditsTheConsumer() {
        long appId = uniqueAppId();
        // Type 0 pays the list entry for the streak day and the last entry once the streak passes
        // the list: days 1, 2, 3 and 6 pay 10, 20, 30 and 30, 90 in all.
        configure(appId, 0, null, 10, 20, 30);
        Long consumerId = consumer(appId);
        SignResultDto first = signIn(consumerId);
        assertEquals(10, first.getCredits());
        assertEquals(1, first.getDayNum());
        assertEquals(10L, consumers.find(consumerId).getCredits());

        // A one-day streak ending yesterday makes this sign-in day 2, paying 20.
        lastSigned(consumerId, 0, 1, 1);
        assertEquals(20, signIn(consumerId).getCredits());
        lastSigned(consumerId, 0, 2, 1);
        assertEquals(30, signIn(consumerId).getCredits());
        // A five-day streak makes this day 6, beyond the three-entry list.
        lastSigned(consumerId, 0, 5, 1);
        SignResultDto longer = signIn(consumerId);
        assertEquals(30, longer.getCredits());
        assertEquals(6, longer.getDayNum());
        assertEquals(90L, consumers.find(consumerId).getCredits());
    }

    @Test
    void circleSignInStartsTheListOver() {
        long appId = uniqueAppId();
        configure(appId, 1, null, 10, 20, 30);
        Long consumerId = consumer(appId);
        assertEquals(10, signIn(consumerId).getCredits());
        // Type 1 starts the list over: after a three-day streak, day 4 pays the first entry, 10,
        // and day 5 the second, 20, matching entry (day − 1) mod 3.
        lastSigned(consumerId, 1, 3, 1);
        SignResultDto fourth = signIn(consumerId);
        assertEquals(10, fourth.getCredits());
        assertEquals(4, fourth.getDayNum());
        lastSigned(consumerId, 1, 4, 1);
        assertEquals(20, signIn(consumerId).getCredits());
    }

    @Test
    void customSignInPaysNothing() {
        long appId = uniqueAppId();
        configure(appId, 2, "https://example.com/sign", 10);
        Long consumerId = consumer(appId);
        SignResultDto result = signIn(consumerId);
        // Type 2 pays 0 even with a credit list, and the balance stays 0 while the streak still
        // counts day 1.
        assertEquals(0, result.getCredits());
        assertEquals(1, result.getDayNum());
        assertEquals(0L, consumers.find(consumerId).getCredits());
    }

    @Test
    void streakContinuesOnlyFromYesterdayInTheSameType() {
        long appId = uniqueAppId();
        configure(appId, 0, null, 10, 20, 30);
        Long consumerId = consumer(appId);
        signIn(consumerId);
        // A streak that ended two days ago breaks, so the count restarts at 1.
        lastSigned(consumerId, 0, 2, 2);
        assertEquals(1, signIn(consumerId).getDayNum());
        // Ending yesterday under a different sign type also restarts it.
        lastSigned(consumerId, 1, 2, 1);
        assertEquals(1, signIn(consumerId).getDayNum());
        // Only yesterday and the same type continue it: 2 + 1 = 3.
        lastSigned(consumerId, 0, 2, 1);
        assertEquals(3, signIn(consumerId).getDayNum());
    }

    @Test
    void doSignInFailsWithItsMessage() {
        long appId = uniqueAppId();
        configure(appId, 0, null, 10);
        Long consumerId = consumer(appId);
        Long logId = createLog(consumerId, 10);
        assertTrue(doSignIn(consumerId, logId).isSuccess());
        // Reusing a log that was already signed with fails with this message, as do an unknown
        // consumer, an app with no sign config and an unknown log id below.
        assertEquals("此次签到已经被受理", doSignIn(consumerId, logId).getMsg());
        assertEquals("签到用户不存在", doSignIn(-1L, createLog(-1L, 10)).getMsg());
        Long unconfigured = consumer(uniqueAppId());
        assertEquals("签到配置不完善", doSignIn(unconfigured, createLog(unconfigured, 10)).getMsg());
        assertEquals("未查询到签到流水", doSignIn(consumerId, -1L).getMsg());
    }

    @Test
    void concurrentSignInsWithOneLogCreditOnce() throws Exception {
        long appId = uniqueAppId();
        configure(appId, 0, null, 10);
        // For each of ten rounds, eight tasks wait on one latch and then all sign in with the same
        // new log at once.
        ExecutorService pool = Executors.newFixedThreadPool(8);
        try {
            for (int round = 0; round < 10; round++) {
                Long consumerId = consumer(appId);
                Long logId = createLog(consumerId, 10);
                CountDownLatch start = new CountDownLatch(1);
                List<Future<Boolean>> calls = new ArrayList<>();
                for (int i = 0; i < 8; i++) {
                    calls.add(pool.submit(() -> {
                        start.await();
                        return doSignIn(consumerId, logId).isSuccess();
                    }));
                }
                // Releasing the latch after all eight are submitted makes the calls race rather
                // than run in turn.
                start.countDown();
                int successes = 0;
                for (Future<Boolean> call : calls) {
                    successes += call.get() ? 1 : 0;
                }
                // Exactly one call succeeds and the balance is 10, not 80.
                assertEquals(1, successes);
                assertEquals(10L, consumers.find(consumerId).getCredits());
            }
        } finally {
            pool.shutdown();
        }
    }

    @Test
    void logStatusChangesOnlyOnce() {
        long appId = uniqueAppId();
        configure(appId, 0, null, 10);
        Long consumerId = consumer(appId);
        Long logId = createLog(consumerId, 10);
        // Setting a fresh log's status to 3 succeeds once; the second change fails, and the log
        // can no longer be used to sign in.
        assertTrue(sign.setSignLogStatue(logId, 3).getResult());
        assertFalse(sign.setSignLogStatue(logId, 2).getResult());
        assertFalse(doSignIn(consumerId, logId).isSuccess());
        Long used = createLog(consumerId, 10);
        doSignIn(consumerId, used);
        // A log already consumed by a sign-in, or an unknown id, cannot have its status set.
        assertFalse(sign.setSignLogStatue(used, 3).getResult());
        assertFalse(sign.setSignLogStatue(-1L, 3).getResult());
    }

    @Test
    void signInfoBeforeAndAfterTodaysSignIn() {
        long appId = uniqueAppId();
        configure(appId, 0, null, 10, 20, 30);
        Long consumerId = consumer(appId);
        // Before any sign-in the consumer can sign, the streak is 0, today would pay 10 and the
        // next day 20, and the cycle is the list length, 3.
        ConsumerSignInfoDto before = sign.getConsumerSignInfoDto(consumerId).getResult();
        assertTrue(before.getCanSign());
        assertEquals(0, before.getSignDay());
        assertEquals(10, before.getCredits());
        assertEquals(20, before.getNextCredits());
        assertEquals(3, before.getSignCycle());
        signIn(consumerId);
        ConsumerSignInfoDto after = sign.getConsumerSignInfoDto(consumerId).getResult();
        // After signing, the consumer cannot sign again today, the streak is 1, and credits still
        // shows today's 10 with 20 next.
        assertFalse(after.getCanSign());
        assertEquals(1, after.getSignDay());
        assertEquals(10, after.getCredits());
        assertEquals(20, after.getNextCredits());

        long customApp = uniqueAppId();
        configure(customApp, 2, "https://example.com/sign", 10);
        ConsumerSignInfoDto custom = sign.getConsumerSignInfoDto(consumer(customApp)).getResult();
        // A custom-type app lets the consumer sign and hands back its info URL.
        assertTrue(custom.getCanSign());
        assertEquals("https://example.com/sign", custom.getSignInfoUrl());

        // An app without config is reported through configError in a result, while an unknown
        // consumer gives a null result.
        assertTrue(sign.getConsumerSignInfoDto(consumer(uniqueAppId())).getResult().getConfigError());
        assertNull(sign.getConsumerSignInfoDto(-1L).getResult());
    }

    /**
     * Asks for size days starting offset days from today; todayCredits, when set, overrides
     * today's credits, e.g. 99 below.
     */
    private DubboResult<List<SignHistoryDto>> history(Long consumerId, long appId, int offset, int size, Integer todayCredits) {
        SignLogHistoryParams params = new SignLogHistoryParams();
        params.setConsumerId(consumerId);
        params.setAppId(appId);
        params.setOffset(offset);
        params.setSize(size);
        params.setTodayCredits(todayCredits);
        return sign.getSignHistoryList(params);
    }

    @Test
    void historyEndsWithTodayThenProjectedDays() {
        long appId = uniqueAppId();
        configure(appId, 1, null, 10, 20, 30);
        Long consumerId = consumer(appId);
        doSignIn(consumerId, createLog(consumerId, 10));

        // Offset −2 and size 5 cover two days before today, today at index 2, and two days after,
        // which carry the projected circle credits 20 and 30.
        List<SignHistoryDto> days = history(consumerId, appId, -2, 5, null).getResult();
        assertEquals(5, days.size());
        assertFalse(days.get(0).getSign());
        assertFalse(days.get(1).getToday());
        SignHistoryDto today = days.get(2);
        assertTrue(today.getSign());
        assertTrue(today.getToday());
        assertEquals(10, today.getCredits());
        assertEquals(Arrays.asList(20, 30), Arrays.asList(days.get(3).getCredits(), days.get(4).getCredits()));
        assertEquals(99, history(consumerId, appId, -2, 5, 99).getResult().get(2).getCredits());
        // Offset −30 with 31 days is accepted in full, while offset −31 with 40 days is refused,
        // as is a null params object.
        assertEquals(31, history(consumerId, appId, -30, 31, null).getResult().size());

        assertFalse(history(consumerId, appId, -31, 40, null).isSuccess());
        assertFalse(sign.getSignHistoryList(null).isSuccess());
    }

    @Test
    void signRecordsAreFoundByConsumer() {
        long appId = uniqueAppId();
        Long consumerId = consumer(appId);
        SignRecordDto record = new SignRecordDto();
        record.setConsumerId(consumerId);
        record.setAppId(appId);
        record.setSignType(0);
        record.setSignDay(2);
        record.setFirstSignDay(new Date());
        record.setEndSignDay(new Date());
        // insert returns the stored record's DTO with its id, and finding by consumer, or by
        // consumer and app, gives the same row.
        Long id = records.insert(record).getId();
        assertEquals(id, records.findByConsumerId(consumerId).getId());
        assertEquals(id, records.find(consumerId, appId).getId());
        record.setId(id);
        record.setSignDay(3);
        assertEquals(1, records.update(record));
        assertEquals(3, records.findByConsumerId(consumerId).getSignDay());
    }
}
