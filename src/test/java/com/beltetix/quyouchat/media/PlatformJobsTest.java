package com.beltetix.quyouchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;

import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.media.upload.AvatarUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.ref.WeakReference;
import java.time.Duration;
import java.util.Map;

import localserver.LocalServer;

/**
 * The platform jobs a signed-in user meets: locating the user, uploading a new avatar, and
 * sharing to QQ (whose stand-in declines).
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformJobsTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;
    private Activity home;

    /** Signs in as a guest through the login chooser, as a user does; the app goes home. */
    @Before
    public void signIn() {
        boot = new AppBoot();
        home = boot.guestHome();
        assertEquals(PKG + ".home.activity.QycMainActivity", home.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String uid) {
        return ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + uid);
    }

    @Test
    public void locationIsSentForTheSignedInUser() {
        System.setProperty("amap.location", "39.9,116.4");
        double[] got = new double[2];
        new LocationHelper().setCallbackAndLocate((lat, lng) -> {
            got[0] = lat;
            got[1] = lng;
        });
        boot.runFor(Duration.ofSeconds(2));
        assertEquals(39.9, got[0], 1e-9);
        assertEquals(116.4, got[1], 1e-9);
        LocalServer.Request sent = LocalServer.lastRequest("/passport/location");
        assertNotNull("the position reached the backend", sent);
        assertEquals("39.9", account(sent.param("uid")).get("lat"));
        assertEquals("116.4", account(sent.param("uid")).get("lng"));
    }

    @Test
    public void editedAvatarIsUploadedAndBecomesTheAppface() throws Exception {
        File picture = new File(boot.app().getCacheDir(), "avatar.jpg");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        boolean[] done = new boolean[1];
        AvatarUploader uploader = new AvatarUploader((BaseActivity) home, new UploadCallbackAdapter() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }
        });
        // the image editor answers its output (request 10026)
        uploader.onActivityResult(10026, new Intent().putExtra("extra_output", picture.getAbsolutePath()).putExtra("image_is_edit", true));
        for (int i = 0; i < 30 && !done[0]; i++) boot.runFor(Duration.ofMillis(500));
        assertTrue("the avatar was registered", done[0]);
        LocalServer.Request set = LocalServer.lastRequest("/photo/uploadAppface");
        String url = set.param("key");
        assertNotNull("the avatar was registered for the signed-in user", account(set.param("uid")));
        assertTrue(url, url.startsWith(LocalServer.baseUrl()));
        assertEquals(picture.length(), LocalServer.fileBytes(url).length);
        assertEquals("头像更换成功", ShadowToast.getTextOfLatestToast());
        // one avatar: the account the face check reads and the profile the screens show
        assertEquals(url, account(set.param("uid")).get("appface"));
        @SuppressWarnings("unchecked")
        Map<String, Map<String, Object>> profiles = (Map<String, Map<String, Object>>) LocalServer.state.get("p8_profiles");
        assertEquals(url, profiles.get(set.param("uid")).get("appface"));
    }

    @Test
    public void shareToQqAsksForTheClientAndTheStandInDeclines() {
        String page = "{\"type\":2,\"shareType\":1,\"shareTitle\":\"来玩\",\"shareContent\":\"hi\",\"targetUrl\":\"http://127.0.0.1/x\",\"imageIconURL\":\"\"}";
        LinkRouter.handleLink(new WeakReference<Context>(home), "share_api", page);
        boot.runFor(Duration.ofMillis(500));
        assertEquals("您还未安装QQ客户端", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        shadowOf(boot.app().getPackageManager()).installPackage(qq);
        try {
            Thread.sleep(1000); // past the double-click guard
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        LinkRouter.handleLink(new WeakReference<Context>(home), "share_api", page);
        boot.runFor(Duration.ofMillis(500));
        assertEquals("分享失败", ShadowToast.getTextOfLatestToast());
    }
}
