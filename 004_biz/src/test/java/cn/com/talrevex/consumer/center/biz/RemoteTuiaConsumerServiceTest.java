/*
 * Calls the Tuia consumer lookup over Dubbo and checks that it fails on a null app id, a blank
 * partner user id and an overlong one. It also checks that the consumer it returns for a new app
 * and user pair has the same id the general consumer service finds for that pair.
 */
package cn.com.talrevex.consumer.center.biz;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import cn.com.talrevex.consumer.center.api.remoteservice.RemoteConsumerService;
import cn.com.talrevex.consumer.center.api.remoteservice.RemoteTuiaConsumerService;

import org.junit.jupiter.api.Test;

class RemoteTuiaConsumerServiceTest extends RemoteTestBase {

    @Test
    void missingArgumentsFailAndACreatedConsumerIsTheAppsConsumer() {
        RemoteTuiaConsumerService tuia = reference(RemoteTuiaConsumerService.class);
        assertFalse(tuia.findByAppIdAndPartnerUserId(null, "u").isSuccess());
        assertFalse(tuia.findByAppIdAndPartnerUserId(1L, " ").isSuccess());

        // A fresh app id and partner user id, so no row from an earlier run can match and the
        // lookup must supply the id itself.
        long appId = uniqueAppId();
        String partnerUserId = unique("u");
        Long id = tuia.findByAppIdAndPartnerUserId(appId, partnerUserId).getResult().getId();
        assertEquals(id, reference(RemoteConsumerService.class).findByAppAndPartnerUserId(appId, partnerUserId).getId());

        // unique("u") is "u" plus a 36-character UUID, 37 characters, so eight copies make 296
        // characters.
        String tooLong = unique("u").repeat(8);
        assertFalse(tuia.findByAppIdAndPartnerUserId(appId, tooLong).isSuccess());
        // The repeat checks that the first failed attempt left nothing behind that a second call
        // would find and return as a success.
        assertFalse(tuia.findByAppIdAndPartnerUserId(appId, tooLong).isSuccess());
    }
}
