package com.beltetix.quyouchat.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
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

    private Activity enterRoom() {
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        boot = new AppBoot();
        Shadows.shadowOf(boot.app().getPackageManager())
                .getInternalMutablePackageInfo(boot.app().getPackageName()).versionName = "1.0";
        com.alibaba.android.arouter.launcher.ARouter.init(boot.app());
        LoginManager.getInstance().init(boot.app(), 1);
        HallMasterData hall = new HallMasterData();
        hall.setRoomid(1001);
        hall.setNickname("小鹿主播");
        hall.setChatRoomid("cr1001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("hall_master_data", hall);
        Intent intent = new Intent(boot.app(), QycRoomPlayerActivity.class).putExtra("hall_master_bundle", bundle);
        Activity room = Robolectric.buildActivity(QycRoomPlayerActivity.class, intent).setup().get();
        boot.runFor(Duration.ofSeconds(3));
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
    public void anchorGoesLive() {
        boot = new AppBoot();
        Shadows.shadowOf(boot.app().getPackageManager())
                .getInternalMutablePackageInfo(boot.app().getPackageName()).versionName = "1.0";
        com.alibaba.android.arouter.launcher.ARouter.init(boot.app());
        LoginManager.getInstance().init(boot.app(), 1);
        androidx.fragment.app.FragmentActivity start = Robolectric.buildActivity(QycRoomStartLiveActivity.class).setup().get();
        boot.runFor(Duration.ofSeconds(2));
        assertNotNull("the anchor's live state was asked for", LocalServer.lastRequest("/live/anchor/before_live"));
        start.findViewById(ViewIds.tolive_btn).performClick();
        boot.runFor(Duration.ofSeconds(2));
        // The host's network is mobile data: the anchor confirms going live on it.
        Dialog mobile = lastDialog();
        assertNotNull("going live on mobile data asks first", find(mobile.getWindow().getDecorView(), "非WIFI"));
        find(mobile.getWindow().getDecorView(), "确定").performClick();
        boot.runFor(Duration.ofSeconds(2));
        LocalServer.Request sent = LocalServer.lastRequest("/live/anchor/start_live");
        assertNotNull("the start of the live reached the server", sent);
        assertEquals("the anchor's video room opens in the hall", "video",
                LocalServer.<Map<String, Object>>list("home_rooms").get(0).get("mode"));
        assertNotNull("the live room opens over the start screen",
                start.getSupportFragmentManager().findFragmentByTag("RoomMainDialogFragment"));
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
            if (t != null && t.toString().contains(text)) return v;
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
        List<String> out = new ArrayList<>();
        collect(v, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.length() > 0) out.add(t.toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
