package com.mt.voice.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import app.ui.ids.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

import app.voice.bridge.VoiceRoomServiceImpl;
import localserver.LocalServer;

/**
 * Entering a voice room as a listener: another user's live room is joined through the voice-room
 * service, the room screen opens on it and the backend is told who entered.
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

    @Test
    public void joiningOpensTheRoomAndEntersIt() throws Exception {
        String roomId = hostStartsRoom("100", "周末夜聊");
        AppConfig.getInstance().setGender(200);
        AppConfig.getInstance().setToken("t");
        AppBoot boot = new AppBoot();
        // Joining starts from whatever screen the user is on.
        Robolectric.buildActivity(Activity.class).setup();

        new VoiceRoomServiceImpl().joinRoom(roomId);
        Activity shown = boot.settle();

        assertNotNull(shown);
        assertEquals(VoiceRoomActivity.class, shown.getClass());
        LocalServer.Request enter = LocalServer.lastRequest("/group/talkroom/enterTalkRoom");
        assertNotNull("the room was entered", enter);
        assertEquals(roomId, enter.param("roomid"));
        assertEquals("200", enter.param("uid"));
        assertTrue("the room's name shows: " + boot.texts(), boot.texts().contains("周末夜聊"));
        // The entrance: a chat line naming the user, who is in the room's top row
        boot.runUntil(() -> boot.texts().stream().anyMatch(t -> t.contains("用户200: 进入了房间")));
        assertTrue(boot.texts().toString(), boot.texts().stream().anyMatch(t -> t.contains("用户200: 进入了房间")));
        assertTrue(boot.texts().toString(), boot.texts().stream().noneMatch(t -> t.contains("null:")));
        assertTrue(VoiceRoomHostTest.topRow(shown).contains("200"));
        assertTrue("no one queues for a seat: no seat-apply control", !shown.findViewById(ViewIds.voice_room_seat_apply).isShown());
    }

    /** Joins another user's live room as uid 200 and answers the room screen. */
    private static Activity joinAsListener(AppBoot boot, String roomId) {
        AppConfig.getInstance().setGender(200);
        AppConfig.getInstance().setToken("t");
        Robolectric.buildActivity(Activity.class).setup();
        new VoiceRoomServiceImpl().joinRoom(roomId);
        return boot.settle();
    }

    @Test
    public void chatLineReachesTheChatRoomAndShowsInTheList() throws Exception {
        String roomId = hostStartsRoom("101", "聊天房");
        AppBoot boot = new AppBoot();
        Activity room = joinAsListener(boot, roomId);
        assertEquals(VoiceRoomActivity.class, room.getClass());

        room.findViewById(ViewIds.voice_room_btm_chat).performClick();
        boot.runUntil(() -> shadowOf(boot.app()).getLatestPopupWindow() != null);
        View input = shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        ((EditText) input.findViewById(ViewIds.voice_room_input_edittext)).setText("大家好呀");
        boot.runUntil(() -> AppBoot.seen(input.findViewById(ViewIds.voice_room_input_send_btn)));
        input.findViewById(ViewIds.voice_room_input_send_btn).performClick();
        java.util.function.BooleanSupplier listed = () -> app.voice.room.VoiceRoomManager.Companion.getInstance().getControl().getChatPanel()
                .getChatMessages().stream().anyMatch(c -> "大家好呀".equals(c.getContent()) && c.getUserinfo() != null && "200".equals(c.getUserinfo().getUid()));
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
        Activity room = joinAsListener(boot, roomId);
        View follow = room.findViewById(ViewIds.voice_room_collect_btn);
        assertTrue(follow.getVisibility() == View.VISIBLE);

        tapLater(follow);
        boot.runUntil(() -> follow.getVisibility() != View.VISIBLE);
        assertEquals("1", LocalServer.lastRequest("/group/talkroom/followTalkRoom").param("type"));
        assertTrue("followed: " + backend("/group/talkroom/getRoomInfo", "uid=200&token=t&roomid=" + roomId),
                backend("/group/talkroom/getRoomInfo", "uid=200&token=t&roomid=" + roomId).contains("\"is_follow\":true"));
        assertTrue("the follow button goes", follow.getVisibility() != View.VISIBLE);
    }

    @Test
    public void queuedSeatRequestWaitsForTheHostThenTheUserMutesAndLeaves() throws Exception {
        String roomId = hostStartsRoom("103", "排麦房");
        backend("/group/talkroom/setTalkroomPermission", "uid=103&token=t&roomid=" + roomId + "&permission=maiwei_apply&state=1");
        AppBoot boot = new AppBoot();
        shadowOf(boot.app()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        Activity room = joinAsListener(boot, roomId);
        app.voice.room.VoiceRoomManager manager = app.voice.room.VoiceRoomManager.Companion.getInstance();

        // The request waits in the queue while the host approves by hand
        tapLater(room.findViewById(ViewIds.voice_room_btm_seat_up));
        tapLater(applyButton(boot));
        boot.runUntil(() -> called("/group/talkroom/inviteToUpMic", "roomid", roomId, "tuid", "200"));
        assertEquals("200", LocalServer.lastRequest("/group/talkroom/inviteToUpMic").param("tuid"));
        assertTrue("queued: " + backend("/group/talkroom/getInviteList", "uid=103&token=t&roomid=" + roomId),
                backend("/group/talkroom/getInviteList", "uid=103&token=t&roomid=" + roomId).contains("\"uid\":\"200\""));
        assertTrue(!manager.isCurrentUserOnSeat());

        // The host accepts: the user gets a listener seat, the host keeps theirs
        backend("/group/talkroom/acceptUpMic", "uid=103&token=t&roomid=" + roomId + "&tuid=200");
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
        Activity room = joinAsListener(boot, first);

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
        String info = backend("/group/talkroom/getRoomInfo", "uid=200&token=t&roomid=" + now);
        String name = info.replaceAll("(?s).*?\"name\":\"([^\"]*)\".*", "$1");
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
        Activity room = joinAsListener(boot, roomId);
        assertEquals(VoiceRoomActivity.class, room.getClass());

        room.findViewById(ViewIds.voice_room_btm_seat_up).performClick();
        tapLater(applyButton(boot));
        boot.runUntil(() -> app.voice.room.VoiceRoomManager.Companion.getInstance().isCurrentUserOnSeat()
                && boot.texts().stream().anyMatch(t -> t.startsWith("用户200")));

        LocalServer.Request request = LocalServer.lastRequest("/group/talkroom/inviteToUpMic");
        assertNotNull("the seat request went to the backend", request);
        assertEquals(roomId, request.param("roomid"));
        assertEquals("200", request.param("tuid"));
        assertTrue("the seat shows the user: " + boot.texts(), boot.texts().stream().anyMatch(t -> t.startsWith("用户200")));
        assertTrue("the user counts as seated", app.voice.room.VoiceRoomManager.Companion.getInstance().isCurrentUserOnSeat());
    }
}
