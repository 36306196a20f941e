package com.mt.voice.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import app.ui.ids.ViewIds;
import app.voice.room.FloatViewManager;
import app.voice.room.VoiceRoomManager;
import com.beltetix.quyouchat.start.AppBoot;
import com.mt.family.activity.FamilyChatTest;
import com.mt.family.activity.FamilyTestSupport;
import com.mt.voice.activity.VoiceRoomEndActivity;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;

import localserver.LocalServer;

/**
 * The host's side of a voice room: a guest who heads a family creates it from the family chat's
 * 语聊房 (or is offered the live room they have), minimizes it into the float window and back,
 * runs it and ends it. The listeners act from their own phones, through the backend stand-in.
 */
// Entering the room the user has runs first: the hosts of the other tests stay seated, and a
// seated user may not enter a room (MicSeatGuard).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomHostTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** Taps a view past the app's shared tap throttle (500 ms of wall time). */
    static void tap(View v) throws InterruptedException {
        Thread.sleep(600);
        v.performClick();
    }

    /** A new guest heads a new family and creates the room [name] from its chat (createRoom(boot, chat, name)). */
    static Activity createRoom(AppBoot boot, String name) throws Exception {
        return createRoom(boot, FamilyTestSupport.chatOfNewFamily(boot, name + "家族"), name);
    }

    /** From the family [chat], 更多 → 语聊房 opens the create page, filled in with [name]: the room, once its host is in. */
    static Activity createRoom(AppBoot boot, Activity chat, String name) throws Exception {
        FamilyChatTest.tapMoreItem(boot, chat, "语聊房");
        Activity room = boot.settle();
        for (int i = 0; i < 5 && !(room instanceof VoiceRoomActivity); i++) {
            room = boot.settle(); // the first request of a JVM takes a while
        }
        assertEquals(VoiceRoomActivity.class, room.getClass());
        ((EditText) room.findViewById(ViewIds.activity_voice_create_name)).setText(name);
        tap(room.findViewById(ViewIds.activity_voice_create_create));
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/talkroom/enterTalkRoom", "uid", VoiceRoomJoinTest.myUid())
                && VoiceRoomManager.Companion.getInstance().isCurrentUserHost());
        return room;
    }

    @SuppressWarnings("unchecked")
    static Map<String, Object> backendRoom(String roomId) {
        return ((Map<String, Map<String, Object>>) LocalServer.state.get("voice_rooms")).get(roomId);
    }

    @Test
    public void creatingARoomStartsItWithTheUserAsHost() throws Exception {
        AppBoot boot = new AppBoot();
        createRoom(boot, "午夜电台");

        LocalServer.Request start = LocalServer.lastRequest("/group/talkroom/startTalkRoom");
        assertNotNull("the room was started", start);
        assertEquals("午夜电台", start.param("name"));
        assertEquals(VoiceRoomJoinTest.myUid(), start.param("uid"));
        String roomId = VoiceRoomManager.Companion.getInstance().getRoomId();
        assertEquals(VoiceRoomJoinTest.myUid(), backendRoom(roomId).get("belongs"));
        assertEquals(roomId, LocalServer.lastRequest("/group/talkroom/enterTalkRoom").param("roomid"));
        assertTrue("the room's name shows: " + boot.texts(), boot.texts().contains("午夜电台"));
        assertTrue("the creator holds the host seat", VoiceRoomManager.Companion.getInstance().isCurrentUserHost());
    }

    @Test
    public void askingToCreateWithALiveRoomOffersThatRoom() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "老友家族");
        // The user's room, still live from an earlier session (the backend's state)
        String roomId = VoiceRoomJoinTest.hostStartsRoom(VoiceRoomJoinTest.myUid(), "老房间");

        FamilyChatTest.tapMoreItem(boot, chat, "语聊房");
        boot.runUntil(() -> boot.texts().contains("房间已存在"));
        assertTrue(boot.texts().toString(), boot.texts().contains("房间已存在") && boot.texts().contains("立即进入"));
        tap(dialogWith(boot, com.beltetix.quyouchat.ViewIds.dialog_universal_confirm).findViewById(com.beltetix.quyouchat.ViewIds.dialog_universal_confirm));
        assertEquals(VoiceRoomActivity.class, boot.settle().getClass());
        boot.runUntil(() -> VoiceRoomManager.Companion.getInstance().isCurrentUserHost());
        assertEquals(roomId, LocalServer.lastRequest("/group/talkroom/enterTalkRoom").param("roomid"));
        assertTrue("the user holds its host seat", VoiceRoomManager.Companion.getInstance().isCurrentUserHost());
    }

    static View closeDialogView(AppBoot boot, Activity room) throws Exception {
        tap(room.findViewById(ViewIds.voice_room_exit_btn));
        java.util.function.Supplier<DialogFragment> dialog = () -> (DialogFragment) ((FragmentActivity) room).getSupportFragmentManager().findFragmentByTag("VoiceRoomCloseDialog2");
        boot.runUntil(() -> dialog.get() != null && dialog.get().getView() != null && AppBoot.seen(dialog.get().getView()));
        assertNotNull("the close dialog shows", dialog.get());
        return dialog.get().getView();
    }

    @Test
    public void minimizingKeepsTheRoomAndEndingItShowsTheEndScreen() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "小窗家族");
        Activity room = createRoom(boot, chat, "小窗房");
        String roomId = VoiceRoomManager.Companion.getInstance().getRoomId();

        // Minimize: the screen closes, the float window shows, the room stays live
        tap(closeDialogView(boot, room).findViewById(ViewIds.float_btn));
        boot.runUntil(() -> FloatViewManager.getInstance().isShowing() && room.isFinishing());
        assertTrue("the float window shows", FloatViewManager.getInstance().isShowing());
        assertTrue("the room screen closes", room.isFinishing());
        assertEquals(roomId, VoiceRoomManager.Companion.getInstance().getRoomId());
        assertEquals(1, backendRoom(roomId).get("status"));

        // The float window follows the user to the next screen shown (the chat's 更多: the family's
        // home); tapping it brings the room back
        tap(chat.findViewById(FamilyTestSupport.id("family_chat_more")));
        Activity home = boot.settle();
        android.view.ViewGroup content = home.findViewById(android.R.id.content);
        View floatView = content.getChildAt(content.getChildCount() - 1);
        assertEquals(com.mt.voice.room.widget.VoiceRoomFloatView.class, floatView.getClass());
        AppBoot.touch(floatView, 5, 5);
        Activity back = boot.settle();
        assertEquals(VoiceRoomActivity.class, back.getClass());
        assertFalse(FloatViewManager.getInstance().isShowing());

        // The host ends the room: confirm, then the end screen reports it
        tap(closeDialogView(boot, back).findViewById(ViewIds.close_btn));
        tap(dialogWith(boot, com.beltetix.quyouchat.ViewIds.dialog_universal_confirm).findViewById(com.beltetix.quyouchat.ViewIds.dialog_universal_confirm));
        Activity end = boot.settle();
        assertEquals(VoiceRoomEndActivity.class, end.getClass());
        assertEquals(roomId, LocalServer.lastRequest("/group/talkroom/offTalkRoom").param("roomid"));
        assertEquals(2, backendRoom(roomId).get("status"));
        assertTrue("the end screen names the room: " + boot.texts(), boot.texts().contains("小窗房"));
    }

    /** Taps row [position] of a list, once its dialog or screen has drawn it. */
    static void tapRow(View list, int position) {
        androidx.recyclerview.widget.RecyclerView rows = (androidx.recyclerview.widget.RecyclerView) AppBoot.drawn(list);
        androidx.recyclerview.widget.RecyclerView.ViewHolder row = rows.findViewHolderForAdapterPosition(
                position + ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) rows.getAdapter()).getHeaderLayoutCount());
        assertNotNull("row " + position + " is laid out", row);
        AppBoot.drawn(row.itemView).performClick();
    }

    public static android.app.Dialog lastDialog() {
        return AppBoot.shownDialogs().get(AppBoot.shownDialogs().size() - 1);
    }

    /** Runs the app until the last dialog shown shows a view of that id, laid out; answers the dialog. */
    public static android.app.Dialog dialogWith(AppBoot boot, int id) {
        boot.runUntil(() -> !AppBoot.shownDialogs().isEmpty() && AppBoot.seen(lastDialog().findViewById(id)));
        return lastDialog();
    }

    /** The view of that id in row [index] of the seat dialog's list, or null. */
    private static View row(int index, int id) {
        androidx.recyclerview.widget.RecyclerView rows = AppBoot.shownDialogs().isEmpty() ? null : lastDialog().findViewById(ViewIds.dialog_seat_manage_recyclerview);
        return rows == null || rows.getChildCount() <= index ? null : rows.getChildAt(index).findViewById(id);
    }

    /** The uids of the room's top row (the avatars of its users). */
    static java.util.List<String> topRow(Activity room) {
        androidx.recyclerview.widget.RecyclerView row = room.findViewById(ViewIds.voice_room_user_layout);
        java.util.List<String> uids = new java.util.ArrayList<>();
        for (Object u : ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) row.getAdapter()).getData()) {
            uids.add(((com.cts.ihttp.bean.live.voiceroom.RoomUserBean) u).getUid());
        }
        return uids;
    }

    static String roomId() {
        return VoiceRoomManager.Companion.getInstance().getRoomId();
    }

    @Test
    public void theHostEditsNameNoticeAndBackground() throws Exception {
        AppBoot boot = new AppBoot();
        Activity room = createRoom(boot, "设置房");
        Map<String, Object> stored = backendRoom(roomId());

        // Menu -> edit room: the create page opens in edit mode and saves the new name
        tap(room.findViewById(ViewIds.voice_room_btm_menu));
        tapRow(lastDialog().findViewById(ViewIds.room_setting_list), 0);
        ((EditText) room.findViewById(ViewIds.activity_voice_create_name)).setText("改名房");
        tap(room.findViewById(ViewIds.activity_voice_create_create));
        boot.runUntil(() -> "改名房".equals(stored.get("name")));
        assertEquals("改名房", stored.get("name"));

        // The notice bubble: edit, update
        tap(room.findViewById(ViewIds.voice_room_notice));
        View notice = org.robolectric.Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        boot.runUntil(() -> AppBoot.seen(notice.findViewById(ViewIds.voice_room_notice_edit)));
        notice.findViewById(ViewIds.voice_room_notice_edit).performClick();
        ((EditText) notice.findViewById(ViewIds.voice_room_notice_bubble)).setText("今晚十点开唱");
        boot.runUntil(() -> AppBoot.seen(notice.findViewById(ViewIds.voice_room_notice_update)));
        notice.findViewById(ViewIds.voice_room_notice_update).performClick();
        boot.runUntil(() -> "今晚十点开唱".equals(stored.get("notice")));
        assertEquals("今晚十点开唱", stored.get("notice"));
        assertEquals("the name stays", "改名房", stored.get("name"));

        // Menu -> dress up: pick the second background and apply it; the room hears of it
        tap(room.findViewById(ViewIds.voice_room_btm_menu));
        tapRow(lastDialog().findViewById(ViewIds.room_setting_list), 1);
        android.app.Dialog dressUp = dialogWith(boot, ViewIds.dialog_voice_room_dressup_recyclerview);
        androidx.recyclerview.widget.RecyclerView backgrounds = dressUp.findViewById(ViewIds.dialog_voice_room_dressup_recyclerview);
        boot.runUntil(() -> backgrounds.getAdapter() != null && backgrounds.getAdapter().getItemCount() > 1);
        tapRow(backgrounds, 1);
        tap(dressUp.findViewById(ViewIds.dialog_voice_room_dressup_ok));
        boot.runUntil(() -> "2".equals(stored.get("room_bg_id"))
                && java.util.Objects.equals(stored.get("room_bg"), VoiceRoomManager.Companion.getInstance().getRoomInfo().getRoom_bg()));
        assertEquals("2", stored.get("room_bg_id"));
        assertEquals(stored.get("room_bg"), VoiceRoomManager.Companion.getInstance().getRoomInfo().getRoom_bg());
    }

    @Test
    public void theHostAppointsAListenerAsManagerAndRevokesIt() throws Exception {
        AppBoot boot = new AppBoot();
        Activity room = createRoom(boot, "房管房");
        String roomId = roomId();
        VoiceRoomJoinTest.backend("/group/talkroom/enterTalkRoom", "uid=306&token=t&roomid=" + roomId);

        // Online list -> the listener's card -> more -> appoint, confirmed
        tap(room.findViewById(ViewIds.voice_room_people_size));
        boot.runUntil(() -> boot.texts().contains("用户306"));
        View audience = lastDialog().findViewById(ViewIds.dialog_voice_room_noble_recyclerview);
        tapRow(audience, ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) ((androidx.recyclerview.widget.RecyclerView) audience).getAdapter()).getData().size() - 1);
        dialogWith(boot, ViewIds.voice_single_gift_more);
        assertTrue("the card names the listener: " + boot.texts(), boot.texts().contains("用户306"));
        tap(lastDialog().findViewById(ViewIds.voice_single_gift_more));
        tapRow(dialogWith(boot, ViewIds.dialog_bottom_list_recyclerview).findViewById(ViewIds.dialog_bottom_list_recyclerview), 0);
        tap(dialogWith(boot, ViewIds.dialog_universal_confirm).findViewById(ViewIds.dialog_universal_confirm));
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/talkroommanage/setTalkRoomMemberIdentity", "sid", "1"));
        assertEquals("1", LocalServer.lastRequest("/group/talkroommanage/setTalkRoomMemberIdentity").param("sid"));

        // Menu -> managers: the list shows them; the host revokes
        tap(room.findViewById(ViewIds.voice_room_btm_menu));
        tapRow(lastDialog().findViewById(ViewIds.room_setting_list), 2);
        Activity manage = boot.settle();
        assertEquals(VoiceRoomManageActivity.class, manage.getClass());
        assertTrue(boot.texts().toString(), boot.texts().contains("房间管理员(1)") && boot.texts().contains("用户306"));
        androidx.recyclerview.widget.RecyclerView list = manage.findViewById(ViewIds.room_manage_list);
        AppBoot.drawn(list.getChildAt(0).findViewById(ViewIds.manage_item_option)).performClick();
        tapRow(lastDialog().findViewById(ViewIds.dialog_bottom_list_recyclerview), 0);
        boot.runUntil(() -> boot.texts().contains("房间管理员(0)"));
        assertEquals("0", LocalServer.lastRequest("/group/talkroommanage/setTalkRoomMemberIdentity").param("sid"));
        assertTrue(boot.texts().toString(), boot.texts().contains("房间管理员(0)"));
        assertTrue(((java.util.List<?>) backendRoom(roomId).get("manager_list")).isEmpty());
        // Its back button closes it
        tap(AppBoot.drawn(manage.findViewById(ViewIds.top_back)));
        assertTrue("back closes the managers' screen", manage.isFinishing());
    }

    @Test
    public void onlineListAndWeeklyRankShowTheRoomsUsers() throws Exception {
        AppBoot boot = new AppBoot();
        Activity room = createRoom(boot, "榜单房");
        String roomId = roomId();
        VoiceRoomJoinTest.backend("/group/talkroom/enterTalkRoom", "uid=304&token=t&roomid=" + roomId);
        // what 304 gave in this room earlier
        LocalServer.<Map<String, Object>>list("gift_sent").add(LocalServer.map("uid", "304", "touid", VoiceRoomJoinTest.myUid(), "giftid", 401, "num", 10, "roomid", roomId));
        // The host sees the entrance: a chat line naming the listener, who joins the top row
        boot.runUntil(() -> boot.texts().stream().anyMatch(t -> t.contains("用户304: 进入了房间")) && topRow(room).contains("304"));
        assertTrue(boot.texts().toString(), boot.texts().stream().anyMatch(t -> t.contains("用户304: 进入了房间")));
        assertTrue(topRow(room).toString(), topRow(room).contains("304"));

        // The online list (people count) lists both users
        tap(room.findViewById(ViewIds.voice_room_people_size));
        boot.runUntil(() -> boot.texts().contains("用户304"));
        assertTrue(boot.texts().toString(), boot.texts().contains("用户304"));
        lastDialog().dismiss();

        // The charm count opens the weekly rank: the giver ranks first, the host is not on it
        tap(room.findViewById(ViewIds.voice_room_charm_layout));
        Activity rank = boot.settle();
        assertEquals(VoiceRoomRankActivity.class, rank.getClass());
        assertTrue(boot.texts().toString(), boot.texts().contains("用户304") && boot.texts().contains("未上榜"));
        tap(AppBoot.drawn(rank.findViewById(ViewIds.top_back)));
        assertTrue("back closes the rank", rank.isFinishing());
    }

    @Test
    public void theHostApprovesAQueuedRequestAndBansThatMic() throws Exception {
        AppBoot boot = new AppBoot();
        Activity room = createRoom(boot, "审核房");
        String roomId = roomId();
        // Seat rule: the host switches requests from automatic to approval by hand
        tap(room.findViewById(ViewIds.voice_room_seat_manage));
        android.app.Dialog seatRule = dialogWith(boot, ViewIds.dialog_seat_manage_apply_type_layout);
        boot.runUntil(() -> boot.texts().contains("自动通过"));
        tap(seatRule.findViewById(ViewIds.dialog_seat_manage_apply_type_layout));
        boot.runUntil(() -> Integer.valueOf(1).equals(backendRoom(roomId).get("maiwei_apply")));
        assertEquals(1, backendRoom(roomId).get("maiwei_apply"));
        seatRule.dismiss();
        VoiceRoomJoinTest.backend("/group/talkroom/enterTalkRoom", "uid=308&token=t&roomid=" + roomId);
        VoiceRoomJoinTest.backend("/group/talkroom/inviteToUpMic", "uid=308&token=t&roomid=" + roomId + "&tuid=308");
        boot.runUntil(() -> boot.texts().contains("1人申请上麦"));
        assertTrue("the queue shows: " + boot.texts(), boot.texts().contains("1人申请上麦"));

        // The queue: the row's avatar opens the listener's card; then agree: the listener takes a listener seat
        tap(room.findViewById(ViewIds.voice_room_seat_apply));
        java.util.function.Supplier<View> agree = () -> row(0, ViewIds.item_voice_seat_apply_agree);
        boot.runUntil(() -> AppBoot.seen(agree.get()));
        tap(AppBoot.drawn(row(0, ViewIds.item_voice_seat_apply_appface)));
        View card = dialogWith(boot, ViewIds.voice_single_gift_more).getWindow().getDecorView();
        assertTrue("the card names the listener: " + AppBoot.allTexts(card), AppBoot.allTexts(card).contains("用户308"));
        lastDialog().dismiss();
        agree.get().performClick();
        // Taken from the queue, the listener shows on a seat.
        boot.runUntil(() -> boot.texts().contains("上麦申请(0)") && boot.texts().stream().anyMatch(t -> t.startsWith("用户308")));
        assertEquals("308", LocalServer.lastRequest("/group/talkroom/acceptUpMic").param("tuid"));
        assertTrue("seated: " + boot.texts(), boot.texts().stream().anyMatch(t -> t.startsWith("用户308")));
        assertTrue("the host keeps the host seat", VoiceRoomManager.Companion.getInstance().isCurrentUserHost());
        lastDialog().dismiss();

        // Seat management: ban that seat's mic
        tap(room.findViewById(ViewIds.voice_room_seat_manage));
        // (the host's row, then the listener's)
        java.util.function.Supplier<View> mute = () -> row(1, ViewIds.item_voice_seat_manager_mute);
        boot.runUntil(() -> AppBoot.seen(mute.get()));
        tap(mute.get());
        boot.runUntil(() -> VoiceRoomJoinTest.called("/group/talkroom/banMic", "roomid", roomId, "seat", "2"));
        LocalServer.Request ban = LocalServer.lastRequest("/group/talkroom/banMic");
        assertEquals("2", ban.param("seat"));
        assertEquals("1", ban.param("status"));
        assertTrue(VoiceRoomJoinTest.backend("/group/talkroom/maiweiManage", "uid=" + VoiceRoomJoinTest.myUid() + "&token=t&roomid=" + roomId).contains("\"ban_mic\":1"));

        // The seated listener's avatar opens the listener's card.
        tap(AppBoot.drawn(row(1, ViewIds.item_voice_seat_manager_appface)));
        View seatedCard = dialogWith(boot, ViewIds.voice_single_gift_more).getWindow().getDecorView();
        assertTrue("the card names the listener: " + AppBoot.allTexts(seatedCard), AppBoot.allTexts(seatedCard).contains("用户308"));
    }
}
