package com.valnezo.store.emoji.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.valnezo.sdk.model.DTImage;
import com.valnezo.store.ValnezoStore;
import com.valnezo.store.emoji.tab.TabCell;
import com.valnezo.store.session.SessionToken;
import com.valnezo.store.ui.StickerCell;
import com.valnezo.store.ui.model.StoreItem;
import com.valnezo.store.visible.messaging.DTStoreSendMessageListener;
import com.valnezo.store.visible.messaging.DTStoreSticker;
import com.valnezo.store.widget.DTStoreEditView;
import com.valnezo.store.widget.DTStoreKeyboard;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import localserver.EmojiStoreRoutes;
import localserver.LocalServer;

/**
 * Job "Emoji/sticker keyboard": the chat screen's keyboard (DTStoreKeyboard under a DTStoreEditView,
 * as the family chat input sets it up) loads the user's packages from the store; tapping the emoji
 * tab and an emoji types it into the input box, tapping a package tab and a sticker sends it; the
 * collection tab shows the user's collection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class KeyboardTest {

    @Test
    public void emojiTypesAndStickerSends() {
        System.setProperty("qyc.server", LocalServer.start());
        EmojiStoreRoutes.install();
        ValnezoStore.initConfig(RuntimeEnvironment.getApplication(), "test-app-id", "test-app-secret");
        ValnezoStore.setUserInfo("1", "user-1", "tester", null, null, null, null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        DTStoreEditView edit = new DTStoreEditView(activity);
        root.addView(edit, new LinearLayout.LayoutParams(-1, -2));
        DTStoreKeyboard keyboard = new DTStoreKeyboard(activity);
        root.addView(keyboard, new LinearLayout.LayoutParams(-1, 300));
        activity.setContentView(root);
        AtomicReference<DTStoreSticker> sent = new AtomicReference<>();
        ValnezoStore.setKeyboard(keyboard);
        ValnezoStore.setEditText(edit);
        ValnezoStore.setSendMessageListener(new DTStoreSendMessageListener() {
            @Override
            public void onSendDTImage(DTImage image) {
            }

            @Override
            public void onSendSticker(DTStoreSticker sticker) {
                sent.set(sticker);
            }
        });

        awaitLoaded(keyboard);
        assertEquals("default", keyboard.tabBar.packages.get(0).id);

        tapFirstEmoji(keyboard);
        assertEquals("\uD83D\uDE00", edit.getText().toString());

        tapFirstSticker(keyboard);
        assertNotNull(sent.get());
        assertEquals("default_1", SessionToken.decode(sent.get().getCode()).content);
        await("usage report", () -> LocalServer.lastRequest("/api/v1/callback/emojis") != null);
        String report = new String(LocalServer.lastRequest("/api/v1/callback/emojis").body, StandardCharsets.UTF_8);
        assertTrue(report, report.contains("\"emoji_id\":\"default_1_id\"")
                && report.contains("\"package_id\":\"default\""));

        // After the package's page, the collection's page shows its own items and no more.
        tapTab(keyboard, -1);
        await("collection page", () -> keyboard.pager.centerPage.current.source != null
                && keyboard.pager.centerPage.current.source.state instanceof StoreItem[]);
        StickerPanelView page = keyboard.pager.centerPage;
        int shown = 0;
        for (int i = 0; i < page.fourTwoView.getChildCount(); i++) {
            View cell = page.fourTwoView.getChildAt(i);
            if (cell instanceof StickerCell && (((StickerCell) cell).emojiView.getVisibility() == View.VISIBLE
                    || ((StickerCell) cell).gifView.getVisibility() == View.VISIBLE)) shown++;
        }
        assertEquals("favourites show only favourites", ((StoreItem[]) page.current.source.state).length, shown);
        // The first cell, the settings button (it opens 我的表情), has a picture of its own, not the store's logo.
        android.graphics.Bitmap settings = ((android.graphics.drawable.BitmapDrawable) ((StickerCell) page.fourTwoView.getChildAt(0)).emojiView.getDrawable()).getBitmap();
        assertTrue(!settings.sameAs(com.valnezo.sdk.widget.drawable.AssetDrawable.load(activity, "dt_icon_shop_footer.png").getBitmap()));
    }

    /** Without the store's category list (here it fails), the keyboard still loads the user's packages. */
    @Test
    public void loadsWhenCategoriesFail() {
        System.setProperty("qyc.server", LocalServer.start());
        EmojiStoreRoutes.install();
        LocalServer.route("/api/v1/category", request -> LocalServer.Reply.json(500, LocalServer.map("error_code", 500)));
        ValnezoStore.initConfig(RuntimeEnvironment.getApplication(), "test-app-id", "test-app-secret");
        ValnezoStore.setUserInfo("1", "user-1", "tester", null, null, null, null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DTStoreKeyboard keyboard = new DTStoreKeyboard(activity);
        activity.setContentView(keyboard, new android.view.ViewGroup.LayoutParams(-1, 300));
        ValnezoStore.setKeyboard(keyboard);

        awaitLoaded(keyboard);
        assertEquals("default", keyboard.tabBar.packages.get(0).id);
    }

    /** Waits until the keyboard shows its packages on the tab strip and its first page. */
    public static void awaitLoaded(DTStoreKeyboard keyboard) {
        EmojiTabStrip tabs = keyboard.tabBar;
        await("packages on the tab strip", () -> tabs.packages != null && !tabs.packages.isEmpty()
                && keyboard.pager.centerPage.current != null);
    }

    /** Opens the emoji tab and taps its first emoji. */
    public static void tapFirstEmoji(DTStoreKeyboard keyboard) {
        tapTab(keyboard, -2);
        await("emoji page", () -> keyboard.pager.centerPage.current.texts != null);
        tap(keyboard, keyboard.pager, keyboard.pager.getWidth() / 14f, keyboard.pager.getHeight() / 6f);
    }

    /** Opens the first package's tab and taps its first sticker. */
    public static void tapFirstSticker(DTStoreKeyboard keyboard) {
        tapTab(keyboard, 0);
        await("sticker page", () -> keyboard.pager.centerPage.current.emojis != null);
        tap(keyboard, keyboard.pager, keyboard.pager.getWidth() / 8f, keyboard.pager.getHeight() / 4f);
    }

    /** Taps the tab of a section (-2 emoji, -1 collection, 0.. package) on the strip. */
    private static void tapTab(DTStoreKeyboard keyboard, int pkgIndex) {
        EmojiTabStrip strip = keyboard.tabBar;
        int at = pkgIndex + 1 + strip.getHeaderCount() - strip.firstVisibleIndex;
        if (at >= strip.tabs.size() || strip.tabs.get(at).iconView.getRight() > strip.getWidth()) {
            // Past the strip's end (a narrow screen): a finger moves the strip to its end first.
            long now = SystemClock.uptimeMillis();
            float y = strip.getHeight() / 2f;
            touch(keyboard, strip, MotionEvent.ACTION_DOWN, now, now, strip.getWidth() - 1, y);
            for (int i = 1; i <= 10; i++) {
                touch(keyboard, strip, MotionEvent.ACTION_MOVE, now, now + 20 * i, strip.getWidth() * (10 - i) / 10f, y);
            }
            touch(keyboard, strip, MotionEvent.ACTION_UP, now, now + 500, 0, y);
            frame();
            at = pkgIndex + 1 + strip.getHeaderCount() - strip.firstVisibleIndex;
        }
        View icon = strip.tabs.get(at).iconView;
        tap(keyboard, strip, (icon.getLeft() + icon.getRight()) / 2f, strip.getHeight() / 2f);
    }

    /** A finger down and up at (x, y) of child, dispatched from the keyboard as the window does. */
    private static void tap(DTStoreKeyboard keyboard, View child, float x, float y) {
        long now = SystemClock.uptimeMillis();
        touch(keyboard, child, MotionEvent.ACTION_DOWN, now, now, x, y);
        touch(keyboard, child, MotionEvent.ACTION_UP, now, now + 50, x, y);
        frame();
    }

    /** One touch event at (x, y) of child, dispatched from the keyboard. */
    private static void touch(DTStoreKeyboard keyboard, View child, int action, long down, long time, float x, float y) {
        for (View v = child; v != keyboard; v = (View) v.getParent()) {
            x += v.getLeft();
            y += v.getTop();
        }
        keyboard.dispatchTouchEvent(MotionEvent.obtain(down, time, action, x, y, 0));
    }

    /**
     * One 16 ms frame of the main thread: the clock moves on, then what is due runs. (The tab
     * strip re-posts its scroll steps until the scroller ends, so the looper is never idle while
     * it scrolls and must be stepped with the clock.)
     */
    private static void frame() {
        ShadowSystemClock.advanceBy(Duration.ofMillis(16));
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 200 && !looper.isIdle(); i++) {
            looper.runOneTask();
        }
    }

    private static void await(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            frame();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        for (int i = 0; i < 30; i++) {
            frame();
        }
    }
}
