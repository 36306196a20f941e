/*
 * Drives a signed-in guest session through three platform-facing flows under Robolectric and
 * checks what LocalServer recorded: the nearby tab posting a location, the edit screen's avatar
 * flow from the picker through the clip screen to the upload, and a share link that reports a
 * failure twice. The first share runs with no client package installed and the second runs after
 * one is installed. The backend starts once for the class, and each test signs in afresh, so all
 * tests share LocalServer.state. Results are read through lastRequest and through the account map,
 * which is keyed by "uid:" plus the user id.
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
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;

import com.beltetix.quyouchat.my.activity.QycEditUserAlbumActivity;
import com.beltetix.quyouchat.my.activity.QycPhotoClipActivity;
import com.beltetix.quyouchat.start.AppBoot;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

import localserver.LocalServer;

/**
 * The platform jobs a signed-in user meets: locating the user, a new avatar from the edit
 * screen (My tab, 编辑), and sharing to QQ (whose stand-in declines).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Runs once before any test, so data one test leaves in the backend is still there for the
     * tests after it.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;
    private Activity home;

    /** Signs in as a guest through the login chooser, as a user does; the app goes home. */
    @Before
    public void signIn() {
        // The assert below checks that guestHome lands on the main screen, so a changed landing
        // flow fails here before any test body runs.
        boot = new AppBoot();
        home = boot.guestHome();
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
    }

    /**
     * The cast is unchecked because state holds Object values; the lookup returns null when no
     * account is stored under "uid:" plus that id.
     */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String uid) {
        return ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + uid);
    }

    @Test
    public void nearbyPageSendsTheUsersLocation() {
        // The backend must later hold these coordinates as lat "39.9" and lng "116.4", which is
        // what the asserts at the end compare.
        System.setProperty("amap.location", "39.9,116.4");   // where the phone is
        shadowOf(boot.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The last location request is captured before the tap, so the wait below can tell a new
        // request from one an earlier test left; the comparison is by reference.
        LocalServer.Request before = LocalServer.lastRequest("/passport/location");
        AppBoot.drawn(AppBoot.find(home.getWindow().getDecorView(), "附近")).performClick();   // the find tab's 附近
        boot.runUntil(() -> LocalServer.lastRequest("/passport/location") != before);
        LocalServer.Request sent = LocalServer.lastRequest("/passport/location");
        assertTrue("the position reached the backend", sent != before);
        assertEquals("39.9", account(sent.param("uid")).get("lat"));
        assertEquals("116.4", account(sent.param("uid")).get("lng"));
    }

    /** Lets the screen (and a dialog just shown) draw, as it does before a person taps. */
    private static void drawn() {
        // idleFor advances the main looper's clock by 100 ms and runs every task posted to fall
        // due within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }

    private static int id(String name) {
        // getIdentifier returns 0 for a name the app has no id for, so a renamed layout id shows
        // up as a null view at the next click.
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", PKG);
    }

    @Test
    public void avatarFromTheEditScreenIsUploadedAndBecomesTheAppface() throws Exception {
        // My tab, 编辑: the edit screen; its avatar offers the choose-photo sheet
        home.findViewById(id("home_bottom_my")).performClick();
        drawn();
        home.findViewById(id("my_edit")).performClick();
        // The My tab's 编辑 click queued an intent on the application; building from it gives the
        // edit screen the extras the app put there.
        Activity edit = Robolectric.buildActivity(QycEditUserAlbumActivity.class, shadowOf(boot.app()).getNextStartedActivity()).setup().get();
        drawn();
        edit.findViewById(id("activity_userinfo_edit_appface")).performClick();
        shadowOf(boot.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900); // the picker turns away quick taps
        drawn();
        // The choose-photo sheet is the most recently shown dialog, so its photo entry is looked
        // up there.
        ShadowDialog.getLatestDialog().findViewById(id("dialog_choose_nice_pic_photo")).performClick();

        // the picker answers a photo; the clip screen cuts it
        File picture = new File(boot.app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // A real 64 by 48 JPEG at quality 90 is written, so whatever decodes or clips the file
            // gets a valid image.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        media.setMimeType("image/jpeg");
        // This answers the picker request the sheet started with one LocalMedia, packed the way
        // PictureSelector reads results back.
        shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        // The edit screen then starts the clip screen for a result; the intent is kept so the clip
        // result can be delivered to that same request.
        Intent clipAsked = shadowOf(edit).getNextStartedActivityForResult().intent;
        Activity clip = Robolectric.buildActivity(QycPhotoClipActivity.class, clipAsked).setup().get();
        drawn();
        clip.findViewById(id("top_right_text")).performClick();
        // The clip activity is built on its own, so its result code and intent are handed to the
        // edit screen by hand.
        shadowOf(edit).receiveResult(clipAsked, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());

        boot.runUntil(() -> "头像更新成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("头像更新成功", ShadowToast.getTextOfLatestToast());
        LocalServer.Request set = LocalServer.lastRequest("/photo/uploadAppface");
        // The "key" parameter carries the URL of the stored avatar, which must point into
        // LocalServer's base URL.
        String url = set.param("key");
        assertNotNull("the avatar was registered for the signed-in user", account(set.param("uid")));
        assertTrue(url, url.startsWith(LocalServer.baseUrl()));
        // The bytes LocalServer holds under the URL must be as many as the clipped file named by
        // the clip result's "path" extra.
        assertEquals(new File(shadowOf(clip).getResultIntent().getStringExtra("path")).length(), LocalServer.fileBytes(url).length);
        // one avatar: the account the face check reads and the profile the screens show
        assertEquals(url, account(set.param("uid")).get("appface"));
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> profiles = (Map<String, Map<String, Object>>) LocalServer.state.get("profiles");
        assertEquals(url, profiles.get(set.param("uid")).get("appface"));
    }

    @Test
    public void shareToQqAsksForTheClientAndTheStandInDeclines() {
        // The share_api payload sets the type, share type, title, content, target URL and an empty
        // icon URL.
        String page = "{\"type\":2,\"shareType\":1,\"shareTitle\":\"来玩\",\"shareContent\":\"hi\",\"targetUrl\":\"http://127.0.0.1/x\",\"imageIconURL\":\"\"}";
        LinkRouter.handleLink(new WeakReference<Context>(home), "share_api", page);
        boot.runUntil(() -> "您还未安装QQ客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Installing a PackageInfo under that package name makes the package manager report the
        // client as present, so the second call gets past the installed-client check.
        shadowOf(boot.app().getPackageManager()).installPackage(qq);
        try {
            // This is a wall-clock sleep; if it is interrupted, the interrupt flag is set again
            // rather than lost.
            Thread.sleep(1000); // past the double-click guard
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        LinkRouter.handleLink(new WeakReference<Context>(home), "share_api", page);
        boot.runUntil(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
