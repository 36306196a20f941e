/*
 * Routes links through LinkRouter.handleLink and handleBannerClick from an activity that AppBoot
 * launches under Robolectric, then checks which screen intent comes out and which extras it
 * carries. The local backend is started once before any test, and each test gets a new AppBoot and
 * starting activity. The helper next() advances the app in time slices until an opened intent
 * appears. Each routing call is therefore read back with its own next() before the next call is
 * made. The kefu and invite tests launch screens directly and check the requests the backend
 * recorded.
 */
package com.beltetix.quyouchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.beltetix.quyouchat.bean.Banner;
import com.beltetix.quyouchat.bean.BannerRoomInfo;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.ref.WeakReference;
import java.time.Duration;

import localserver.LocalServer;

/**
 * Route a link to a screen: H5 page jumps (handleLink keys), banners and live-room entry, from the
 * screen the app is on, with the backend stand-in running. "kefu" asks the backend for the
 * customer-service page and opens it in the web chat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        // Runs once for the whole class, before any AppBoot exists, because the live, kefu and
        // invite flows need the backend answering.
        AppBoot.startBackend();
    }

    private AppBoot boot;
    private Activity from;

    @Before
    public void setUp() {
        // A fresh boot and launched activity per test, so each test routes from the screen the app
        // opens first.
        boot = new AppBoot();
        from = boot.launch();
    }

    /** The next screen the app opened, after letting the main looper and the backend answer. */
    private Intent next() {
        // background work (HTTP, ARouter's interceptor thread) gets real time too
        for (int tries = 0; tries < 20; tries++) {
            // At most 20 tries, each giving 500 ms of app time, so a route gets up to 10 s of app
            // time (20 × 500 ms) before the test fails.
            Intent i = boot.runFor(Duration.ofMillis(500));
            if (i != null) return i;
            try {
                // A real sleep as well, so HTTP and interceptor threads outside the main looper
                // can finish.
                Thread.sleep(100);
            } catch (InterruptedException e) {
                // Restores the interrupt flag and keeps polling instead of failing the try early.
                Thread.currentThread().interrupt();
            }
        }
        // Reached only when all 20 tries return no intent.
        throw new AssertionError("no screen is opened");
    }

    private Intent link(String key, String value) {
        // The context is handed over as a WeakReference, and the routing result is read from the
        // next opened screen, not from a return value.
        LinkRouter.handleLink(new WeakReference<Context>(from), key, value);
        return next();
    }

    @Test
    public void pageLinksOpenTheirScreens() {
        // The value becomes the touid extra of the user page.
        Intent user = link("userinfo", "1001");
        assertEquals("com.common.diff.activity.UserInfoActivity", user.getComponent().getClassName());
        assertEquals("1001", user.getStringExtra("touid"));

        // A null value is accepted for keys that need none; usercenter opens the main screen on
        // its "my" tab.
        Intent tab = link("usercenter", null);
        assertEquals(PKG + ".home.activity.QycMainActivity", tab.getComponent().getClassName());
        assertEquals("my", tab.getStringExtra("tab"));

        Intent task = link("task", null);
        assertEquals(PKG + ".live.activity.QycH5WebViewActivity", task.getComponent().getClassName());
        // H5 targets are full URLs built from the qyc.server property plus a jump path.
        assertTrue(task.getStringExtra("hall_master_data").endsWith("/event/jump/taskCenter"));
        assertTrue("H5 pages come from the configured server",
                task.getStringExtra("hall_master_data").startsWith(System.getProperty("qyc.server")));

        // The value is passed through, and only the screen class is checked.
        Intent pay = link("pay", "2");
        assertEquals(PKG + ".pay.activity.QycPayActivity", pay.getComponent().getClassName());
    }

    @Test
    public void liveLinkLooksUpTheUsersRoomAndEntersIt() {
        Intent room = link("live", "1001");
        assertEquals(PKG + ".room.activity.QycRoomPlayerActivity", room.getComponent().getClassName());
        // The room data travels as a Serializable inside a bundle extra, not as a top-level extra.
        HallMasterData data = (HallMasterData) room.getBundleExtra("hall_master_bundle").getSerializable("hall_master_data");
        // String.valueOf makes the check independent of the type getRoomid returns.
        assertEquals("1001", String.valueOf(data.getRoomid()));
        assertEquals("H5", room.getStringExtra("sourceFrom"));
    }

    @Test
    public void bannerClickOpensWhatTheBannerNames() {
        Banner banner = new Banner();
        BannerRoomInfo info = new BannerRoomInfo();
        banner.setRoominfo(info);
        // With ctype 4 the banner's url decides the target; "app_pay" is matched before any
        // handleLink key.
        banner.setCtype(4);
        info.setUrl("app_pay");
        LinkRouter.handleBannerClick(new WeakReference<Context>(from), banner, 4);
        assertEquals(PKG + ".pay.activity.QycPayActivity", next().getComponent().getClassName());

        // any other url is a handleLink key
        info.setUrl("walletrecord");
        // The same banner object is reused; only its url changed.
        LinkRouter.handleBannerClick(new WeakReference<Context>(from), banner, 4);
        assertEquals(PKG + ".my.activity.QycAllDetailActivity", next().getComponent().getClassName());

        // With ctype 2 the tuid decides the target, and the url still set from the step above does
        // not.
        banner.setCtype(2);
        info.setTuid("1002");
        LinkRouter.handleBannerClick(new WeakReference<Context>(from), banner, 4);
        Intent user = next();
        assertEquals("com.common.diff.activity.UserInfoActivity", user.getComponent().getClassName());
        assertEquals("banner", user.getStringExtra("sourceFrom"));
    }

    @Test
    public void payDialogOpensOverTheCurrentScreen() {
        // Called directly rather than through link(), with a null value.
        LinkRouter.handleLink(new WeakReference<Context>(from), "pay_dialog", null);
        Intent dialog = next();
        assertEquals(PKG + ".pay.activity.QycPayDialogActivity", dialog.getComponent().getClassName());
    }

    @Test
    public void kefuLinkOpensCustomerServicePage() {
        // the user allows the camera and storage the web chat asks for
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // launch("kefu") returns the activity that ends up shown after starting with that key.
        Activity shown = boot.launch("kefu");
        // Proves the page address came from the backend config request.
        assertNotNull(LocalServer.lastRequest("/customservice/cfg"));
        assertEquals(PKG + ".live.activity.kefu.KefuV2Activity", shown.getClass().getName());
        String url = shown.getIntent().getStringExtra("url");
        // The URL is checked against the local server's base address.
        assertTrue(url, url.startsWith(LocalServer.baseUrl() + "/h5/kefu"));
    }

    @Test
    public void inviteShareSheetSharesToWeChat() {
        Activity invite = org.robolectric.Robolectric.buildActivity(
                com.beltetix.quyouchat.settings.activity.QycInvitationFridensAcitivity.class).setup().get();
        // drawn() is applied to each view before it is clicked.
        AppBoot.drawn(invite.findViewById(com.beltetix.quyouchat.R.id.invitation_friends_share)).performClick();
        // The share sheet appears only after the invite data has been fetched.
        boot.runUntil(() -> !AppBoot.shownDialogs(invite).isEmpty());
        android.app.Dialog sheet = AppBoot.shownDialogs(invite).get(0);
        // The request sent while opening the sheet carries type 1.
        assertEquals("1", LocalServer.lastRequest("/invite/get").param("type"));
        AppBoot.drawn(sheet.findViewById(com.beltetix.quyouchat.ViewIds.wechat_menu)).performClick();
        // The WeChat entry closes the sheet at once.
        assertTrue("the invite goes to WeChat and the sheet closes", !sheet.isShowing());
        // The card's icon loads, then the phone has no WeChat.
        boot.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("您还未安装微信客户端"));
        // This toast is the end of the share path when the phone has no WeChat.
        assertTrue("the share reached WeChat", org.robolectric.shadows.ShadowToast.showedToast("您还未安装微信客户端"));
        // A network failure toast would mean the icon load or request failed.
        assertTrue("no failure shows", !org.robolectric.shadows.ShadowToast.showedToast("网络连接失败"));
    }
}
