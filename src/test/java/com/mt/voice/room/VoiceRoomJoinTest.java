package com.mt.voice.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.ids.ViewIds;
import com.beltetix.quyouchat.live.adapter.VoiceChildAdapter;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.Map;

import localserver.LocalServer;

/**
 * Entering a voice room as a listener: a guest taps another user's live room in home's voice-room
 * list, the room screen opens on it and the backend is told who entered. The host and the others
 * in the room act from their own phones, through the backend stand-in.
 */
// Taking a seat runs last: a seated user may not enter another room (MicSeatGuard).
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
@RunWith(RobolectricTestRunner.class)
public class VoiceRoomJoinTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** The host starts a room the way the app's create page does; answers its room id. */
    public static String hostStartsRoom(String hostUid, String name) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(LocalServer.baseUrl() + "/group/talkroom/startTalkRoom"))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString("uid=" + hostUid + "&token=t&name=" + java.net.URLEncoder.encode(name, "UTF-8")))
                .build();
        String body = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return body.replaceAll(".*\"roomid\":\"(\\d+)\".*", "$1");
    }

    /**
     * A guest signs in and joins the room named [name] as a person does: home's live tab, its
     * 娱乐交友 page (推荐 shows first), the list scrolled to the room's row, a tap; answers the room screen.
     */
    public static Activity joinFromHome(AppBoot boot, String name) {
        Activity home = boot.guestHome();
        View screen = home.getWindow().getDecorView();
        AppBoot.drawn(home.findViewById(com.beltetix.quyouchat.R.id.home_bottom_live)).performClick();
        boot.runUntil(() -> AppBoot.find(screen, "娱乐交友") != null);
        AppBoot.drawn(AppBoot.find(screen, "娱乐交友")).performClick();
        RecyclerView[] list = new RecyclerView[1];
        boot.runUntil(() -> (list[0] = roomList(screen, name)) != null);
        int row = positionOf(list[0], name);
        list[0].scrollToPosition(row);
        boot.runUntil(() -> list[0].findViewHolderForAdapterPosition(row) != null && AppBoot.seen(list[0].findViewHolderForAdapterPosition(row).itemView));
        VoiceRoomHostTest.tapRow(list[0], row);
        return boot.settle();
    }

    /** The voice-room list in sight under v that lists the room named [name], or null. */
    private static RecyclerView roomList(View v, String name) {
        if (!v.isShown()) return null;
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof VoiceChildAdapter) {
            return positionOf((RecyclerView) v, name) >= 0 && v.getGlobalVisibleRect(new android.graphics.Rect()) ? (RecyclerView) v : null;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            RecyclerView found = roomList(((android.view.ViewGroup) v).getChildAt(i), name);
            if (found != null) return found;
        }
        return null;
    }

    private static int positionOf(RecyclerView list, String name) {
        java.util.List<com.cts.ihttp.bean.family.VoiceRoomRecommend> rooms = ((VoiceChildAdapter) list.getAdapter()).getData();
        for (int i = 0; i < rooms.size(); i++) {
            if (name.equals(rooms.get(i).getName())) return i;
        }
        return -1;
    }

    /** The signed-in user's account as the backend stores it: the newest guest's (each test signs in a new guest). */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> myAccount() {
        Map<String, Object> newest = null;
        for (Map.Entry<String, Map<String, Object>> a : ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).entrySet()) {
            if (a.getKey().startsWith("guest:") && (newest == null || (Integer) a.getValue().get("uid") > (Integer) newest.get("uid"))) newest = a.getValue();
        }
        return newest;
    }

    public static String myUid() {
        return String.valueOf(myAccount().get("uid"));
    }

    public static String myName() {
        return String.valueOf(myAccount().get("nickname"));
    }

    @Test
    public void joiningOpensTheRoomAndEntersIt() throws Exception {
        String roomId = hostStartsRoom("100", "周末夜聊");
        AppBoot boot = new AppBoot();
        Activity shown = joinFromHome(boot, "周末夜聊");

        assertNotNull(shown);
        assertEquals(VoiceRoomActivity.class, shown.getClass());
        LocalServer.Request enter = LocalServer.lastRequest("/group/talkroom/enterTalkRoom");
        assertNotNull("the room was entered", enter);
        assertEquals(roomId, enter.param("roomid"));
        assertEquals(myUid(), enter.param("uid"));
        assertTrue("the room's name shows: " + boot.texts(), boot.texts().contains("周末夜聊"));
        // The entrance: a chat line naming the user, who is in the room's top row
        String line = myName() + ": 进入了房间";
        boot.runUntil(() -> boot.texts().stream().anyMatch(t -> t.contains(line)));
        assertTrue(boot.texts().toString(), boot.texts().stream().anyMatch(t -> t.contains(line)));
        assertTrue(boot.texts().toString(), boot.texts().stream().noneMatch(t -> t.contains("null:")));
        assertTrue(VoiceRoomHostTest.topRow(shown).contains(myUid()));
        assertTrue("no one queues for a seat: no seat-apply control", !shown.findViewById(ViewIds.voice_room_seat_apply).isShown());
    }

    @Test
    public void chatLineReachesTheChatRoomAndShowsInTheList() throws Exception {
        String roomId = hostStartsRoom("101", "聊天房");
        AppBoot boot = new AppBoot();
        Activity room = joinFromHome(boot, "聊天房");
        assertEquals(VoiceRoomActivity.class, room.getClass());

        room.findViewById(ViewIds.voice_room_btm_chat).performClick();
        boot.runUntil(() -> shadowOf(boot.app()).getLatestPopupWindow() != null);
        View input = shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(ViewIds.voice_room_input_edittext)).setText("大家好呀");
        boot.runUntil(() -> AppBoot.seen(input.findViewById(ViewIds.voice_room_input_send_btn)));
        View row = input.findViewById(ViewIds.voice_room_input_layout);
        assertTrue("the input row shows, holding the text and 发送", AppBoot.seen(row) && row.getHeight() > 0
                && ((android.view.ViewGroup) row).indexOfChild(input.findViewById(ViewIds.voice_room_input_send_btn)) >= 0);
        input.findViewById(ViewIds.voice_room_input_send_btn).performClick();
        java.util.function.BooleanSupplier listed = () -> app.voice.room.VoiceRoomManager.Companion.getInstance().getControl().getChatPanel()
                .getChatMessages().stream().anyMatch(c -> "大家好呀".equals(c.getContent()) && c.getUserinfo() != null && myUid().equals(c.getUserinfo().getUid()));
        boot.runUntil(listed);

        LocalServer.Request sent = LocalServer.lastRequest("/group/talkroom/sendMsg");
        assertNotNull("the line went to the backend", sent);
        assertEquals(roomId, sent.param("roomid"));
        assertEquals("cr" + roomId, sent.param("chat_roomid"));
        assertEquals("大家好呀", sent.param("msg"));
        // The chat room delivered it back to the room's chat list
        assertTrue("the line is in the room's chat list", listed.getAsBoolean());
    }

    /** Another user's call to the backend (form fields as the app sends them); answers the body. */
    public static String backend(String path, String form) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(LocalServer.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(form)).build();
        return HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
    }

    /** True once the backend's last call to [path] carried each name and value given. */
    public static boolean called(String path, String... namesAndValues) {
        LocalServer.Request r = LocalServer.lastRequest(path);
        for (int i = 0; r != null && i < namesAndValues.length; i += 2) {
            if (!namesAndValues[i + 1].equals(r.param(namesAndValues[i]))) return false;
        }
        return r != null;
    }

    /** The seat request dialog's button, once its queue has come and it offers to apply. */
    private static View applyButton(AppBoot boot) {
        View button = VoiceRoomHostTest.dialogWith(boot, app.voice.live.R.id.dialog_voice_room_apply_list_btn)
                .findViewById(app.voice.live.R.id.dialog_voice_room_apply_list_btn);
        boot.runUntil(() -> button.isShown() && "申请上麦".equals(((android.widget.TextView) button).getText().toString()));
        return button;
    }

    private static void tapLater(View v) throws InterruptedException {
        Thread.sleep(600); // past the app's tap throttle (500 ms of wall time)
        v.performClick();
    }

    @Test
    public void followingTheRoomStoresItAndHidesTheButton() throws Exception {
        String roomId = hostStartsRoom("104", "收藏房");
        AppBoot boot = new AppBoot();
        Activity room = joinFromHome(boot, "收藏房");
        View follow = room.findViewById(ViewIds.voice_room_collect_btn);
        assertTrue(follow.getVisibility() == View.VISIBLE);

        tapLater(follow);
        boot.runUntil(() -> follow.getVisibility() != View.VISIBLE);
        assertEquals("1", LocalServer.lastRequest("/group/talkroom/followTalkRoom").param("type"));
        assertEquals("followed", true, VoiceRoomHostTest.backendRoom(roomId).get("is_follow"));
        assertTrue("the follow button goes", follow.getVisibility() != View.VISIBLE);
    }

    @Test
    public void queuedSeatRequestWaitsForTheHostThenTheUserMutesAndLeaves() throws Exception {
        String roomId = hostStartsRoom("103", "排麦房");
        backend("/group/talkroom/setTalkroomPermission", "uid=103&token=t&roomid=" + roomId + "&permission=maiwei_apply&state=1");
        AppBoot boot = new AppBoot();
        shadowOf(boot.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity room = joinFromHome(boot, "排麦房");
        String me = myUid();
        app.voice.room.VoiceRoomManager manager = app.voice.room.VoiceRoomManager.Companion.getInstance();

        // The request waits in the queue while the host approves by hand
        tapLater(room.findViewById(ViewIds.voice_room_btm_seat_up));
        tapLater(applyButton(boot));
        boot.runUntil(() -> called("/group/talkroom/inviteToUpMic", "roomid", roomId, "tuid", me));
        assertEquals(me, LocalServer.lastRequest("/group/talkroom/inviteToUpMic").param("tuid"));
        assertTrue("queued: " + backend("/group/talkroom/getInviteList", "uid=103&token=t&roomid=" + roomId),
                backend("/group/talkroom/getInviteList", "uid=103&token=t&roomid=" + roomId).contains("\"uid\":\"" + me + "\""));
        assertTrue(!manager.isCurrentUserOnSeat());

        // The host accepts: the user gets a listener seat, the host keeps theirs
        backend("/group/talkroom/acceptUpMic", "uid=103&token=t&roomid=" + roomId + "&tuid=" + me);
        boot.runUntil(manager::isCurrentUserOnSeat);
        assertTrue("the user is seated", manager.isCurrentUserOnSeat());
        assertTrue("not on the host's seat", !manager.isCurrentUserHost());

        // Tapping an empty seat while seated moves there
        tapLater(room.findViewById(ViewIds.voice_room_seat3));
        boot.runUntil(() -> ((com.mt.voice.room.main.live.SeatItemView) room.findViewById(ViewIds.voice_room_seat3)).isFollowed()
                && !((com.mt.voice.room.main.live.SeatItemView) room.findViewById(ViewIds.voice_room_seat1)).hasUser());
        assertEquals("4", LocalServer.lastRequest("/group/talkroom/switchSeat").param("seat"));
        assertTrue("on seat 3 now", ((com.mt.voice.room.main.live.SeatItemView) room.findViewById(ViewIds.voice_room_seat3)).isFollowed());
        assertTrue("seat 1 is free", !((com.mt.voice.room.main.live.SeatItemView) room.findViewById(ViewIds.voice_room_seat1)).hasUser());

        // Muting the own mic, then leaving the seat after the confirmation
        tapLater(room.findViewById(ViewIds.voice_room_btm_seat_mic));
        boot.runUntil(() -> called("/group/talkroom/updateMicStatus", "roomid", roomId, "status", "0"));
        assertEquals("0", LocalServer.lastRequest("/group/talkroom/updateMicStatus").param("status"));
        tapLater(room.findViewById(ViewIds.voice_room_btm_seat_up));
        tapLater(VoiceRoomHostTest.dialogWith(boot, com.beltetix.quyouchat.ViewIds.dialog_universal_confirm)
                .findViewById(com.beltetix.quyouchat.ViewIds.dialog_universal_confirm));
        boot.runUntil(() -> !manager.isCurrentUserOnSeat());
        assertEquals(roomId, LocalServer.lastRequest("/group/talkroom/downMic").param("roomid"));
        assertTrue("the user left the seat", !manager.isCurrentUserOnSeat());
    }

    @Test
    public void swipingUpSwitchesToTheNextLiveRoom() throws Exception {
        String first = hostStartsRoom("105", "上一房");
        hostStartsRoom("106", "下一房");
        AppBoot boot = new AppBoot();
        Activity room = joinFromHome(boot, "上一房");

        androidx.viewpager.widget.ViewPager pager = room.findViewById(ViewIds.vertical_view_pager_voice_room);
        // A swipe up: dragged past the middle, the pager settles on the page below as the screen
        // draws its frames, and once idle the room comes back to the middle page.
        View screen = room.getWindow().getDecorView();
        android.graphics.Canvas frame = new android.graphics.Canvas(
                android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        pager.beginFakeDrag();
        pager.fakeDragBy(-pager.getWidth() * 0.7f);
        pager.endFakeDrag();
        boot.runUntil(() -> {
            screen.draw(frame);
            String now = app.voice.room.VoiceRoomManager.Companion.getInstance().getRoomId();
            return now != null && !now.equals(first) && boot.texts().contains(String.valueOf(VoiceRoomHostTest.backendRoom(now).get("name")))
                    && room.findViewById(ViewIds.voice_room_exit_btn).getGlobalVisibleRect(new android.graphics.Rect());
        });

        LocalServer.Request asked = LocalServer.lastRequest("/group/talkroom/getNextRecommendTalkRoom");
        assertNotNull("the next room was asked for", asked);
        assertEquals(first, asked.param("roomid"));
        assertEquals("0", asked.param("next_type"));
        String now = app.voice.room.VoiceRoomManager.Companion.getInstance().getRoomId();
        assertTrue("another room: " + now, now != null && !now.equals(first));
        String name = String.valueOf(VoiceRoomHostTest.backendRoom(now).get("name"));
        assertTrue("the screen shows " + name + ": " + boot.texts(), boot.texts().contains(name));

        // Leaving: the top bar's exit -> leave the room; the screen closes and the room is let go
        tapLater(VoiceRoomHostTest.closeDialogView(boot, room).findViewById(ViewIds.exit_btn));
        boot.runUntil(room::isFinishing);
        assertTrue("the room screen closes", room.isFinishing());
        assertTrue(app.voice.room.VoiceRoomManager.Companion.getInstance().getRoomId() == null);
    }

    @Test
    public void takingASeatByRequestShowsTheUserOnIt() throws Exception {
        String roomId = hostStartsRoom("102", "麦位房");
        AppBoot boot = new AppBoot();
        shadowOf(boot.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity room = joinFromHome(boot, "麦位房");
        assertEquals(VoiceRoomActivity.class, room.getClass());
        String name = myName().substring(0, 5); // a seat shows a name's first five characters

        room.findViewById(ViewIds.voice_room_btm_seat_up).performClick();
        tapLater(applyButton(boot));
        boot.runUntil(() -> app.voice.room.VoiceRoomManager.Companion.getInstance().isCurrentUserOnSeat()
                && boot.texts().stream().anyMatch(t -> t.startsWith(name)));

        LocalServer.Request request = LocalServer.lastRequest("/group/talkroom/inviteToUpMic");
        assertNotNull("the seat request went to the backend", request);
        assertEquals(roomId, request.param("roomid"));
        assertEquals(myUid(), request.param("tuid"));
        assertTrue("the seat shows the user: " + boot.texts(), boot.texts().stream().anyMatch(t -> t.startsWith(name)));
        assertTrue("the user counts as seated", app.voice.room.VoiceRoomManager.Companion.getInstance().isCurrentUserOnSeat());
    }
}
