package com.beltetix.quyouchat.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.room.activity.QycRoomStartLiveActivity;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

/**
 * A viewer's actions in a live room's own panel (LiveRoomFragment): sending a gift and applying to
 * link mics with the anchor.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private AppBoot boot;

    /** As in a fresh process: no RTC engine still in an earlier test's channel (rooms are not destroyed between tests). */
    @org.junit.Before
    public void freshRtc() {
        io.agora.rtc.RtcEngine.destroy();
    }

    private Activity enterRoom() {
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        rooms.add(LocalServer.map("roomid", 1002, "nickname", "小兔主播", "appface", "", "chatRoomid", "cr1002"));
        boot = new AppBoot();
        Activity room = boot.enterLiveRoom(1001, "小鹿主播", "cr1001");
        assertNotNull("the room was entered", LocalServer.lastRequest("/live/room/user_chatroom_info"));
        return room;
    }

    @Test
    public void giftWithEmptyWalletOpensPay() {
        Activity room = enterRoom();
        room.findViewById(R.id.live_room_gift).performClick();
        boot.runFor(Duration.ofSeconds(2));
        Dialog panel = lastDialog();
        assertNotNull("the gift panel opened", panel);
        View rose = find(panel.getWindow().getDecorView(), "玫瑰");
        assertNotNull("the room's gifts show: " + texts(panel.getWindow().getDecorView()) + " " + paths(), rose);
        View item = itemOf(rose);
        item.performClick();   // select
        item.performClick();   // send
        Intent next = boot.runFor(Duration.ofSeconds(2));
        assertNotNull("a wallet of 0 coins opens the pay dialog", next);
        assertTrue(next.getComponent().getClassName().endsWith("QycPayDialogActivity"));
        assertEquals("4", next.getStringExtra("from"));
        assertNull("no gift reached the server", LocalServer.lastRequest("/live/gift/sendGift"));

        // With coins in the wallet (set by the test: nothing is paid here) the gift goes out,
        // is taken from the balance and shows in the room.
        panel.dismiss();
        wallet(LocalServer.lastRequest("/user/wallet").param("uid", "")).put("coin", 10);
        room.findViewById(R.id.live_room_gift).performClick();
        boot.runFor(Duration.ofSeconds(2));
        panel = lastDialog();
        item = itemOf(find(panel.getWindow().getDecorView(), "玫瑰"));
        item.performClick();
        item.performClick();
        assertNull("no pay dialog", boot.runFor(Duration.ofSeconds(2)));
        LocalServer.Request sent = LocalServer.lastRequest("/live/gift/sendGift");
        assertNotNull("the gift reached the server", sent);
        assertEquals("1001", sent.param("tuid"));
        assertEquals(9, ((Number) wallet(sent.param("uid", "")).get("coin")).intValue());
        assertNotNull("the gift shows in the room: " + texts(room.getWindow().getDecorView()),
                find(room.getWindow().getDecorView(), "送出 玫瑰1"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void riderAndBigGiftPlayTheirEffects() {
        boot = new AppBoot();
        boot.signInAsGuest();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // The mall (not rebuilt) leaves a car on the account.
        ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + me).put("car", "9");
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        Activity room = boot.enterLiveRoom(1001, "小鹿主播", "cr1001");
        com.opensource.svgaplayer.SVGAImageView movie = room.findViewById(ViewIds.room_gift_svga_image);
        boot.runUntil(() -> movie.getDrawable() != null);
        android.graphics.drawable.Drawable rider = movie.getDrawable();
        assertNotNull("the viewer's car drives in", rider);

        wallet(me).put("coin", 2000);
        room.findViewById(R.id.live_room_gift).performClick();
        boot.runFor(Duration.ofSeconds(2));
        View car = itemOf(find(listsLaidOut(lastDialog().getWindow().getDecorView()), "跑车"));
        car.performClick();
        car.performClick();
        boot.runUntil(() -> movie.getDrawable() != rider);
        assertEquals("the big gift went to the anchor", "1001", LocalServer.lastRequest("/live/gift/sendGift").param("tuid"));
        assertTrue("its effect plays over the room", movie.getDrawable() != rider);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> wallet(String uid) {
        return ((Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("p8_wallets",
                k -> new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>()))
                .computeIfAbsent(uid, k -> new java.util.concurrent.ConcurrentHashMap<>(LocalServer.map("coin", 0, "bean", 0, "gold", 0)));
    }

    @Test
    public void viewerSwipesToTheNextAndPreviousRoom() {
        Activity room = enterRoom();
        androidx.viewpager.widget.ViewPager pager = room.findViewById(ViewIds.room_player_view_pager);
        pager.setCurrentItem(2, false);   // a swipe up settles on the page below
        boot.runFor(Duration.ofSeconds(3));
        assertEquals("1001", LocalServer.lastRequest("/live/room/get_next_chatroom_info").param("roomid"));
        assertEquals("1002", com.beltetix.quyouchat.room.state.RoomManager.getInstance().getRoomId());
        assertNotNull("the next anchor shows: " + texts(room.getWindow().getDecorView()), find(room.getWindow().getDecorView(), "小兔主播"));
        pager.setCurrentItem(1, false);   // the pager settles back in the middle
        boot.runFor(Duration.ofSeconds(1));
        pager.setCurrentItem(0, false);   // a swipe down
        boot.runFor(Duration.ofSeconds(3));
        assertEquals("1002", LocalServer.lastRequest("/live/room/get_last_chatroom_info").param("roomid"));
        assertEquals("1001", com.beltetix.quyouchat.room.state.RoomManager.getInstance().getRoomId());
        assertNotNull("the previous anchor shows", find(room.getWindow().getDecorView(), "小鹿主播"));
    }

    @Test
    public void viewerSendsDanmuLikesFollowsAndShares() {
        Activity room = enterRoom();
        room.findViewById(R.id.live_room_input).performClick();
        boot.runFor(Duration.ofSeconds(1));
        View input = Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        input.findViewById(ViewIds.live_danmu_ico).performClick();
        ((TextView) input.findViewById(ViewIds.live_conversation_send_input)).setText("飘过");
        input.findViewById(ViewIds.live_conversation_send_btn).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("飘过", LocalServer.lastRequest("/live/gift/sendBarrage").param("msg"));
        assertTrue("the danmu flies over the room",
                ((TextView) room.findViewById(ViewIds.room_barrage_item_msg)).getText().toString().contains("飘过"));

        room.findViewById(R.id.live_room_like).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("1001", LocalServer.lastRequest("/live/gift/sendLike").param("roomid"));

        room.findViewById(R.id.live_room_follow).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("1001", LocalServer.lastRequest("/live/fans/follow").param("follow_uid"));
        assertEquals("the follow button goes", View.GONE, room.findViewById(R.id.live_room_follow).getVisibility());

        room.findViewById(R.id.live_room_menu).performClick();
        boot.runFor(Duration.ofSeconds(1));
        View menu = listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView());
        itemOf(find(menu, "分享")).performClick();
        boot.runFor(Duration.ofSeconds(1));
        Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.room_share_qq).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("1001", LocalServer.lastRequest("/live/share/get").param("roomid"));
        assertEquals("the room's page goes to QQ (not installed here)", "您还未安装QQ客户端",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void viewerOpensAUserCardAndTheNobleSeats() {
        Activity room = enterRoomWith(LocalServer.map("uid", "2001", "nickname", "路人甲", "appface", "", "score", 100,
                "sort", 0, "mystery", 0, "nobility_level", 1));
        userCard(room, "路人甲");
        assertEquals("2001", LocalServer.lastRequest("/live/room/user_tips/v2").param("tuid"));
        Dialog card = lastDialog();
        assertNotNull("the card shows the user: " + texts(card.getWindow().getDecorView()), find(card.getWindow().getDecorView(), "ID: 2001"));
        card.findViewById(ViewIds.live_user_follow).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("2001", LocalServer.lastRequest("/live/fans/follow").param("follow_uid"));
        card.dismiss();

        room.findViewById(ViewIds.room_user_num).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the seats were asked for", LocalServer.lastRequest("/live/room/nobilitySeat"));
        View seats = laidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView());
        assertNotNull("the noble sits in the seats: " + texts(seats), find(seats, "路人甲"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void adminMutesAViewer() {
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        ((List<Map<String, Object>>) LocalServer.state.computeIfAbsent("p8_live_admins", k -> new java.util.concurrent.CopyOnWriteArrayList<>()))
                .add(LocalServer.map("roomid", "1001", "uid", me, "nickname", "me"));
        Activity room = enterRoomWith(LocalServer.map("uid", "2001", "nickname", "路人甲", "appface", "", "score", 100,
                "sort", 0, "mystery", 0));
        userCard(room, "路人甲");
        lastDialog().findViewById(ViewIds.live_user_manage).performClick();
        boot.runFor(Duration.ofSeconds(1));
        lastDialog().findViewById(ViewIds.live_manage_gag_15).performClick();
        boot.runFor(Duration.ofSeconds(2));
        LocalServer.Request ban = LocalServer.lastRequest("/live/chat/banChat");
        assertEquals("2001", ban.param("tuid"));
        assertEquals("1", ban.param("type"));
        assertTrue(LocalServer.list("live_banned_1001").contains("2001"));
        // The card now offers to lift the mute.
        userCard(room, "路人甲");
        lastDialog().findViewById(ViewIds.live_user_manage).performClick();
        boot.runFor(Duration.ofSeconds(1));
        assertNotNull(find(lastDialog().getWindow().getDecorView(), "解除禁言"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userAppliesToBecomeAnAnchor() {
        boot = new AppBoot();
        Activity home = boot.guestHome();
        Shadows.shadowOf(boot.app()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        com.beltetix.quyouchat.live.state.LiveStartChecker.check(new java.lang.ref.WeakReference<>(home));
        Intent next = boot.runFor(Duration.ofSeconds(3));
        assertNotNull("the anchor check reached the server", LocalServer.lastRequest("/live/anchor/check"));
        assertTrue("a user who is no anchor is sent to apply", next.getComponent().getClassName().endsWith("QycLiveApplyActivity"));
        org.robolectric.android.controller.ActivityController<com.beltetix.quyouchat.room.activity.QycLiveApplyActivity> applyScreen =
                Robolectric.buildActivity(com.beltetix.quyouchat.room.activity.QycLiveApplyActivity.class, next).setup();
        Activity apply = applyScreen.get();
        assertEquals("去认证", ((TextView) apply.findViewById(ViewIds.live_apply_real_name_btn)).getText().toString());
        assertEquals("去填写", ((TextView) apply.findViewById(ViewIds.live_apply_wechat_qq_btn)).getText().toString());

        // Real-name and face verification run on their own screens; here the account is left as they leave it.
        String uid = LocalServer.lastRequest("/live/anchor/check").param("uid");
        Map<String, Object> account = ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + uid);
        account.put("realname_state", 1);
        account.put("face_reason", 1);
        apply.findViewById(ViewIds.live_apply_wechat_qq_btn).performClick();
        Intent fill = boot.runFor(Duration.ofSeconds(1));
        applyScreen.pause();
        Activity contact = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycFillinWechatQqActivity.class, fill).setup().get();
        ((TextView) contact.findViewById(R.id.fillin_wechat_input)).setText("wx_anchor");
        contact.findViewById(R.id.fillin_wechat_qq_submit).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertTrue("the contact was taken", contact.isFinishing());
        applyScreen.resume();
        boot.runFor(Duration.ofSeconds(2));
        TextView applyButton = apply.findViewById(ViewIds.live_apply_btn);
        assertEquals("已完成", ((TextView) apply.findViewById(ViewIds.live_apply_wechat_qq_btn)).getText().toString());
        applyButton.performClick();
        boot.runFor(Duration.ofSeconds(1));
        find(lastDialog().getWindow().getDecorView(), "^申请$").performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the application reached the server", LocalServer.lastRequest("/live/anchor/startLiveAddCheck"));
        assertEquals("the application waits for review", "审核中", applyButton.getText().toString());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewerSnatchesAndSendsRedBags() {
        List<Map<String, Object>> bags = LocalServer.list("live_redbags_1001");
        bags.clear();
        bags.add(LocalServer.map("id", 1, "uid", "2001", "nickname", "路人甲", "appface", "", "title", "路人甲的红包",
                "taskid", 1, "tasktitle", "无条件", "coin", 100, "left", 10, "snatchers", new java.util.concurrent.CopyOnWriteArrayList<String>()));
        Activity room = enterRoom();
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "");
        wallet(me).put("coin", 0);
        assertEquals("the room shows its red bag", View.VISIBLE, room.findViewById(ViewIds.room_red_bag_layout).getVisibility());
        room.findViewById(ViewIds.room_red_bag_layout).performClick();
        boot.runFor(Duration.ofSeconds(2));
        View list = laidOut(lastDialog().getWindow().getDecorView());
        assertNotNull("the red bag is listed: " + texts(list), find(list, "路人甲的红包"));
        list.findViewById(ViewIds.dialog_red_bag_item_btn).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("a share of the red bag reached the wallet", 10, ((Number) wallet(me).get("coin")).intValue());
        assertNotNull(find(lastDialog().getWindow().getDecorView(), "恭喜抢到10金币"));
        assertNotNull("the room hears of it: " + texts(room.getWindow().getDecorView()),
                find(room.getWindow().getDecorView(), "抢到了路人甲的红包"));
        lastDialog().dismiss();

        // The gift panel's red bag entry sends one, paid from the wallet.
        wallet(me).put("coin", 600);
        room.findViewById(R.id.live_room_gift).performClick();
        boot.runFor(Duration.ofSeconds(2));
        View entry = find(listsLaidOut(lastDialog().getWindow().getDecorView()), "^红包$");
        assertNotNull("the panel offers a red bag: " + texts(lastDialog().getWindow().getDecorView()), entry);
        entry = itemOf(entry);
        entry.performClick();
        entry.performClick();
        boot.runFor(Duration.ofSeconds(2));
        Dialog send = lastDialog();
        send.findViewById(ViewIds.dialog_red_bag_send).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the red bag reached the server", LocalServer.lastRequest("/live/redbag/send"));
        assertEquals(100, ((Number) wallet(me).get("coin")).intValue());
        assertEquals(2, bags.size());
    }

    private Activity enterRoomWith(Map<String, Object> viewer) {
        List<Map<String, Object>> online = LocalServer.list("live_online_1001");
        online.clear();
        online.add(viewer);
        return enterRoom();
    }

    /** Taps the viewer's face at the top of the room: the user card opens. */
    private void userCard(Activity room, String nickname) {
        ViewGroup top = room.findViewById(R.id.live_room_top_users);
        View face = null;
        for (int i = 0; i < top.getChildCount(); i++) {
            if (nickname.equals(String.valueOf(top.getChildAt(i).getContentDescription()))) face = top.getChildAt(i);
        }
        assertNotNull("the viewer is at the top of the room", face);
        face.performClick();
        boot.runFor(Duration.ofSeconds(2));
    }

    /** Lays out each list under v in full (a gift page's second row is below the panel's fold). */
    private static View listsLaidOut(View v) {
        if (v instanceof RecyclerView) {
            laidOut(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listsLaidOut(((ViewGroup) v).getChildAt(i));
        }
        return v;
    }

    private static View laidOut(View v) {
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    @Test
    public void viewerAppliesToLinkMic() {
        Activity room = enterRoom();
        String roomId = "1001";
        LocalServer.list("live_link_" + roomId).clear();
        room.findViewById(ViewIds.room_menu_lianmai).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the check reached the server", LocalServer.lastRequest("/live/linkmic/check"));
        Dialog apply = lastDialog();
        assertNotNull("the apply dialog shows", apply);
        View confirm = find(apply.getWindow().getDecorView(), "申请连麦");
        assertNotNull("the apply dialog has a confirm button: " + texts(apply.getWindow().getDecorView()), confirm);
        confirm.performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the application reached the server", LocalServer.lastRequest("/live/linkmic/apply"));
        assertEquals(1, LocalServer.list("live_link_" + roomId).size());
        assertTrue("the viewer waits for the anchor: " + texts(lastDialog().getWindow().getDecorView()),
                find(lastDialog().getWindow().getDecorView(), "正在等待主播同意") != null);
    }

    @Test
    public void anchorGoesLive() throws Exception {
        androidx.fragment.app.FragmentActivity start = goLive();
        LocalServer.Request sent = LocalServer.lastRequest("/live/anchor/start_live");
        assertNotNull("the start of the live reached the server", sent);
        assertEquals("the anchor's video room opens in the hall", "video",
                LocalServer.<Map<String, Object>>list("home_rooms").get(0).get("mode"));
        assertNotNull("the live room opens over the start screen",
                start.getSupportFragmentManager().findFragmentByTag("RoomMainDialogFragment"));
    }

    @Test
    public void anchorInvitesAnotherAnchorToPk() throws Exception {
        androidx.fragment.app.FragmentActivity start = goLive();
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.removeIf(r -> "1001".equals(String.valueOf(r.get("roomid"))));
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        View pk = start.findViewById(R.id.live_room_pk);
        assertEquals("the host has a PK button", View.VISIBLE, pk.getVisibility());
        pk.performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the PK entry shows the anchor's record", LocalServer.lastRequest("/live/pk/getPkRecord"));
        Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.pw_room_pk_invite_btn).performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull(LocalServer.lastRequest("/live/pk/pklist"));
        View select = listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView());
        View invite = find(select, "邀请PK");
        assertNotNull("the other anchor on air is offered: " + texts(select), invite);
        assertNotNull(find(select, "小鹿主播"));
        invite.performClick();
        boot.runFor(Duration.ofSeconds(2));
        assertEquals("1001", LocalServer.lastRequest("/live/pk/invite").param("tuid"));
        assertEquals("已邀请，请等待对方同意", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void anchorOnAirHearsAViewer() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // A viewer in the anchor's room says hello (another user, so through the backend).
        viewerPosts("/live/chat/sendMsg", "uid=2001&nickname=%E8%B7%AF%E4%BA%BA%E7%94%B2&roomid=" + me
                + "&chatRoomid=cr" + me + "&msg=%E4%B8%BB%E6%92%AD%E5%A5%BD");
        boot.runUntil(() -> find(start.getWindow().getDecorView(), "主播好") != null);
        assertNotNull("the viewer's line shows in the anchor's room: " + texts(start.getWindow().getDecorView()),
                find(start.getWindow().getDecorView(), "主播好"));
    }

    @Test
    public void anchorEndsTheLiveOnTheEndScreen() throws Exception {
        androidx.fragment.app.FragmentActivity start = goLive();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        assertEquals("the room is in the hall", me, String.valueOf(LocalServer.<Map<String, Object>>list("home_rooms").get(0).get("roomid")));
        start.findViewById(R.id.live_room_close).performClick();
        boot.runFor(Duration.ofSeconds(1));
        Dialog confirm = lastDialog();
        assertNotNull("the anchor confirms the end", find(confirm.getWindow().getDecorView(), "你确认退出直播吗"));
        find(confirm.getWindow().getDecorView(), "确定").performClick();
        Intent next = boot.runFor(Duration.ofSeconds(2));
        assertTrue("the end screen opens", next.getComponent().getClassName().endsWith("QycMasterLiveEndActivity"));
        assertTrue(start.isFinishing());
        Activity end = Robolectric.buildActivity(com.beltetix.quyouchat.room.activity.QycMasterLiveEndActivity.class, next).setup().get();
        boot.runUntil(() -> LocalServer.lastRequest("/live/anchor/end_live") != null);
        boot.runFor(Duration.ofSeconds(1));
        assertTrue("the end screen sums the live up: " + texts(end.getWindow().getDecorView()),
                ((TextView) end.findViewById(ViewIds.room_end_live_time)).getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        for (Map<String, Object> room : LocalServer.<Map<String, Object>>list("home_rooms")) {
            assertTrue("the room left the hall", !me.equals(String.valueOf(room.get("roomid"))));
        }
    }

    @Test
    public void anchorPostsABulletin() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        start.findViewById(ViewIds.tolive_beauty_btn).performClick();
        boot.runFor(Duration.ofSeconds(1));
        View menu = listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView());
        itemOf(find(menu, "公告")).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/live/bulletin/bulletinCfg") != null);
        boot.runFor(Duration.ofSeconds(1));
        View bulletin = Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        ((TextView) bulletin.findViewById(ViewIds.view_announcement_input_et)).setText("今晚八点抽奖");
        bulletin.findViewById(ViewIds.view_announcement_input_commit).performClick();
        boot.runFor(Duration.ofSeconds(1));
        assertEquals("the bulletin shows in the room", View.VISIBLE, start.findViewById(ViewIds.room_announcement_view).getVisibility());
        assertEquals("今晚八点抽奖", ((TextView) start.findViewById(ViewIds.view_announcement_text)).getText().toString());
    }

    @Test
    public void anchorTakesAViewerOnTheMicAndCutsOff() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = viewerInMyRoom();
        viewerPosts("/live/linkmic/apply", "uid=2001&roomid=" + me);   // a viewer in the room applies
        boot.runUntil(() -> lastDialog() != null && find(lastDialog().getWindow().getDecorView(), "申请和你语音连麦") != null);
        Dialog ask = lastDialog();
        assertNotNull("the anchor is asked", find(ask.getWindow().getDecorView(), "路人甲"));
        ask.findViewById(ViewIds.dialog_lianmai_positive_button).performClick();
        View linked = start.findViewById(ViewIds.room_lianmai_list_layout);
        boot.runUntil(() -> linked.getVisibility() == View.VISIBLE);
        assertEquals("2001", LocalServer.lastRequest("/live/linkmic/agree").param("tuid"));
        assertEquals("the viewer is on the mic beside the room", View.VISIBLE, linked.getVisibility());

        // The host's 连麦 menu item lists the viewer on the mic; removing cuts the link.
        start.findViewById(R.id.live_room_menu).performClick();
        boot.runFor(Duration.ofSeconds(1));
        itemOf(find(listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView()), "连麦")).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/live/linkmic/mng") != null);
        boot.runFor(Duration.ofSeconds(1));
        Dialog manager = null;
        for (Dialog d : AppBoot.shownDialogs()) {
            if (d instanceof com.beltetix.quyouchat.room.view.lianmai.LianmaiManagerDialog) manager = d;
        }
        View row = laidOut(manager.getWindow().getDecorView());
        assertNotNull("the viewer is listed: " + texts(row), find(row, "路人甲"));
        row.findViewById(ViewIds.lianmai_list_item_remove).performClick();
        boot.runFor(Duration.ofSeconds(1));
        find(lastDialog().getWindow().getDecorView(), "^确定$").performClick();
        boot.runUntil(() -> linked.getVisibility() == View.GONE);
        assertEquals("2001", LocalServer.lastRequest("/live/linkmic/deny").param("tuid"));
        assertEquals("the link is cut", View.GONE, linked.getVisibility());
    }

    @Test
    public void hostMenuManagesTheRoom() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = viewerInMyRoom();
        LocalServer.<String>list("live_banned_" + me).add("2001");
        menuItem(start, "大字体");
        assertEquals("the chat list turns to big print", View.VISIBLE, start.findViewById(ViewIds.room_msg_list_view_big).getVisibility());
        menuItem(start, "耳返");
        start.findViewById(R.id.live_room_menu).performClick();
        boot.runFor(Duration.ofSeconds(1));
        View menu = listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView());
        RecyclerView items = menu.findViewById(ViewIds.pw_room_menu_recyclerview);
        assertTrue("the in-ear monitoring is on", ((com.beltetix.quyouchat.bean.RoomMenu)
                ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) items.getAdapter()).getItem(5)).isFlag());
        itemOf(find(menu, "管理")).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/live/chat/getList") != null);
        boot.runFor(Duration.ofSeconds(1));
        View manager = listsLaidOut(lastDialog().getWindow().getDecorView());
        assertEquals(me, LocalServer.lastRequest("/live/admin/get").param("roomid"));
        assertNotNull("the muted viewer is listed: " + texts(manager), find(manager, "路人甲"));
    }

    @Test
    public void viewerMenuTurnsDanmuOffReportsAndGoesSmall() throws Exception {
        Activity room = enterRoom();
        menuItem(room, "弹幕");
        viewerPosts("/live/gift/sendBarrage", "uid=2002&nickname=%E8%B7%AF%E4%BA%BA%E4%B9%99&roomid=1001&chatRoomid=cr1001&msg=%E9%A3%98%E8%BF%87");
        boot.runUntil(() -> find(room.getWindow().getDecorView(), "飘过") != null);
        assertNotNull("another viewer's danmu reaches the chat list", find(room.getWindow().getDecorView(), "飘过"));
        assertEquals("but flies over the room no more", View.GONE, room.findViewById(ViewIds.room_barrage_item_msg).getVisibility());
        Intent report = menuItem(room, "举报");
        assertTrue("the report screen opens", report.getComponent().getClassName().endsWith("QycReportActivity"));
        assertEquals("1001", report.getStringExtra("touid"));
        menuItem(room, "小窗");
        assertTrue("the room goes to the small window", room.isFinishing()
                && com.beltetix.quyouchat.room.ksyfloat.FloatWindowManager.getInstance().isFloating());
    }

    @Test
    public void viewerOpensTheTreasureBox() {
        new AppBoot().signInAsGuest();   // signed in, the stream plays on while the box counts down
        Activity room = enterRoom();
        String me = LocalServer.lastRequest("/live/box/get").param("uid", "");
        View box = room.findViewById(ViewIds.room_box_layout);
        boot.runUntil(() -> box.getVisibility() == View.VISIBLE);
        int coins = ((Number) wallet(me).get("coin")).intValue();
        box.performClick();
        boot.runFor(Duration.ofSeconds(1));
        Dialog dialog = lastDialog();
        TextView claim = dialog.findViewById(ViewIds.dialog_room_box_award_get_btn);
        assertTrue("the box counts down: " + claim.getText(), claim.getText().toString().startsWith("领取时间剩余"));
        boot.runFor(Duration.ofSeconds(61));   // watching until the box opens
        assertEquals("领取", claim.getText().toString());
        claim.performClick();
        boot.runUntil(() -> find(dialog.getWindow().getDecorView(), "恭喜获得") != null);
        assertNotNull("the award shows: " + texts(dialog.getWindow().getDecorView()), find(dialog.getWindow().getDecorView(), "恭喜获得"));
        assertEquals("1001", LocalServer.lastRequest("/live/box/award").param("roomid"));
        assertTrue("the coins reach the wallet", ((Number) wallet(me).get("coin")).intValue() > coins);
    }

    @Test
    public void viewerSpinsTheLuckyWheel() throws Exception {
        LocalServer.<Map<String, Object>>list("home_rooms").add(LocalServer.map("roomid", 1003, "nickname", "小熊主播",
                "appface", "", "chatRoomid", "cr1003"));
        boot = new AppBoot();
        Activity room = boot.enterLiveRoom(1003, "小熊主播", "cr1003");
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "");
        // Other viewers' spins fill the room's pot: the room hears of it.
        wallet("2002").put("coin", 5000);
        viewerPosts("/live/wheelsurf/run", "uid=2002&roomid=1003&num=100");
        boot.runUntil(() -> find(room.getWindow().getDecorView(), "幸运转盘") != null);
        TextView line = (TextView) find(room.getWindow().getDecorView(), "幸运转盘");
        assertNotNull("the full pot shows in the chat list", line);
        android.text.Spanned text = (android.text.Spanned) line.getText();
        text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)[0].onClick(line);   // a tap on the line
        boot.runUntil(() -> LocalServer.lastRequest("/live/wheelsurf/get") != null);
        boot.runFor(Duration.ofSeconds(1));
        View wheel = Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        assertEquals("the wheel opens on the room's pot", "100",
                ((TextView) wheel.findViewById(ViewIds.dialog_wheel_surf_bao_max)).getText().toString());

        wallet(me).put("coin", 20);
        wheel.findViewById(ViewIds.dialog_wheel_surf_panel_btn).performClick();
        boot.runFor(Duration.ofSeconds(1));
        lastDialog().findViewById(ViewIds.dialog_standard_btn_ok).performClick();   // confirms the cost
        boot.runUntil(() -> LocalServer.lastRequest("/live/wheelsurf/run").param("num").equals("1"));
        assertEquals("1", LocalServer.lastRequest("/live/wheelsurf/run").param("num"));
        assertEquals("a lucky bean is paid", 0, ((Number) wallet(me).get("coin")).intValue());
    }

    private Intent menuItem(Activity room, String name) {
        room.findViewById(R.id.live_room_menu).performClick();
        boot.runFor(Duration.ofSeconds(1));
        itemOf(find(listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView()), name)).performClick();
        return boot.runFor(Duration.ofSeconds(1));
    }

    @Test
    public void anchorAcceptsAPkAndSeesItsContributions() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        LocalServer.<Map<String, Object>>list("home_rooms").add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播",
                "appface", "", "chatRoomid", "cr1001"));
        viewerPosts("/live/pk/invite", "uid=1001&tuid=" + me);   // another anchor on air invites
        boot.runUntil(() -> lastDialog() != null && find(lastDialog().getWindow().getDecorView(), "小鹿主播邀请你PK") != null);
        lastDialog().findViewById(ViewIds.dialog_positive_button).performClick();
        boot.runUntil(() -> start.findViewById(ViewIds.dialog_room_pk_start_timer) != null);
        assertEquals("the invite is answered to its sender", "1001", LocalServer.lastRequest("/live/pk/accept").param("tuid"));
        assertNotNull("the PK start counts down: " + texts(start.getWindow().getDecorView()),
                find(start.getWindow().getDecorView(), "开始倒计时"));
        View pkLayout = start.findViewById(ViewIds.room_pk_layout);
        boot.runUntil(() -> pkLayout.getVisibility() == View.VISIBLE);
        assertEquals("the PK runs after the countdown", View.VISIBLE, pkLayout.getVisibility());

        // A viewer's gift during the PK counts for the anchor's side; its list opens the PK rank.
        wallet("2001").put("coin", 100);
        viewerPosts("/live/gift/sendGift", "uid=2001&roomid=" + me + "&tuid=" + me + "&giftId=201&giftNum=1");
        RecyclerView mine = start.findViewById(ViewIds.room_pk_center_left_contribution_recyclerview);
        boot.runUntil(() -> mine.getAdapter().getItemCount() == 1);
        laidOut(pkLayout);
        itemOf(mine.getChildAt(0)).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/live/pk/getPkScoreRank") != null);
        assertEquals(me, LocalServer.lastRequest("/live/pk/getPkScoreRank").param("my_roomid"));
        assertEquals("1001", LocalServer.lastRequest("/live/pk/getPkScoreRank").param("to_roomid"));
    }

    /** A viewer (路人甲, 2001) is in the anchor's room; answers the anchor's uid. */
    private static String viewerInMyRoom() {
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        LocalServer.list("live_online_" + me).add(LocalServer.map("uid", "2001", "nickname", "路人甲", "appface", "",
                "score", 0, "sort", 0, "mystery", 0));
        return me;
    }

    /** What another user (a viewer in the anchor's room) sends to the backend. */
    private static void viewerPosts(String path, String body) throws Exception {
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                        java.net.URI.create(LocalServer.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
    }

    /** Goes live and waits until the anchor is in the own room. */
    private androidx.fragment.app.FragmentActivity onAir() throws InterruptedException {
        androidx.fragment.app.FragmentActivity start = goLive();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        boot.runUntil(() -> LocalServer.lastRequest("/live/room/user_chatroom_info") != null
                && me.equals(LocalServer.lastRequest("/live/room/user_chatroom_info").param("roomid")));
        assertEquals("the anchor enters the own room", me, LocalServer.lastRequest("/live/room/user_chatroom_info").param("roomid"));
        return start;
    }

    /** An approved anchor taps the live tab's go-live button and goes live on mobile data. */
    @SuppressWarnings("unchecked")
    private androidx.fragment.app.FragmentActivity goLive() throws InterruptedException {
        com.beltetix.quyouchat.room.state.LiveConfig.mobileDataAllowed = false;   // as in a fresh process
        boot = new AppBoot();
        Activity home = boot.guestHome();
        // The platform's review of the application is not rebuilt: the guest stands approved.
        ((Map<String, java.util.Set<String>>) LocalServer.state.computeIfAbsent("live_anchors", k -> new java.util.concurrent.ConcurrentHashMap<>()))
                .computeIfAbsent("all", k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .add(String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid()));
        Shadows.shadowOf(boot.app()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        home.findViewById(R.id.home_bottom_live).performClick();
        boot.runFor(Duration.ofSeconds(2));
        home.findViewById(ViewIds.home_top_live).performClick();
        Intent next = boot.runFor(Duration.ofSeconds(3));
        assertTrue("the anchor's start screen opens", next.getComponent().getClassName().endsWith("QycRoomStartLiveActivity"));
        androidx.fragment.app.FragmentActivity start = Robolectric.buildActivity(QycRoomStartLiveActivity.class, next).setup().get();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the anchor's live state was asked for", LocalServer.lastRequest("/live/anchor/before_live"));
        Thread.sleep(1000);   // the start button takes no tap within 0.8 s (real time) of the last one
        start.findViewById(ViewIds.tolive_btn).performClick();
        boot.runFor(Duration.ofSeconds(2));
        // The host's network is mobile data: the anchor confirms going live on it.
        Dialog mobile = lastDialog();
        assertNotNull("going live on mobile data asks first", find(mobile.getWindow().getDecorView(), "非WIFI"));
        find(mobile.getWindow().getDecorView(), "确定").performClick();
        boot.runFor(Duration.ofSeconds(2));
        return start;
    }

    private static List<String> paths() {
        List<String> out = new ArrayList<>();
        for (LocalServer.Request r : LocalServer.received()) out.add(r.path);
        return out;
    }

    private static Dialog lastDialog() {
        List<Dialog> shown = AppBoot.shownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static View itemOf(View v) {
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    private static View find(View v, String text) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && (t.toString().contains(text) || t.toString().matches(text))) return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                View f = find(g.getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    private static List<String> texts(View v) {
        return AppBoot.allTexts(v);
    }
}
