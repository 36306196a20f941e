package com.beltetix.quyouchat.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

/**
 * Watching a live room as a viewer who opens it from the live tab's row: the room is entered on
 * the server, the anchor and the viewer's own entry show, and a chat line the viewer sends from the
 * input window reaches the server and shows in the room's chat list.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void viewerEntersRoomAndChats() {
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));

        AppBoot boot = new AppBoot();
        QycRoomPlayerActivity room = boot.enterLiveRoom(boot.guestHome(), "小鹿主播");

        assertEquals("the room was entered on the server", "1001", LocalServer.lastRequest("/live/room/user_chatroom_info").param("roomid"));
        boot.runUntil(() -> shows(room, "进入直播间"));
        // the stream plays: the room's controls show over it
        boot.runUntil(() -> ((androidx.viewpager.widget.ViewPager) room.findViewById(ViewIds.room_main_viewpager)).getCurrentItem() == 1);
        assertTrue("the viewer's entry shows: " + texts(room), shows(room, "进入直播间"));
        assertTrue("the anchor shows: " + texts(room), shows(room, "小鹿主播"));

        // The viewer types a line into the room's input window and sends it.
        AppBoot.drawn(room.findViewById(com.beltetix.quyouchat.R.id.live_room_input)).performClick();
        boot.runUntil(() -> org.robolectric.Shadows.shadowOf(boot.app()).getLatestPopupWindow() != null);
        android.view.View input = org.robolectric.Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        ((android.widget.TextView) input.findViewById(ViewIds.live_conversation_send_input)).setText("主播好");
        AppBoot.drawn(input.findViewById(ViewIds.live_conversation_send_btn)).performClick();
        boot.runUntil(() -> shows(room, "主播好"));
        assertTrue("the chat line shows in the list: " + texts(room), shows(room, "主播好"));
        LocalServer.Request sent = LocalServer.lastRequest("/live/chat/sendMsg");
        assertEquals("主播好", sent.param("msg"));
        assertEquals("1001", sent.param("roomid"));
    }

    @Test
    public void viewerWatchesPastThirtySeconds() {
        io.agora.rtc.RtcEngine.destroy();   // as in a fresh process: no engine left in an earlier test's channel
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        AppBoot boot = new AppBoot();
        QycRoomPlayerActivity room = boot.enterLiveRoom(boot.guestHome(), "小鹿主播");   // signed in: the launch config names the live rooms' RTC app
        boot.runFor(Duration.ofSeconds(31));   // watching

        assertTrue("the stream of the room's channel plays", room.getPlayerLayout().started);
        assertTrue("the room stays open past the 30 s auto-exit", !room.isFinishing());
        androidx.viewpager.widget.ViewPager page = room.findViewById(ViewIds.room_main_viewpager);
        assertEquals("the room's controls show over the stream, not the cover", 1, page.getCurrentItem());
    }

    private static boolean shows(Activity activity, String text) {
        for (String t : texts(activity)) {
            if (t.contains(text)) return true;
        }
        return false;
    }

    private static List<String> texts(Activity activity) {
        return AppBoot.allTexts(activity.getWindow().getDecorView());
    }
}
