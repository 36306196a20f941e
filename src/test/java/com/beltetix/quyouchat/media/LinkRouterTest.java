package com.beltetix.quyouchat.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Assume;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import localserver.LocalServer;

/**
 * A link the app routes (as from a banner, push or H5 page): "kefu" asks the backend for the
 * customer-service page and opens it in the web chat screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkRouterTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;

    @Before
    public void setUp() {
        boot = new AppBoot();
        Assume.assumeTrue("QycApplication is not in the build yet",
                boot.app().getClass().getName().equals(PKG + ".QycApplication"));
    }

    @Test
    public void kefuLinkOpensCustomerServicePage() {
        // the user allows the camera and storage the web chat asks for
        shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity shown = boot.launch("kefu");
        assertNotNull(LocalServer.lastRequest("/customservice/cfg"));
        assertEquals(PKG + ".live.activity.kefu.KefuV2Activity", shown.getClass().getName());
        String url = shown.getIntent().getStringExtra("url");
        assertTrue(url, url.startsWith(LocalServer.baseUrl() + "/h5/kefu"));
    }
}
