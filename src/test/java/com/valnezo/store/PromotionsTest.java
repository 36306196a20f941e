/*
 * Starts the SDK, waits until PromotionManager holds a config, then checks that the config request
 * reached the local server. It also checks that the config is disabled and has no entrance for the
 * inner emoji tab or the store page.
 */
package com.valnezo.store;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.valnezo.core.sticker.ButtonType;
import com.valnezo.sdk.PromotionManager;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import localserver.LocalServer;

/**
 * Job "Keyboard promotions": the SDK fetches its config; the backend serves no promotions, so no
 * keyboard or store entrance has one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PromotionsTest {

    @BeforeClass
    public static void backend() {
        StoreTestSupport.startBackend();
    }

    @Test
    public void configHasNoPromotions() {
        StoreTestSupport.startSdk();
        // getConfig is null until the fetch has been handled, so this wait must come before any
        // field is read.
        StoreTestSupport.await("config", () -> PromotionManager.getConfig() != null);
        assertNotNull(LocalServer.lastRequest("/private/v2/promotion/config"));
        assertFalse(PromotionManager.getConfig().enabled);
        assertNull(PromotionManager.getConfig().getEntrance(ButtonType.INNER_EMOJI_TAB));
        assertNull(PromotionManager.getConfig().getEntrance(ButtonType.STORE_PAGE));
    }
}
