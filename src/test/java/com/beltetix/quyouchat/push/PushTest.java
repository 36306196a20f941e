/*
 * Tests that a push sent to the signed-in account's alias reaches the app's push service and ends
 * in the web screen for its link. The push helper sends a JSON payload through PushManager, then
 * drains the service starts Robolectric recorded and runs only those aimed at GetuiIntentService.
 * Each test signs in as a guest through AppBoot, pushes, waits with runUntil for the banner or
 * notification, then taps or sends it and lets settle open the activity that starts. The
 * outside-the-app case first pauses and stops every resumed screen, and carries its link as an
 * intent URI instead of an in-app block.
 */
package com.beltetix.quyouchat.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import androidx.test.platform.app.InstrumentationRegistry;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.start.AppBoot;
import com.igexin.sdk.PushManager;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import localserver.LocalServer;

/**
 * A push for the signed-in user, sent by Getui's server (the stand-in) to the account's alias and
 * handed to the app's declared Getui service: a banner in the app, a system notification outside
 * it, each opening its link.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        // Runs once before any test, so the home screen and the pushed links have routes to answer
        // them.
        AppBoot.startBackend();
    }

    /**
     * JUnit builds a new instance per test, so each test follows its own current screen.
     */
    private final AppBoot boot = new AppBoot();

    /** Getui's server pushes to the user's alias; Android starts the declared service with it. */
    private void push(String payload) {
        // The alias is the user's uid written in decimal; pushToAlias answering false fails the
        // test here, before any service runs.
        String alias = String.valueOf(AppConfig.getInstance().getUid());
        assertTrue("the account's alias is bound", PushManager.getInstance().pushToAlias(alias, payload.getBytes(StandardCharsets.UTF_8)));
        Intent started;
        // Drains the whole queue of started services; starts of other classes are dropped without
        // running.
        while ((started = shadowOf(boot.app()).getNextStartedService()) != null) {
            if (GetuiIntentService.class.getName().equals(started.getComponent().getClassName())) {
                // Creates the service and delivers the intent once, with flags 0 and start id 1.
                Robolectric.buildService(GetuiIntentService.class, started).create().startCommand(0, 1);
            }
        }
    }

    @Test
    public void pushInTheAppShowsABannerThatOpensItsLink() throws Exception {
        Activity home = boot.guestHome();
        String page = LocalServer.baseUrl() + "/h5/task";
        JSONObject inner = new JSONObject().put("uri_type", "newWebview").put("uri_param", page)
                .put("content", "任务完成").put("title", "提醒").put("icon", "").put("button_text", "去看看");
        // The banner fields sit under data.app_inner_data, with is_app_inner set to 1 to mark an
        // in-app push.
        push(new JSONObject().put("is_app_inner", 1).put("data", new JSONObject().put("app_inner_data", inner)).toString());
        boot.runUntil(() -> boot.texts().contains("任务完成"));
        assertTrue(boot.texts().toString(), boot.texts().contains("任务完成"));
        // The banner's id is looked up by name, and the tap goes through AppBoot's tap check, so
        // the banner must be shown, big enough and in sight.
        home.findViewById(boot.app().getResources().getIdentifier("view_base_notify_layout", "id", PKG)).performClick();
        Activity web = boot.settle();
        assertEquals(PKG + ".live.activity.QycNewH5WebViewActivity", web.getClass().getName());
        // The pushed uri_param reaches the web screen unchanged as its hall_master_data extra.
        assertEquals(page, web.getIntent().getStringExtra("hall_master_data"));
    }

    @Test
    public void pushInTheAppOpensAnotherSitesPageWithoutTheBridge() throws Exception {
        Activity home = boot.guestHome();
        // A page outside the local server's base URL.
        String page = "https://promo.othersite.example/task";
        JSONObject inner = new JSONObject().put("uri_type", "newWebview").put("uri_param", page)
                .put("content", "任务完成").put("title", "提醒").put("icon", "").put("button_text", "去看看");
        push(new JSONObject().put("is_app_inner", 1).put("data", new JSONObject().put("app_inner_data", inner)).toString());
        boot.runUntil(() -> boot.texts().contains("任务完成"));
        home.findViewById(boot.app().getResources().getIdentifier("view_base_notify_layout", "id", PKG)).performClick();
        Activity web = boot.settle();
        assertEquals(PKG + ".live.activity.QycNewH5WebViewActivity", web.getClass().getName());
        android.webkit.WebView webView = web.findViewById(boot.app().getResources().getIdentifier("activity_webview", "id", PKG));
        // The last loaded URL equals the page exactly, so nothing was appended to it.
        assertEquals("the page loads without the user's params", page, shadowOf(webView).getLastLoadedUrl());
        assertNull("the other site gets no bridge to the app", shadowOf(webView).getJavascriptInterface("clientToHtml"));
    }

    @Test
    public void pushOutsideTheAppPostsANotificationThatOpensItsLink() throws Exception {
        boot.guestHome();
        // the user leaves the app: no screen of it stays resumed
        Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        // Copies the list first, because pausing an activity changes the stages the registry
        // reports while the loop runs.
        for (Activity a : new ArrayList<>(ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED))) {
            instrumentation.callActivityOnPause(a);
            instrumentation.callActivityOnStop(a);
        }
        String page = LocalServer.baseUrl() + "/h5/task";
        // The link's data extra holds the same uri_type and uri_param JSON as the in-app case,
        // written as an intent: URI.
        String link = new Intent().putExtra("data", new JSONObject().put("uri_type", "newWebview").put("uri_param", page).toString())
                .toUri(Intent.URI_INTENT_SCHEME);
        push(new JSONObject().put("title", "提醒").put("content", "任务完成").put("intent", link).toString());
        NotificationManager nm = (NotificationManager) boot.app().getSystemService(Context.NOTIFICATION_SERVICE);
        boot.runUntil(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        List<Notification> posted = shadowOf(nm).getAllNotifications();
        // Exactly one notification: the push must not post a second one.
        assertEquals(1, posted.size());
        assertEquals("任务完成", shadowOf(posted.get(0)).getContentText().toString());
        // Sends the content intent as a tap on the notification would; settle then opens the
        // activity it starts.
        posted.get(0).contentIntent.send();
        Activity web = boot.settle();
        assertEquals(PKG + ".live.activity.QycNewH5WebViewActivity", web.getClass().getName());
        assertEquals(page, web.getIntent().getStringExtra("hall_master_data"));
    }
}
