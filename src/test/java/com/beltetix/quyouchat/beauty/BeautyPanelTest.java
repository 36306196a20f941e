package com.beltetix.quyouchat.beauty;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.beauty.view.BeautyPopupWindow;
import com.beltetix.quyouchat.beauty2.BeautyConfig;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.beauty2.BeautySelectListener;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import localserver.LocalServer;

/**
 * The beauty panel as the host meets it before going live: it opens on the first beauty item
 * (smoothing, type 3, default 0.6), and releasing the slider applies the new strength and keeps
 * it for the next time. The sticker panel of the anchor's start screen frames the picked sticker
 * and marks those not on the phone 下载.
 */
@RunWith(RobolectricTestRunner.class)
public class BeautyPanelTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    static class Recorder implements BeautySelectListener {
        float value = -1;
        int type = -1;
        boolean selected;

        @Override
        public void onBeautyChanged(float value, int type, boolean selected) {
            this.value = value;
            this.type = type;
            this.selected = selected;
        }

        @Override
        public void onFilterSelected(String path) {
        }

        @Override
        public void onFilterCleared() {
        }

        @Override
        public void onMakeupsSelected(String path) {
        }

        @Override
        public void onMakeupsStrengthChanged(String path, float strength) {
        }

        @Override
        public void onMakeupsCleared() {
        }
    }

    @Test
    public void releasingTheSliderAppliesAndKeepsTheStrength() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppContext.setContext(activity.getApplicationContext());
        Recorder recorder = new Recorder();
        BeautyPopupWindow panel = new BeautyPopupWindow(activity, recorder, new BeautyConfigImpl());
        SeekBar bar = panel.getContentView().findViewById(ViewIds.beauty_seekbar);

        assertEquals(60, bar.getProgress());
        assertEquals(3, recorder.type);

        bar.setProgress(80);
        panel.onStopTrackingTouch(bar);

        assertEquals(0.8f, recorder.value, 0.001f);
        assertTrue(recorder.selected);
        assertEquals(0.8f, BeautyConfig.getSavedValue(3, 0f), 0.001f);
        assertEquals(0.8f, new BeautyConfigImpl().getBeautyItems2().get(0).getValue(), 0.001f);
    }

    @Test
    public void stickerPanelMarksThePickedStickerAndThoseToDownload() {
        AppBoot boot = new AppBoot();
        Activity home = anchorHome(boot);
        // 美化 -> 贴纸: the stickers not on the phone show 下载; none is picked, so the first entry (no sticker) has the frame
        RecyclerView list = stickers(boot, home);
        View download = list.getChildAt(1).findViewById(ViewIds.item_sticker_download);
        assertTrue("猫耳 is to download", AppBoot.seenAtSize(download));
        assertFalse("no sticker needs none", list.getChildAt(0).findViewById(ViewIds.item_sticker_download).isShown());
        assertTrue("no sticker is picked", list.getChildAt(0).findViewById(ViewIds.item_sticker_layout).getBackground() != null);
        assertNull(list.getChildAt(1).findViewById(ViewIds.item_sticker_layout).getBackground());

        // 猫耳 tapped: it downloads and takes the frame
        AppBoot.drawn(list.getChildAt(1)).performClick();
        boot.runUntil(() -> !AppBoot.drawn(list.getChildAt(1)).findViewById(ViewIds.item_sticker_download).isShown());
        assertFalse("downloaded", list.getChildAt(1).findViewById(ViewIds.item_sticker_download).isShown());
        assertTrue("picked", list.getChildAt(1).findViewById(ViewIds.item_sticker_layout).getBackground() != null);
        assertNull(list.getChildAt(0).findViewById(ViewIds.item_sticker_layout).getBackground());
    }

    @Test
    public void aStickerStillDownloadingIsNotAppliedOverALaterChoice() {
        AppBoot boot = new AppBoot();
        Activity home = anchorHome(boot);
        RecyclerView list = stickers(boot, home);

        // 兔耳 tapped, then no sticker before 兔耳 is on the phone; the start screen is left once it is
        AppBoot.drawn(list.getChildAt(2)).performClick();
        AppBoot.drawn(list.getChildAt(0)).performClick();
        boot.runFor(java.time.Duration.ofSeconds(2));
        ((Activity) list.getContext()).onBackPressed();
        AppBoot.drawn(AppBoot.find(AppBoot.shownDialogs().get(AppBoot.shownDialogs().size() - 1).getWindow().getDecorView(), "确定")).performClick();

        // Opened again: 兔耳 is on the phone, and no sticker is still the picked one
        RecyclerView again = stickers(boot, home);
        assertFalse("兔耳 downloaded", again.getChildAt(2).findViewById(ViewIds.item_sticker_download).isShown());
        assertTrue("no sticker is picked", again.getChildAt(0).findViewById(ViewIds.item_sticker_layout).getBackground() != null);
        assertNull(again.getChildAt(2).findViewById(ViewIds.item_sticker_layout).getBackground());
    }

    /** Signed up as a woman, as anchors are, whom the platform approved; answers her home. */
    @SuppressWarnings("unchecked")
    private static Activity anchorHome(AppBoot boot) {
        Activity home = boot.signUp(false);
        ((java.util.Map<String, java.util.Set<String>>) LocalServer.state.computeIfAbsent("live_anchors", k -> new java.util.concurrent.ConcurrentHashMap<>()))
                .computeIfAbsent("all", k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .add(String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid()));
        Shadows.shadowOf(boot.app()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        return home;
    }

    /** From the live tab, the anchor's start screen: 美化 -> 贴纸, once the list (no sticker, 猫耳, 兔耳) shows. */
    private static RecyclerView stickers(AppBoot boot, Activity home) {
        AppBoot.drawn(home.findViewById(ViewIds.home_bottom_live)).performClick();
        java.util.function.Supplier<View> goLive = () -> home.findViewById(ViewIds.home_content_viewpager2) == null ? null
                : ((View) home.findViewById(ViewIds.home_content_viewpager2).getParent()).findViewById(ViewIds.home_top_live);
        boot.runUntil(() -> goLive.get() != null);
        AppBoot.drawn(goLive.get()).performClick();
        Activity start = Robolectric.buildActivity(com.beltetix.quyouchat.room.activity.QycRoomStartLiveActivity.class, boot.runUntilStarted()).setup().get();

        AppBoot.drawn(start.findViewById(ViewIds.tolive_beauty_btn)).performClick();
        View[] found = new View[1];
        boot.runUntil(() -> (found[0] = AppBoot.find(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView(), "贴纸")) != null);
        View sticker = found[0];
        while (!(sticker.getParent() instanceof RecyclerView)) sticker = (View) sticker.getParent();
        AppBoot.drawn(sticker).performClick();
        RecyclerView list = Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.pw_sticker_recyclerview);
        boot.runUntil(() -> list.getAdapter().getItemCount() == 3 && list.getChildAt(2) != null && AppBoot.seen(AppBoot.drawn(list.getChildAt(2))));
        return list;
    }
}
