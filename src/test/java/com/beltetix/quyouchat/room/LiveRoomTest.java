package com.beltetix.quyouchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.bean.HallMasterData;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Assert;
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
 * Watching a live room as a viewer who opens it from the hall: the room is entered on the server,
 * the anchor and the viewer's own entry show, and a chat line the viewer sends reaches the server
 * and shows in the room's chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private static Class<?> roomScreen() {
        try {
            return Class.forName(PKG + ".room.activity.QycRoomPlayerActivity");
        } catch (ClassNotFoundException e) {
            return null;
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewerEntersRoomAndChats() throws Exception {
        Class<?> screen = roomScreen();
        Assert.assertTrue("the live room is not in the build yet", screen != null);
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));

        AppBoot boot = new AppBoot();
        // What the app's core start-up task does first: the router (which reads the app's version
        // name, left out of the test manifest) and the sign-in state.
        Shadows.shadowOf(boot.app().getPackageManager())
                .getInternalMutablePackageInfo(boot.app().getPackageName()).versionName = "1.0";
        com.alibaba.android.arouter.launcher.ARouter.init(boot.app());
        Class<?> login = Class.forName(PKG + ".login.LoginManager");
        Object manager = login.getMethod("getInstance").invoke(null);
        login.getMethod("init", android.content.Context.class, int.class).invoke(manager, boot.app(), 1);

        HallMasterData hall = new HallMasterData();
        hall.setRoomid(1001);
        hall.setNickname("小鹿主播");
        hall.setChatRoomid("cr1001");
        Bundle bundle = new Bundle();
        bundle.putSerializable("hall_master_data", hall);
        Intent intent = new Intent(boot.app(), screen).putExtra("hall_master_bundle", bundle);
        Activity room = Robolectric.buildActivity((Class<? extends Activity>) screen, intent).setup().get();
        boot.runFor(Duration.ofSeconds(3));

        assertNotNull("the room was entered on the server", LocalServer.lastRequest("/live/room/user_chatroom_info"));
        assertTrue("the anchor shows: " + texts(room), shows(room, "小鹿主播"));
        assertTrue("the viewer's entry shows: " + texts(room), shows(room, "进入直播间"));

        // The input window's send reaches the screen as RoomHost.showRoomError(type, text).
        screen.getMethod("showRoomError", int.class, String.class).invoke(room, 0, "主播好");
        boot.runFor(Duration.ofSeconds(3));

        LocalServer.Request sent = LocalServer.lastRequest("/live/chat/sendMsg");
        assertNotNull("the chat line reached the server", sent);
        assertEquals("主播好", sent.param("msg"));
        assertTrue("the chat line shows in the list: " + texts(room), shows(room, "主播好"));
    }

    private static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    private static List<String> texts(Activity activity) {
        List<String> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), out);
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
