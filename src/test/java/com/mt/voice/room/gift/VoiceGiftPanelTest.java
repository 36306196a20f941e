package com.mt.voice.room.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.start.AppBoot;
import com.king.view.giftsurfaceview.GiftSurfaceView;
import com.mt.voice.room.VoiceRoomHostTest;
import com.mt.voice.room.VoiceRoomJoinTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import localserver.LocalServer;

/**
 * Sending a gift in a voice room: the room's gift button opens the panel on the room's gifts with
 * the host's seat chosen and a count of 1; a count of 66 picked in its list and a tap on the gift
 * send it, paid from the wallet; the room shows its banner for its 3 s while the count's effect
 * plays. A tap on a seated user's avatar in the 全麦 row picks them; 全麦 sends the gift to every
 * seated user.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceGiftPanelTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** The shown view holding the text, or null. */
    private static View withText(View v, String text) {
        if (!v.isShown()) return null;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = withText(((ViewGroup) v).getChildAt(i), text);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Sends the gift named [name] from the panel's page in sight: a tap chooses its tile (the name
     * gives way to 赠送), a tap on the chosen tile sends it. The panel may open with it chosen.
     */
    public static void sendFromPanel(AppBoot boot, Dialog panel, String name) {
        View[] tile = {tileInSight(panel.getWindow().getDecorView(), name)};
        assertNotNull(name + " shows on the panel's page", tile[0]);
        if (!tile[0].findViewById(ViewIds.gift_send).isShown()) {
            tile[0].performClick();   // the list may draw the chosen tile anew
            boot.runUntil(() -> (tile[0] = tileInSight(panel.getWindow().getDecorView(), name)) != null
                    && tile[0].findViewById(ViewIds.gift_send).isShown());
        }
        tile[0].performClick();
    }

    /** The tapped tile (a view with a click listener) of the gift named [name] that lies in sight, or null. */
    private static View tileInSight(View v, String name) {
        if (v instanceof TextView && name.equals(((TextView) v).getText().toString())) {
            View tile = v;
            while (tile != null && !tile.hasOnClickListeners()) tile = tile.getParent() instanceof View ? (View) tile.getParent() : null;
            return tile != null && tile.isShown() && tile.getGlobalVisibleRect(new android.graphics.Rect()) ? tile : null;
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = tileInSight(((ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    /** The effect surface in the view tree, or null. */
    private static View effect(View v) {
        if (v instanceof GiftSurfaceView) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = effect(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A tap on the avatar of seat [index] in the panel's 全麦 row, once it shows: it lands on the
     * seat's row that holds it, which picks or drops that seat.
     */
    private static void tapSeatAvatar(AppBoot boot, Dialog panel, int index) {
        RecyclerView seats = panel.findViewById(app.ui.ids.ViewIds.dialog_voice_multi_gift_people_list);
        boot.runUntil(() -> seats.getChildCount() > index);
        View avatar = AppBoot.drawn(seats.getChildAt(index).findViewById(app.ui.ids.ViewIds.item_mult_gift_voice_user_appface));
        assertTrue("the avatar shows", avatar.getWidth() > 0 && avatar.getHeight() > 0 && avatar.getGlobalVisibleRect(new Rect()));
        ((View) avatar.getParent()).performClick();
    }

    /**
     * A guest joins the room named [name] from home's list, holding 100 coins (the backend's
     * wallet), and taps the room's gift button: the panel, once its gifts show.
     */
    @SuppressWarnings("unchecked")
    private static Dialog openPanel(AppBoot boot, String name) {
        Activity room = VoiceRoomJoinTest.joinFromHome(boot, name);
        ((Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("wallets", k -> new ConcurrentHashMap<String, Map<String, Object>>()))
                .put(VoiceRoomJoinTest.myUid(), new ConcurrentHashMap<>(LocalServer.map("coin", 100, "bean", 0, "gold", 0)));
        room.findViewById(app.ui.ids.ViewIds.voice_room_btm_gift).performClick();
        Dialog panel = VoiceRoomHostTest.dialogWith(boot, ViewIds.dialog_gift_viewpager);
        boot.runUntil(() -> withText(panel.getWindow().getDecorView(), "玫瑰") != null);
        return panel;
    }

    @Test
    public void aGiftOf66ShowsItsBannerForItsTimeWhileItsEffectPlays() throws Exception {
        VoiceRoomJoinTest.hostStartsRoom("110", "礼物房");
        AppBoot boot = new AppBoot();
        Dialog panel = openPanel(boot, "礼物房");
        Activity room = boot.current();
        TextView count = AppBoot.drawn(panel.findViewById(ViewIds.dialog_gift_num));
        assertEquals("the count starts at 1", "1", count.getText().toString());
        count.performClick();
        View four = shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.gift_select_num4);
        boot.runUntil(() -> AppBoot.seen(four));
        four.performClick();
        assertEquals("66", ((TextView) panel.findViewById(ViewIds.dialog_gift_num)).getText().toString());
        sendFromPanel(boot, panel, "玫瑰");

        boot.runUntil(() -> boot.texts().contains("送了66个玫瑰"));
        LocalServer.Request sent = LocalServer.lastRequest("/group/gift/sendTalkRoomManyGift");
        assertEquals("110,", sent.param("tuids"));
        assertEquals("66", sent.param("giftNum"));
        // Up for its 3 s of the room's time, whatever plays meanwhile.
        long seen = 0;
        for (; boot.texts().contains("送了66个玫瑰") && seen < 10_000; seen += 100) boot.runFor(Duration.ofMillis(100));
        assertTrue("the banner was up " + seen + " ms", seen >= 2800 && seen < 10_000);
        boot.runUntil(() -> effect(room.getWindow().getDecorView()) != null);
        assertNotNull("the count's effect plays", effect(room.getWindow().getDecorView()));
        // The 66 coins fill part of the room's red-bag rain bar (of 1000).
        View bar = room.findViewById(ViewIds.view_red_bag_rain_progress_layout);
        View filled = room.findViewById(ViewIds.view_red_bag_rain_progress);
        boot.runUntil(() -> AppBoot.seen(bar) && filled.getWidth() > 0);
        assertTrue("the rain's bar shows: " + bar.getWidth() + "x" + bar.getHeight(), AppBoot.seenAtSize(bar));
        assertTrue("66 of 1000 fill part of it", filled.getWidth() > 0 && filled.getWidth() < bar.getWidth() / 2);
        View rain = room.findViewById(room.getResources().getIdentifier("voice_big_red_bag_view_panel", "id", room.getPackageName()));
        View frame = room.findViewById(ViewIds.view_red_bag_rain_layout);
        assertTrue("the rain's frame is the room's: " + frame.getHeight(), frame.getHeight() > 0 && frame.getHeight() == rain.getHeight() && frame.getWidth() == rain.getWidth());
    }

    @Test
    public void allMicSendsTheGiftToEverySeatedUser() throws Exception {
        String roomId = VoiceRoomJoinTest.hostStartsRoom("111", "全麦房");
        // A listener's own phone takes a free seat.
        VoiceRoomJoinTest.backend("/group/talkroom/inviteToUpMic", "uid=121&token=t&roomid=" + roomId + "&tuid=121");
        AppBoot boot = new AppBoot();
        Dialog panel = openPanel(boot, "全麦房");

        // The panel opens on the host alone; a tap on the listener's avatar picks them, one on
        // the host's drops him.
        tapSeatAvatar(boot, panel, 1);
        tapSeatAvatar(boot, panel, 0);
        sendFromPanel(boot, panel, "玫瑰");
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/gift/sendTalkRoomManyGift", "roomid", roomId));
        assertEquals("121,", LocalServer.lastRequest("/group/gift/sendTalkRoomManyGift").param("tuids"));

        // 全麦 picks every seat.
        AppBoot.drawn(panel.findViewById(app.ui.ids.ViewIds.dialog_voice_multi_gift_all_voice)).performClick();
        sendFromPanel(boot, panel, "玫瑰");
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/gift/sendTalkRoomManyGift", "roomid", roomId, "tuids", "111,121,"));
        LocalServer.Request sent = LocalServer.lastRequest("/group/gift/sendTalkRoomManyGift");
        assertEquals("111,121,", sent.param("tuids"));
        assertEquals("1", sent.param("is_all"));

        // The 背包 tab: nothing in the backpack, the page says so.
        AppBoot.drawn(withText(panel.getWindow().getDecorView(), "背包")).performClick();
        View empty = panel.findViewById(ViewIds.dialog_gift_backpack_empty_im);
        boot.runUntil(() -> AppBoot.seen(empty));
        assertTrue("the empty backpack says 背包空空如也", AppBoot.seenAtSize(empty));
    }

    @Test
    public void aSeatDroppedAfterAllMicStaysDroppedWhenTheSeatsChange() throws Exception {
        String roomId = VoiceRoomJoinTest.hostStartsRoom("113", "换麦房");
        VoiceRoomJoinTest.backend("/group/talkroom/inviteToUpMic", "uid=123&token=t&roomid=" + roomId + "&tuid=123");
        AppBoot boot = new AppBoot();
        Dialog panel = openPanel(boot, "换麦房");
        RecyclerView seats = panel.findViewById(app.ui.ids.ViewIds.dialog_voice_multi_gift_people_list);
        boot.runUntil(() -> seats.getAdapter().getItemCount() == 2);

        // 全麦 with the host already picked, then the host dropped; another listener then takes a seat.
        AppBoot.drawn(panel.findViewById(app.ui.ids.ViewIds.dialog_voice_multi_gift_all_voice)).performClick();
        tapSeatAvatar(boot, panel, 0);
        VoiceRoomJoinTest.backend("/group/talkroom/inviteToUpMic", "uid=124&token=t&roomid=" + roomId + "&tuid=124");
        boot.runUntil(() -> seats.getAdapter().getItemCount() == 3);
        sendFromPanel(boot, panel, "玫瑰");
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/gift/sendTalkRoomManyGift", "roomid", roomId));
        assertEquals("the dropped host gets nothing", "123,", LocalServer.lastRequest("/group/gift/sendTalkRoomManyGift").param("tuids"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void usingUpTheBackpacksSecondPageLeavesThePanelWorking() throws Exception {
        String roomId = VoiceRoomJoinTest.hostStartsRoom("112", "背包房");
        AppBoot boot = new AppBoot();
        Dialog panel = openPanel(boot, "背包房");
        Activity room = boot.current();
        // Nine gifts in the backpack: two pages of eight; the ninth is the last of its kind.
        List<Map<String, Object>> bag = ((Map<String, List<Map<String, Object>>>) LocalServer.state.computeIfAbsent("gift_backpacks", k -> new ConcurrentHashMap<String, List<Map<String, Object>>>()))
                .computeIfAbsent(VoiceRoomJoinTest.myUid(), k -> new CopyOnWriteArrayList<>());
        for (int i = 1; i <= 9; i++) {
            bag.add(new ConcurrentHashMap<>(LocalServer.map("id", 9000 + i, "giftid", 401, "name", "背包礼物" + i, "num", i == 9 ? 1 : 2,
                    "coin", 1, "pic", "", "bag_type", 0, "operating_type", 0)));
        }
        View screen = panel.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        AppBoot.drawn(withText(screen, "背包")).performClick();
        boot.runUntil(() -> { screen.draw(frame); return tileInSight(screen, "背包礼物1") != null; });   // the pager moves on as it draws
        ((androidx.viewpager.widget.ViewPager) panel.findViewById(ViewIds.dialog_gift_backpack_pager)).setCurrentItem(1, false);   // a swipe to page 2
        sendFromPanel(boot, panel, "背包礼物9");
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/gift/sendTalkRoomManyGift", "roomid", roomId, "giftId", "9009", "from", "bag"));

        // Closed and opened again, the backpack is one page; its gifts still send.
        AppBoot.drawn(panel.findViewById(ViewIds.dialog_gift_outer)).performClick();
        AppBoot.drawn(room.findViewById(app.ui.ids.ViewIds.voice_room_btm_gift)).performClick();
        boot.runUntil(() -> panel.isShowing() && withText(panel.getWindow().getDecorView(), "背包礼物9") == null
                && tileInSight(panel.getWindow().getDecorView(), "背包礼物1") != null);
        sendFromPanel(boot, panel, "背包礼物1");
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/gift/sendTalkRoomManyGift", "giftId", "9001"));
        LocalServer.Request sent = LocalServer.lastRequest("/group/gift/sendTalkRoomManyGift");
        assertEquals("9001", sent.param("giftId"));
        assertEquals("bag", sent.param("from"));
        AppBoot.drawn(panel.findViewById(ViewIds.dialog_gift_outer)).performClick();
    }
}
