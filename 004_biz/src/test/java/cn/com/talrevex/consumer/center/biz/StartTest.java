/*
 * Starts the service once through the base class and checks over Dubbo that a new app and user
 * pair gets an id, and that a second lookup returns the same id. It also checks that the sign-in
 * config for a just-made app id comes back as sign type 0, an empty credits list and an empty info
 * URL.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import cn.com.talrevex.consumer.center.api.dto.AppSignConfigDto;
import cn.com.talrevex.consumer.center.api.dto.TuiaConsumerDto;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteSignSystemService;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteTuiaConsumerService;
import cn.com.talrevex.wolf.dubbo.DubboResult;

import org.junit.jupiter.api.Test;

class StartTest extends RemoteTestBase {

    @Test
    void startedServiceAnswersOverDubbo() {
        long appId = uniqueAppId();
        String partnerUserId = unique("u");
        RemoteTuiaConsumerService tuia = reference(RemoteTuiaConsumerService.class);
        DubboResult<TuiaConsumerDto> first = tuia.findByAppIdAndPartnerUserId(appId, partnerUserId);
        assertTrue(first.isSuccess());
        assertNotNull(first.getResult().getId());
        // The same pair must give the same id, so a repeated lookup finds the existing consumer
        // instead of making another.
        assertEquals(first.getResult().getId(), tuia.findByAppIdAndPartnerUserId(appId, partnerUserId).getResult().getId());

        // No sign-in config was stored for this new app id, so the values checked below are the
        // ones returned when nothing is configured.
        AppSignConfigDto config = reference(RemoteSignSystemService.class).getSignInConfigInfo(appId).getResult();
        assertEquals(0, config.getSignType());
        assertTrue(config.getSignCreditsList().isEmpty());
        // The URL must be an empty string, not null, when nothing is configured.
        assertEquals("", config.getSignInfoUrl());
    }
}
