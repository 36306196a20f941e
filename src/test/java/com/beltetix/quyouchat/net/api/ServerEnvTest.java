/*
 * Drives the app under Robolectric against a local HTTP server, which is started once for the
 * class, and checks two flows. The first opens the domain dialog on the login screen and fills in
 * its custom-host and password fields. A rejected password must leave ServerUrls' API host
 * unchanged, and an accepted one must switch it; a routed link is then followed until the server
 * logs a request whose host header names the new host. The second serves a launch config that
 * turns tracking on, agrees to the consent dialog and waits until ZhugeTracker is enabled. It then
 * checks that the recorded events hold a page view of the login screen.
 */
package com.beltetix.quyouchat.net.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.beltetix.quyouchat.analytics2.ZhugeTracker;
import com.beltetix.quyouchat.base.ui.view.dialog.ChangeDomainDialog;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.lang.ref.WeakReference;
import java.time.Duration;

import localserver.LocalServer;

/**
 * The server-environment switch (ChangeDomainDialog: a password-guarded choice of API host that
 * every later request follows) and analytics, which the launch config from the server turns on.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerEnvTest {

    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Runs once for the class, so every test shares one server and its log of requests, while
     * setUp gives each test a fresh AppBoot.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;

    @Before
    public void setUp() {
        boot = new AppBoot();
    }

    /**
     * Looks the id up by name through the app's resources and fails with that name as the message
     * when the dialog has no such view, so a renamed layout id shows here rather than as a later
     * null pointer.
     */
    private View find(Dialog dialog, String name) {
        View v = dialog.findViewById(boot.app().getResources().getIdentifier(name, "id", PKG));
        assertNotNull(name, v);
        return v;
    }

    @Test
    public void customDomainNeedsThePasswordAndThenCarriesTheRequests() {
        Activity screen = boot.launch(".login.activity.QycLoginActivity");
        ChangeDomainDialog dialog = new ChangeDomainDialog(screen);
        // the dialog's own fields (its list rows, once laid out, repeat the ids)
        EditText custom = (EditText) find(dialog, "dialog_change_domain_item_custom");
        EditText password = (EditText) find(dialog, "dialog_change_domain_pwd");
        View ok = find(dialog, "dialog_change_domain_ok");
        dialog.show();
        boot.runFor(Duration.ofMillis(300));
        // Read before any change so that the rejected-password step can prove the host did not
        // move.
        String before = ServerUrls.getApiHost();
        String other = LocalServer.baseUrl().replace("127.0.0.1", "localhost");
        custom.setText(other);

        password.setText("1234");
        ok.performClick();
        assertEquals("密码不对!", ShadowToast.getTextOfLatestToast());
        assertEquals(before, ServerUrls.getApiHost());

        // Only this second password is expected to be accepted; the host must then equal the typed
        // value exactly.
        password.setText("3021");
        ok.performClick();
        assertEquals("切好了！", ShadowToast.getTextOfLatestToast());
        assertEquals(other, ServerUrls.getApiHost());

        // the next request goes to the chosen host
        LinkRouter.handleLink(new WeakReference<Context>(screen), "live", "1001");
        // Waits on the host header as well as on the request, because a request to this path may
        // already be logged under the old host.
        boot.runUntil(() -> LocalServer.lastRequest("/v1-1/user/space") != null
                && LocalServer.lastRequest("/v1-1/user/space").headers.get("host").startsWith("localhost"));
        LocalServer.Request sent = LocalServer.lastRequest("/v1-1/user/space");
        assertNotNull(sent);
        assertTrue(sent.headers.get("host"), sent.headers.get("host").startsWith("localhost"));

    }

    @Test
    public void launchConfigTurnsOnAnalyticsThatRecordsPageViews() throws InterruptedException {
        // The launch-config route answers with a tracking block whose status is 1; this test
        // relies on that reply to switch tracking on.
        LocalServer.route("/cfg/cfgBeforeLogin", request -> LocalServer.map(
                "zhugeio_cfg", LocalServer.map("url", "", "key", "k", "status", 1)));
        boot.launch();
        // The first dialog shown after launch is taken to be the consent dialog; tapping its agree
        // button lets the splash go on to fetch the config.
        Dialog consent = AppBoot.shownDialogs().get(0);
        consent.findViewById(boot.app().getResources().getIdentifier("dialog_protocol_btn_agree", "id", PKG)).performClick();
        // consent given, the splash fetches the launch config: it arrives before the splash's timer runs out
        for (long until = System.currentTimeMillis() + 20_000; !ZhugeTracker.isEnabled() && System.currentTimeMillis() < until; ) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        Activity next = boot.settle();
        assertEquals(PKG + ".login.activity.QycLoginActivity", next.getClass().getName());
        assertTrue("tracking is on", ZhugeTracker.isEnabled());
        String events = ZhugeTracker.getTrackedEvents().toString();
        assertTrue(events, events.contains("页面访问") && events.contains("QycLoginActivity"));
    }
}
