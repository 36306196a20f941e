/*
 * Records a clickShopTab event for package "cat" through PackageFetcher.trackEvent, then waits
 * until an upload to the events path contains it. The uploaded body must also carry the package id
 * and an open id from the SDK's sign-in. The upload runs on the SDK's own schedule, so the wait
 * may take up to its 15 s limit.
 */
package com.valnezo.store;

import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ixdetec.bqmmsdk.event.EventConstants;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.LocalServer;

/**
 * Job "Usage event reporting": events the store records (here a click on the shop tab) are
 * queued and uploaded in a batch by the scheduled upload job.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageEventsTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    @Test
    public void recordedEventIsUploaded() {
        StoreTestSupport.startSdk();
        BQMMEventParam param = new BQMMEventParam();
        param.setPackageId("cat");
        // The event name is the enum constant's string form, the same name the wait looks for in
        // the upload body.
        PackageFetcher.trackEvent(EventConstants.EventName.clickShopTab.toString(), param);
        StoreTestSupport.await("event upload", () -> {
            LocalServer.Request upload = LocalServer.lastRequest("/api/v1/callback/events");
            // The body is raw bytes decoded with the platform default charset; only ASCII names
            // are searched for in it.
            return upload != null && new String(upload.body).contains("clickShopTab");
        });
        String body = new String(LocalServer.lastRequest("/api/v1/callback/events").body);
        assertTrue(body.contains("\"packageId\":\"cat\""));
        // The "open_" prefix comes from the auth answer, which ties the uploaded event to the
        // signed-in user.
        assertTrue(body.contains("\"openid\":\"open_"));
    }
}
