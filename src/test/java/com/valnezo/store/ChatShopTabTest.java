package com.valnezo.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.beltetix.quyouchat.friendlist.ChatTest;
import com.beltetix.quyouchat.start.AppBoot;
import com.valnezo.store.activity.DTStorePackageListActivity;
import com.valnezo.store.widget.DTStoreKeyboard;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;

import localserver.LocalServer;

/**
 * Job "Sticker store from the chat": the shop tab of a P2P chat's sticker keyboard opens the store,
 * its new-packages dot goes and the tap reaches the store's backend with the SDK's next upload of
 * its events. A class of its own: the SDK starts its upload timer once per process (JVM).
 */
@RunWith(RobolectricTestRunner.class)
public class ChatShopTabTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void shopTabOfTheStickerKeyboardOpensTheStore() {
        AppBoot boot = new AppBoot();
        assertNotNull("signed in, the app goes on", boot.signInAsGuest());
        DTStoreKeyboard keyboard = ChatTest.openStickerKeyboard(boot, ChatTest.openChat(boot));
        boot.runUntil(() -> keyboard.newBadge.getVisibility() == View.VISIBLE);
        keyboard.shopTab.performClick();
        Intent store = boot.runFor(Duration.ofSeconds(1));
        assertNotNull("the store opens", store);
        assertEquals(DTStorePackageListActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("the new-packages dot goes", View.GONE, keyboard.newBadge.getVisibility());
        boot.runUntil(() -> shopTabEvent() != null);
        assertTrue("the tap is reported as seeing new packages", shopTabEvent().contains("\"isNew\":\"1\""));
        assertEquals("they are marked seen", "1", boot.app().getSharedPreferences("newEmojiPrompt", 0).getString("newEmojiCountTimestamp", null));
    }

    /** The parameters of the shop-tab event as the store's backend received them. */
    private static String shopTabEvent() {
        List<Object> reports = LocalServer.list("vz_reports");
        for (Object r : reports) {
            String report = String.valueOf(r);
            int at = report.indexOf("\"clickShopTab\"");
            if (at >= 0) return report.substring(at);
        }
        return null;
    }
}
