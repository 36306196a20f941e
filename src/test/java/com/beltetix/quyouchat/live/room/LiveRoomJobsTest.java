/*
 * Runs live-room user journeys end to end under Robolectric against a local HTTP server. A guest
 * viewer enters a seeded room from the live tab and uses its panel and menus. A woman signed up by
 * phone applies to be an anchor or goes live and handles viewers, PK invites, bulletins and the
 * end screen. Each test seeds server state (room lists, online viewers, wallets, red bags) through
 * LocalServer, acts by tapping views, then waits and checks both the screen and the last request
 * the server got on a path. Other phones act by posting forms straight to the server through
 * viewerPosts. waitFor, tap, inDialog and inPopup read the boot field and tapGoLive reads home, so
 * a test sets them, or calls enterRoom or goLive, first.
 */
package com.beltetix.quyouchat.live.room;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
 * Live-room jobs as users do them: a viewer (a guest) enters a room from its row on the live tab and
 * uses the room's panel (gifts, danmu, cards, red bags, link-mic, the menu, the box and the wheel);
 * an anchor (a woman signed up by phone) goes live from the live tab's go-live button. What other
 * phones do (another viewer or anchor) they send to the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomJobsTest {

    /**
     * Starts the server once for the class; tests then change its state and read the requests it
     * got.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /**
     * Set per test by enterRoom, goLive or the test itself; the helpers run the app and look up
     * popups through it.
     */
    private AppBoot boot;
    /**
     * The home activity from guestHome or signUp; tapGoLive taps its live tab.
     */
    private Activity home;

    /** As in a fresh process: no RTC engine still in an earlier test's channel (rooms are not destroyed between tests). */
    @org.junit.Before
    public void freshRtc() {
        // Runs before every test so a room opened by an earlier test leaves no RTC engine behind
        // in its channel.
        io.agora.rtc.RtcEngine.destroy();
    }

    /** Signs in as a guest and enters 小鹿主播's room from the live tab (小兔主播's is next in the list). */
    private QycRoomPlayerActivity enterRoom() {
        // Replaces the hall's room list with exactly two rooms in this order, so a swipe to the
        // next room from 1001 lands on 1002.
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        rooms.add(LocalServer.map("roomid", 1002, "nickname", "小兔主播", "appface", "", "chatRoomid", "cr1002"));
        boot = new AppBoot();
        home = boot.guestHome();
        // enterLiveRoom taps the row with the given nickname on the home's live tab; controlsShown
        // then waits for the room's controls page.
        QycRoomPlayerActivity room = controlsShown(boot.enterLiveRoom(home, "小鹿主播"));
        // The roomid on the room-info request shows which room was entered, so a tap on the wrong
        // row fails here.
        assertEquals("the room was entered", "1001", LocalServer.lastRequest("/live/room/user_chatroom_info").param("roomid"));
        return room;
    }

    /** Runs the app until the room's stream plays and its controls show over it, as a viewer waits for them. */
    private <A extends Activity> A controlsShown(A room) {
        // The null check covers the time before the room's main pager is inflated; index 1 is the
        // page that holds the controls. The room is answered even if the wait ends without it, and
        // the callers' checks then fail.
        boot.runUntil(() -> room.findViewById(ViewIds.room_main_viewpager) != null
                && ((androidx.viewpager.widget.ViewPager) room.findViewById(ViewIds.room_main_viewpager)).getCurrentItem() == 1);
        return room;
    }

    /** Runs the app until [found] answers something; answers it (null past the wait). */
    private <T> T waitFor(java.util.function.Supplier<T> found) {
        // The supplier is called again after the wait, so it must answer the same thing twice and
        // change nothing; it answers null if the wait ended without a value.
        boot.runUntil(() -> found.get() != null);
        return found.get();
    }

    /** Taps the view [found] answers, once there is one and its screen has drawn. */
    private void tap(java.util.function.Supplier<View> found) {
        // AppBoot.drawn is applied to the found view before the click, so the view is tapped only
        // after its screen has drawn.
        AppBoot.drawn(waitFor(found)).performClick();
    }

    /** The view showing [text] in the last dialog, once it shows. */
    private View inDialog(String text) {
        // The supplier answers null while no dialog shows. Lists are laid out before the search so
        // rows below a list's fold are bound and can be found.
        View found = waitFor(() -> lastDialog() == null ? null : find(listsLaidOut(lastDialog().getWindow().getDecorView()), text));
        return found == null ? null : AppBoot.drawn(found);
    }

    /** The view showing [text] in the latest popup window, once it shows. */
    private View inPopup(String text) {
        // Same as inDialog, but searches the content of the latest popup window the shadow
        // application recorded.
        View found = waitFor(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow() == null ? null
                : find(listsLaidOut(Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView()), text));
        return found == null ? null : AppBoot.drawn(found);
    }

    /** The last request on [path] if it came after [before], else null. */
    private static LocalServer.Request newer(String path, LocalServer.Request before) {
        // Compares identity: the server keeps each request object, so the same object means
        // nothing came after before. If before is null, any request on the path counts as newer.
        LocalServer.Request last = LocalServer.lastRequest(path);
        return last == before ? null : last;
    }

    @Test
    public void giftWithEmptyWalletOpensPay() throws Exception {
        Activity room = enterRoom();
        // Kept so the test can show that no gift request was sent while the wallet held 0 coins.
        LocalServer.Request before = LocalServer.lastRequest("/live/gift/sendGift");
        AppBoot.drawn(room.findViewById(R.id.live_room_gift)).performClick();
        // Opens the gift panel and waits for the rose's label in it; the later taps go to the
        // rose's row.
        View rose = inDialog("玫瑰");
        // The message lists every path the server got, which shows where the flow stopped if the
        // panel never filled.
        assertNotNull("the room's gifts show: " + paths(), rose);
        // Held because later dialogs may open over the panel and lastDialog would then answer them
        // instead.
        Dialog panel = lastDialog();
        AppBoot.drawn(itemOf(swipeTo(inDialog("爱心")))).performClick();   // chosen, 爱心 shows its scrolling tip on its strip
        View strip = panel.findViewById(ViewIds.gift_tips2_tv_images);
        // Waits until the tip strip is seen at a size a person can make out before checking it.
        boot.runUntil(() -> AppBoot.seenAtSize(strip));
        assertTrue("爱心's tip shows on its strip", AppBoot.seenAtSize(strip));
        // swipeTo pages the panel's pager back to the rose after picking 爱心, and itemOf climbs to
        // the rose's row so the row's click handler gets the taps.
        View item = itemOf(swipeTo(rose));
        AppBoot.drawn(item).performClick();   // select
        AppBoot.drawn(item).performClick();   // send
        // runUntilStarted answers the intent of the next activity the app starts; the pay dialog
        // is an activity here.
        Intent next = boot.runUntilStarted();
        assertNotNull("a wallet of 0 coins opens the pay dialog", next);
        assertTrue(next.getComponent().getClassName().endsWith("QycPayDialogActivity"));
        assertEquals("4", next.getStringExtra("from"));
        // Same request object as before the taps, so no gift request reached the server.
        assertEquals("no gift reached the server", before, LocalServer.lastRequest("/live/gift/sendGift"));

        // With coins in the wallet (set by the test: nothing is paid here) the gift goes out,
        // is taken from the balance and shows in the room.
        AppBoot.drawn(panel.findViewById(ViewIds.dialog_gift_outer)).performClick();
        // The wallet is keyed by the viewer's uid from the room request. The "" default keeps a
        // missing uid from becoming a null key, which computeIfAbsent on a ConcurrentHashMap
        // rejects.
        wallet(LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "")).put("coin", 10);
        AppBoot.drawn(room.findViewById(R.id.live_room_gift)).performClick();
        item = itemOf(swipeTo(inDialog("玫瑰")));
        AppBoot.drawn(item).performClick();
        AppBoot.drawn(item).performClick();
        // The message lists every text in the room, to show what came in instead of the gift line.
        assertNotNull("the gift shows in the room: " + texts(room.getWindow().getDecorView()),
                waitFor(() -> find(room.getWindow().getDecorView(), "送出 玫瑰1")));
        LocalServer.Request sent = LocalServer.lastRequest("/live/gift/sendGift");
        assertEquals("1001", sent.param("tuid"));
        // The wallet held 10 before the send and must hold 9 after: the rose takes 1 coin from it.
        assertEquals(9, ((Number) wallet(sent.param("uid", "")).get("coin")).intValue());

        // Back on the live tab, the rank button opens the rank page: the room with its gift on top.
        AppBoot.drawn(room.findViewById(R.id.live_room_close)).performClick();
        // The live tab's own 排行: the find tab has one too, and its page comes first among the pager's children.
        View liveTab = ((androidx.fragment.app.FragmentActivity) home).getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.beltetix.quyouchat.main.tab.HomeLiveFragment).findFirst().get().getView();
        // The lookup starts at the live fragment's own view, so it finds the live tab's rank
        // button rather than the one on the find tab.
        AppBoot.drawn(liveTab.findViewById(R.id.home_top_rank)).performClick();
        Intent rank = boot.runUntilStarted();
        assertTrue("the rank page opens", rank.getComponent().getClassName().endsWith("QycH5WebViewActivity"));
        // Fetches the page from the URL in the hall_master_data extra with the JDK HTTP client, so
        // the HTML is checked without a web view.
        String page = java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                java.net.URI.create(rank.getStringExtra("hall_master_data"))).build(), java.net.http.HttpResponse.BodyHandlers.ofString()).body();
        // (?s) lets .* cross line breaks. 小鹿主播 must carry a count of 1 or more without a leading
        // zero, and 小兔主播 exactly 0, in that order in one list.
        assertTrue("the page ranks the room by its gifts: " + page, page.matches("(?s).*<ol><li>小鹿主播 [1-9]\\d*</li><li>小兔主播 0</li>.*"));
    }

    /**
     * The viewer's own car plays as an entrance effect, then a big gift replaces it in the same
     * SVGA view.
     */
    @Test
    @SuppressWarnings("unchecked")
    public void riderAndBigGiftPlayTheirEffects() {
        boot = new AppBoot();
        home = boot.guestHome();
        // The guest's uid as the app holds it, used to key its account and wallet on the server.
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // The mall (not rebuilt) leaves a car on the account.
        ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + me).put("car", "9");
        // Only room 1001 is listed, so the room entered is the one the car and gift are checked
        // in.
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        Activity room = controlsShown(boot.enterLiveRoom(home, "小鹿主播"));
        com.opensource.svgaplayer.SVGAImageView movie = room.findViewById(ViewIds.room_gift_svga_image);
        // The first drawable the movie view gets is the car's entrance; it is kept to tell the
        // gift's effect apart from it.
        android.graphics.drawable.Drawable rider = waitFor(movie::getDrawable);
        assertNotNull("the viewer's car drives in", rider);

        // Enough coins for the app to send the 跑车 instead of opening the pay dialog, as the send
        // request checked below shows.
        wallet(me).put("coin", 2000);
        AppBoot.drawn(room.findViewById(R.id.live_room_gift)).performClick();
        View car = itemOf(swipeTo(inDialog("跑车")));
        AppBoot.drawn(car).performClick();
        AppBoot.drawn(car).performClick();
        // A different drawable means a new movie was loaded over the rider's.
        boot.runUntil(() -> movie.getDrawable() != rider);
        assertEquals("the big gift went to the anchor", "1001", LocalServer.lastRequest("/live/gift/sendGift").param("tuid"));
        assertTrue("its effect plays over the room", movie.getDrawable() != rider);
    }

    @Test
    public void aBigGiftWhoseEffectFailsToLoadLetsTheNextPlay() {
        Activity room = enterRoom();
        com.opensource.svgaplayer.SVGAImageView movie = room.findViewById(ViewIds.room_gift_svga_image);
        // 5000 coins pay for all three cars sent below.
        wallet(LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "")).put("coin", 5000);
        AppBoot.drawn(room.findViewById(R.id.live_room_gift)).performClick();
        View car = itemOf(swipeTo(inDialog("跑车")));
        AppBoot.drawn(car).performClick();
        AppBoot.drawn(car).performClick();
        // Held to tell a later car's effect from the first one's.
        android.graphics.drawable.Drawable first = waitFor(movie::getDrawable);   // the first car plays
        // Map.put answers the value it replaced, so effect keeps the working movie URL for
        // restoring it, while the next gift's effect points at /files/gone.
        Object effect = LocalServer.state.put("gift_effect_movie", LocalServer.baseUrl() + "/files/gone");   // the second's effect is gone from the server
        // On the first pass the second car is sent with the gone URL, then the working URL goes
        // back. The second pass sends the third car with the working URL, and the restore it ends
        // with changes nothing.
        for (int send = 0; send < 2; send++) {   // a second and a third car, while the first plays
            LocalServer.Request before = LocalServer.lastRequest("/live/gift/sendGift");
            AppBoot.drawn(car).performClick();
            // Waits for this send's request by comparing it with the one seen before the tap.
            boot.runUntil(() -> newer("/live/gift/sendGift", before) != null);
            boot.runFor(Duration.ofMillis(400));   // its answer reaches the room
            LocalServer.state.put("gift_effect_movie", effect);   // the third's is there
        }
        // A drawable that is neither null nor the first car's can only come from the third car, so
        // the queue moved past the effect that failed.
        boot.runUntil(() -> movie.getDrawable() != null && movie.getDrawable() != first);
        assertTrue("the third car plays after the second's effect failed to load", movie.getDrawable() != null && movie.getDrawable() != first);
    }

    @Test
    public void leavingTheRoomEndsItsChatPump() throws Exception {
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        rooms.clear();
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        boot = new AppBoot();
        home = boot.guestHome();
        // Snapshot of live threads before the room opens, so only threads started by the room are
        // counted.
        java.util.Set<Thread> earlier = new java.util.HashSet<>(Thread.getAllStackTraces().keySet());
        AppBoot.drawn(home.findViewById(R.id.home_bottom_live)).performClick();
        // The supplier answers the row of 小鹿主播 once it shows on the live tab, and null until then.
        tap(() -> find(home.getWindow().getDecorView(), "小鹿主播") == null ? null : itemOf(find(home.getWindow().getDecorView(), "小鹿主播")));
        // The room is built by hand from the started intent and its controller is kept, so the
        // test can later pause, stop and destroy it.
        org.robolectric.android.controller.ActivityController<QycRoomPlayerActivity> room =
                Robolectric.buildActivity(QycRoomPlayerActivity.class, boot.runUntilStarted()).setup();
        controlsShown(room.get());
        List<Thread> pumps = new ArrayList<>();
        for (Thread t : Thread.getAllStackTraces().keySet()) {
            // Pumps are found by the class name ending of threads that did not exist before the
            // room opened.
            if (!earlier.contains(t) && t.getClass().getName().endsWith("RoomMessageList$MessagePump")) pumps.add(t);
        }
        assertTrue("the room's chat has its pump", !pumps.isEmpty());
        AppBoot.drawn(room.get().findViewById(R.id.live_room_close)).performClick();
        room.pause().stop().destroy();   // the closed room goes
        // Waits up to 5 s of real time for each pump to end before checking.
        for (Thread t : pumps) t.join(5000);
        assertTrue("the left room's chat pump ends", pumps.stream().noneMatch(Thread::isAlive));
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> wallet(String uid) {
        // Creates the wallets map and a wallet with 0 coin, bean and gold on first use. It answers
        // the map kept in server state, so a put here changes what the server charges and pays
        // out. Concurrent maps are used because the server reads and writes these maps while the
        // test runs.
        return ((Map<String, Map<String, Object>>) LocalServer.state.computeIfAbsent("wallets",
                k -> new java.util.concurrent.ConcurrentHashMap<String, Map<String, Object>>()))
                .computeIfAbsent(uid, k -> new java.util.concurrent.ConcurrentHashMap<>(LocalServer.map("coin", 0, "bean", 0, "gold", 0)));
    }

    @Test
    public void viewerSwipesToTheNextAndPreviousRoom() {
        Activity room = enterRoom();
        androidx.viewpager.widget.ViewPager pager = room.findViewById(ViewIds.room_player_view_pager);
        // The room pager keeps the current room in the middle (1); index 2 is the room below it.
        pager.setCurrentItem(2, false);   // a swipe up settles on the page below
        assertNotNull("the next anchor shows: " + texts(room.getWindow().getDecorView()),
                waitFor(() -> find(room.getWindow().getDecorView(), "小兔主播")));
        // The next-room request carries the room being left (1001), and RoomManager then holds the
        // room entered (1002).
        assertEquals("1001", LocalServer.lastRequest("/live/room/get_next_chatroom_info").param("roomid"));
        assertEquals("1002", com.beltetix.quyouchat.room.state.RoomManager.getInstance().getRoomId());
        pager.setCurrentItem(1, false);   // the pager settles back in the middle
        // Waits for the middle page before the next swipe, so the swipe down starts from the same
        // place.
        boot.runUntil(() -> pager.getCurrentItem() == 1);
        pager.setCurrentItem(0, false);   // a swipe down
        assertNotNull("the previous anchor shows", waitFor(() -> find(room.getWindow().getDecorView(), "小鹿主播")));
        // The previous-room request now carries 1002, the room being left.
        assertEquals("1002", LocalServer.lastRequest("/live/room/get_last_chatroom_info").param("roomid"));
        assertEquals("1001", com.beltetix.quyouchat.room.state.RoomManager.getInstance().getRoomId());
    }

    @Test
    public void viewerSendsDanmuLikesFollowsAndShares() {
        Activity room = enterRoom();
        // The input button opens a popup holding the message field and its buttons.
        AppBoot.drawn(room.findViewById(R.id.live_room_input)).performClick();
        View input = waitFor(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow()).getContentView();
        // The danmu icon switches the field so its send goes out as a danmu, not a plain chat
        // line.
        AppBoot.drawn(input.findViewById(ViewIds.live_danmu_ico)).performClick();
        ((TextView) input.findViewById(ViewIds.live_conversation_send_input)).setText("飘过");
        AppBoot.drawn(input.findViewById(ViewIds.live_conversation_send_btn)).performClick();
        // The room's single danmu view shows the text that flies over the room.
        TextView danmu = room.findViewById(ViewIds.room_barrage_item_msg);
        boot.runUntil(() -> danmu.getText().toString().contains("飘过"));
        assertTrue("the danmu flies over the room", danmu.getText().toString().contains("飘过"));
        assertEquals("飘过", LocalServer.lastRequest("/live/gift/sendBarrage").param("msg"));

        // Kept so only a like sent by the following tap is taken.
        LocalServer.Request liked = LocalServer.lastRequest("/live/gift/sendLike");
        AppBoot.drawn(room.findViewById(R.id.live_room_like)).performClick();
        assertEquals("1001", waitFor(() -> newer("/live/gift/sendLike", liked)).param("roomid"));

        View follow = room.findViewById(R.id.live_room_follow);
        AppBoot.drawn(follow).performClick();
        // The follow button hides once the follow succeeds.
        boot.runUntil(() -> follow.getVisibility() == View.GONE);
        assertEquals("the follow button goes", View.GONE, follow.getVisibility());
        assertEquals("1001", LocalServer.lastRequest("/live/fans/follow").param("follow_uid"));

        AppBoot.drawn(room.findViewById(R.id.live_room_menu)).performClick();
        // The menu's 分享 row opens the share popup, which holds the QQ button.
        AppBoot.drawn(itemOf(inPopup("分享"))).performClick();
        tap(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.room_share_qq));
        // With no QQ app on the device the share ends in this toast, after the share request went
        // to the server.
        boot.runUntil(() -> "您还未安装QQ客户端".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("the room's page goes to QQ (not installed here)", "您还未安装QQ客户端",
                org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals("1001", LocalServer.lastRequest("/live/share/get").param("roomid"));
    }

    @Test
    public void viewerOpensAUserCardAndTheNobleSeats() {
        // Seeds room 1001's online list with two viewers: 路人甲 (2001) with nobility level 1, and
        // 路人丙 (2003) as a mystery viewer.
        Activity room = enterRoomWith(LocalServer.map("uid", "2001", "nickname", "路人甲", "appface", "", "score", 100,
                "sort", 0, "mystery", 0, "nobility_level", 1),
                LocalServer.map("uid", "2003", "nickname", "路人丙", "appface", "", "score", 50, "sort", 0, "mystery", 1));
        userCard(room, "路人甲");
        // The ID line shows once the user card has bound 2001's answer.
        View shown = inDialog("ID: 2001");
        assertNotNull("the card shows the user", shown);
        assertEquals("2001", LocalServer.lastRequest("/live/room/user_tips/v2").param("tuid"));
        // The later checks for 路人丙 read this same dialog object, so the room must show its next
        // card in it again.
        Dialog card = lastDialog();
        assertTrue("the face sits on its frame", AppBoot.seenAtSize(card.findViewById(ViewIds.live_user_img_bg)));
        assertTrue("no 神秘人 tag", !AppBoot.seenAtSize(card.findViewById(ViewIds.live_user_mystery_layout)));
        LocalServer.Request followed = LocalServer.lastRequest("/live/fans/follow");
        // The card's own follow button sends a follow for the card's user.
        AppBoot.drawn(card.findViewById(ViewIds.live_user_follow)).performClick();
        assertEquals("2001", waitFor(() -> newer("/live/fans/follow", followed)).param("follow_uid"));
        card.dismiss();
        // A mystery viewer's card hides the name behind the 神秘人 tag.
        userCard(room, "路人丙");
        // Waits until the 神秘人 tag shows, which happens once 2003's answer has bound.
        boot.runUntil(() -> AppBoot.seenAtSize(card.findViewById(ViewIds.live_user_mystery_layout)));
        assertTrue("the 神秘人 tag shows", AppBoot.seenAtSize(card.findViewById(ViewIds.live_user_mystery_layout)));
        assertEquals(View.GONE, card.findViewById(ViewIds.live_user_nickname).getVisibility());
        card.dismiss();

        // The viewer count opens the seats popup, which lists the nobles in the room.
        AppBoot.drawn(room.findViewById(ViewIds.room_user_num)).performClick();
        assertNotNull("the noble sits in the seats", inPopup("路人甲"));
        assertNotNull("the seats were asked for", LocalServer.lastRequest("/live/room/nobilitySeat"));
        // The viewer's own bar offers a nobility: its page opens.
        AppBoot.drawn(inPopup("^开通贵族$")).performClick();
        Intent noble = boot.runUntilStarted();
        // The nobility page is a web page whose URL comes in the hall_master_data extra.
        assertTrue("the nobility page opens", noble.getStringExtra("hall_master_data").endsWith("/nobility/enterNobility"));
    }

    @Test
    public void aPlainViewersCardAfterALordsLooksPlainAgain() {
        // 路人甲 (2001) is a plain viewer and 路人乙 (2002) has nobility level 2, so the same card is
        // shown plain, royal and plain again.
        Activity room = enterRoomWith(LocalServer.map("uid", "2001", "nickname", "路人甲", "appface", "", "score", 100,
                "sort", 0, "mystery", 0),
                LocalServer.map("uid", "2002", "nickname", "路人乙", "appface", "", "score", 50, "sort", 0, "mystery", 0,
                        "nobility_level", 2));
        userCard(room, "路人甲");
        Dialog card = lastDialog();
        // Held across the three cards, since they reuse one dialog.
        TextView id = card.findViewById(ViewIds.live_user_numid);
        boot.runUntil(() -> "ID: 2001".equals(id.getText().toString()));
        // The plain card's ID color; the lord's must differ from it, and the next plain card must
        // match it again.
        int plain = id.getCurrentTextColor();
        card.dismiss();
        userCard(room, "路人乙");   // a lord: the royal card, in the lord's colors
        boot.runUntil(() -> "ID: 2002".equals(id.getText().toString()));
        assertTrue("the lord's card is in its own colors", id.getCurrentTextColor() != plain);
        card.dismiss();
        userCard(room, "路人甲");
        boot.runUntil(() -> "ID: 2001".equals(id.getText().toString()));
        assertEquals("the plain card is in its colors again", plain, id.getCurrentTextColor());
        assertTrue("the face sits on its frame again", AppBoot.seenAtSize(AppBoot.drawn(card.findViewById(ViewIds.live_user_img_bg))));
        // The royal card image must be cleared, not left from the lord's card.
        assertEquals("no royal card shows", null, ((android.widget.ImageView) card.findViewById(ViewIds.live_user_royal_card_bg)).getDrawable());
    }

    @Test
    public void adminMutesAViewer() throws Exception {
        Activity room = enterRoomWith(LocalServer.map("uid", "2001", "nickname", "路人甲", "appface", "", "score", 100,
                "sort", 0, "mystery", 0));
        // The anchor (another phone) makes the viewer an admin, as its user card's 管理 does.
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid");
        // As the anchor (1001) in room 1001, makes this viewer an admin; the viewer's uid comes
        // from the room request.
        viewerPosts("/live/admin/set", "uid=1001&roomid=1001&target_uid=" + me);
        userCard(room, "路人甲");
        // 管理 shows on the card only once the server counts the viewer as an admin.
        manage();
        tap(() -> lastDialog().findViewById(ViewIds.live_manage_gag_15));
        // The server keeps room 1001's muted uids in this list.
        boot.runUntil(() -> LocalServer.list("live_banned_1001").contains("2001"));
        assertTrue("the viewer is muted", LocalServer.list("live_banned_1001").contains("2001"));
        LocalServer.Request ban = LocalServer.lastRequest("/live/chat/banChat");
        assertEquals("2001", ban.param("tuid"));
        assertEquals("1", ban.param("type"));
        // The card now offers to lift the mute.
        userCard(room, "路人甲");
        manage();
        // After the mute the manage dialog offers to lift it.
        assertNotNull(inDialog("解除禁言"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void userAppliesToBecomeAnAnchor() throws Exception {
        boot = new AppBoot();
        home = boot.signUp(false);   // a woman, as anchors are
        // Grants camera, audio and storage permissions so the app's checks for them pass and no
        // permission prompt stops the flow.
        Shadows.shadowOf(boot.app()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // The anchor check answers that she is no anchor, so the go-live tap starts the apply
        // screen.
        Intent next = tapGoLive();
        assertNotNull("the anchor check reached the server", LocalServer.lastRequest("/live/anchor/check"));
        assertTrue("a user who is no anchor is sent to apply", next.getComponent().getClassName().endsWith("QycLiveApplyActivity"));
        // Built by hand with its controller kept, so it can be paused while the forms are on top
        // and resumed afterwards.
        org.robolectric.android.controller.ActivityController<com.beltetix.quyouchat.room.activity.QycLiveApplyActivity> applyScreen =
                Robolectric.buildActivity(com.beltetix.quyouchat.room.activity.QycLiveApplyActivity.class, next).setup();
        Activity apply = applyScreen.get();
        assertEquals("去认证", ((TextView) apply.findViewById(ViewIds.live_apply_real_name_btn)).getText().toString());
        assertEquals("去填写", ((TextView) apply.findViewById(ViewIds.live_apply_wechat_qq_btn)).getText().toString());
        // The answer asks for no charm level: its row goes with its title and button.
        assertTrue("the charm level row is hidden", !apply.findViewById(ViewIds.live_apply_charm_level_title).isShown()
                && !apply.findViewById(ViewIds.live_apply_charm_level_btn).isShown());
        // getLocationOnScreen fills [x, y]; the title bar's y must be above the first row's y.
        int[] bar = new int[2], row = new int[2];
        AppBoot.drawn(apply.findViewById(ViewIds.top_back)).getLocationOnScreen(bar);
        apply.findViewById(ViewIds.live_apply_real_name_layout).getLocationOnScreen(row);
        assertTrue("the title bar is at the top", bar[1] < row[1]);

        // Real name on its form: name, ID number, phone and both sides of the ID card (the album's answer).
        AppBoot.drawn(apply.findViewById(ViewIds.live_apply_real_name_btn)).performClick();
        Intent realname = boot.runUntilStarted();
        // Pauses the apply screen as the real-name form covers it.
        applyScreen.pause();
        Activity form = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycRealnameActivity.class, realname).setup().get();
        ((TextView) form.findViewById(R.id.realname_input_name)).setText("张三");
        ((TextView) form.findViewById(R.id.realname_input_cardnum)).setText("11010119900307123x");
        ((TextView) form.findViewById(R.id.realname_input_phone)).setText("13600000006");
        Thread.sleep(1000);   // the album takes no tap within 0.8 s (real time) of the last one
        AppBoot.drawn(form.findViewById(R.id.realname_to_id)).performClick();
        Intent album = boot.runUntilStarted();
        // Feeds the album's result back to the form as if the ID card photos were picked there.
        Shadows.shadowOf(form).receiveResult(album, Activity.RESULT_OK, com.beltetix.quyouchat.login.LoginTest.idCardPhotos(boot));
        AppBoot.drawn(form.findViewById(R.id.realname_to_commint)).performClick();
        // The form finishes once the real name is accepted.
        boot.runUntil(form::isFinishing);
        assertTrue("real name verified, the form closes", form.isFinishing());
        // Face verification needs the face engine (a host not rebuilt, its licence refused): the
        // account stands as the platform's manual review leaves it.
        String uid = LocalServer.lastRequest("/live/anchor/check").param("uid");
        ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + uid).put("face_reason", 1);
        // The contact form starts from the apply screen's button and is built by hand from its
        // intent.
        AppBoot.drawn(apply.findViewById(ViewIds.live_apply_wechat_qq_btn)).performClick();
        Activity contact = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycFillinWechatQqActivity.class, boot.runUntilStarted()).setup().get();
        ((TextView) contact.findViewById(R.id.fillin_wechat_input)).setText("wx_anchor");
        AppBoot.drawn(contact.findViewById(R.id.fillin_wechat_qq_submit)).performClick();
        boot.runUntil(contact::isFinishing);
        assertTrue("the contact was taken", contact.isFinishing());
        // Resuming the apply screen lets it pick up both finished steps; the test waits for its
        // buttons to read 已完成.
        applyScreen.resume();
        TextView realnameButton = apply.findViewById(ViewIds.live_apply_real_name_btn);
        boot.runUntil(() -> "已完成".equals(realnameButton.getText().toString()));
        assertEquals("已完成", realnameButton.getText().toString());
        assertEquals("已完成", ((TextView) apply.findViewById(ViewIds.live_apply_wechat_qq_btn)).getText().toString());
        TextView applyButton = apply.findViewById(ViewIds.live_apply_btn);
        AppBoot.drawn(applyButton).performClick();
        // Exact match on 申请 confirms the dialog's button and not another text that contains the
        // word.
        AppBoot.drawn(inDialog("^申请$")).performClick();
        boot.runUntil(() -> "审核中".equals(applyButton.getText().toString()));
        assertEquals("the application waits for review", "审核中", applyButton.getText().toString());
        assertNotNull("the application reached the server", LocalServer.lastRequest("/live/anchor/startLiveAddCheck"));
        AppBoot.drawn(apply.findViewById(ViewIds.top_back)).performClick();
        // The title bar's back finishes the apply screen.
        assertTrue("back leaves the screen", apply.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void viewerSnatchesAndSendsRedBags() {
        // Seeds room 1001 with one red bag from 路人甲. Its coin, left and empty snatchers list are
        // what the server hands out from; the test expects a 10-coin share.
        List<Map<String, Object>> bags = LocalServer.list("live_redbags_1001");
        bags.clear();
        bags.add(LocalServer.map("id", 1, "uid", "2001", "nickname", "路人甲", "appface", "", "title", "路人甲的红包",
                "taskid", 1, "tasktitle", "无条件", "coin", 100, "left", 10, "snatchers", new java.util.concurrent.CopyOnWriteArrayList<String>()));
        Activity room = enterRoom();
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "");
        // An empty wallet makes the coins after the snatch equal the share.
        wallet(me).put("coin", 0);
        View redBag = room.findViewById(ViewIds.room_red_bag_layout);
        boot.runUntil(() -> redBag.getVisibility() == View.VISIBLE);
        assertEquals("the room shows its red bag", View.VISIBLE, redBag.getVisibility());
        AppBoot.drawn(redBag).performClick();
        assertNotNull("the red bag is listed", inDialog("路人甲的红包"));
        // The row's button snatches the bag.
        AppBoot.drawn(lastDialog().findViewById(ViewIds.dialog_red_bag_item_btn)).performClick();
        assertNotNull(inDialog("恭喜抢到10金币"));
        assertEquals("a share of the red bag reached the wallet", 10, ((Number) wallet(me).get("coin")).intValue());
        assertNotNull("the room hears of it", waitFor(() -> find(room.getWindow().getDecorView(), "抢到了路人甲的红包")));
        lastDialog().dismiss();
        // Opened again, the list marks the bag snatched.
        AppBoot.drawn(redBag).performClick();
        // The snatched mark on the bag's row, found once the reopened dialog shows it.
        View snatched = waitFor(() -> lastDialog() == null ? null : lastDialog().findViewById(ViewIds.dialog_red_bag_item_snatched));
        boot.runUntil(() -> AppBoot.seenAtSize(snatched));
        assertTrue("the bag is marked 已抢过", AppBoot.seenAtSize(snatched));
        AppBoot.drawn(lastDialog().findViewById(ViewIds.dialog_red_bag_close)).performClick();

        // The gift panel's red bag entry sends one, paid from the wallet.
        wallet(me).put("coin", 600);
        AppBoot.drawn(room.findViewById(R.id.live_room_gift)).performClick();
        // Exact match on 红包, so a bag's title such as 路人甲的红包 does not match.
        View entry = inDialog("^红包$");
        assertNotNull("the panel offers a red bag: " + texts(lastDialog().getWindow().getDecorView()), entry);
        entry = itemOf(entry);
        // The first tap selects the entry and the second sends it, as with gifts.
        AppBoot.drawn(entry).performClick();
        AppBoot.drawn(entry).performClick();
        assertNotNull("the red bag's prices show", inDialog("500金币"));
        AppBoot.drawn(lastDialog().findViewById(ViewIds.dialog_red_bag_send)).performClick();   // the second price, as the dialog opens
        // The server's bag list grows to two once the new bag is sent.
        boot.runUntil(() -> bags.size() == 2);
        assertEquals(2, bags.size());
        // 600 − 500 = 100: the price sent took 500 coins.
        assertEquals(100, ((Number) wallet(me).get("coin")).intValue());

        // The bag snatched already leaves the list: the new one is snatched next.
        AppBoot.drawn(redBag).performClick();
        // Any bag title ends in 的红包, so this finds the first bag listed.
        assertNotNull("the new red bag is listed first", inDialog("的红包"));
        AppBoot.drawn(lastDialog().findViewById(ViewIds.dialog_red_bag_item_btn)).performClick();
        assertNotNull(inDialog("恭喜抢到50金币"));
        // 100 + 50 = 150: the second bag's 50-coin share went into the wallet.
        assertEquals("a share of the second bag reached the wallet", 150, ((Number) wallet(me).get("coin")).intValue());
    }

    @SafeVarargs
    private final QycRoomPlayerActivity enterRoomWith(Map<String, Object>... viewers) {
        List<Map<String, Object>> online = LocalServer.list("live_online_1001");
        online.clear();
        online.addAll(java.util.Arrays.asList(viewers));
        return enterRoom();
    }

    /** Whether v is seen at a size a person makes out (8 dp or more each way). */

    /** Taps the viewer's face at the top of the room (once it shows there): the user card opens and asks for the user. */
    private void userCard(Activity room, String nickname) {
        // Fails at once if the viewer never shows at the top of the room.
        View face = topFace(room, nickname);
        assertNotNull("the viewer is at the top of the room", face);
        // Taken before the tap, so only the card's own request counts.
        LocalServer.Request asked = LocalServer.lastRequest("/live/room/user_tips/v2");
        AppBoot.drawn(face).performClick();
        waitFor(() -> newer("/live/room/user_tips/v2", asked));
        boot.runFor(Duration.ofMillis(200));   // its answer binds
    }

    /** The face of [nickname] among the viewers at the top of the room, once it shows. */
    private View topFace(Activity room, String nickname) {
        // Faces are told apart by their content description, which must equal the nickname. A null
        // description becomes "null" through String.valueOf and matches no real nickname.
        ViewGroup top = room.findViewById(R.id.live_room_top_users);
        return waitFor(() -> {
            for (int i = 0; i < top.getChildCount(); i++) {
                if (nickname.equals(String.valueOf(top.getChildAt(i).getContentDescription()))) return top.getChildAt(i);
            }
            return null;
        });
    }

    /** Taps 管理 on the user card, once the card offers it (to the anchor and the room's admins). */
    private void manage() {
        // Answers null until a card shows with a visible 管理 button; tap then waits for the button
        // and taps it.
        tap(() -> lastDialog() == null || lastDialog().findViewById(ViewIds.live_user_manage) == null
                || lastDialog().findViewById(ViewIds.live_user_manage).getVisibility() != View.VISIBLE ? null
                : lastDialog().findViewById(ViewIds.live_user_manage));
    }

    /** Lays out each list under v in full (a gift page's second row is below the panel's fold). */
    private static View listsLaidOut(View v) {
        // Only RecyclerViews are measured, and the walk does not go into one, since laidOut
        // already lays out all of its rows.
        if (v instanceof RecyclerView) {
            laidOut(v);
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) listsLaidOut(((ViewGroup) v).getChildAt(i));
        }
        return v;
    }

    private static View laidOut(View v) {
        // Width is exact, the list's own width or the screen's if it has none yet. Height is
        // AT_MOST 1920 px, so a list grows to fit its rows up to that height. Layout puts the list
        // at its parent's origin.
        v.measure(View.MeasureSpec.makeMeasureSpec(v.getWidth() > 0 ? v.getWidth() : v.getResources().getDisplayMetrics().widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        return v;
    }

    @Test
    public void viewerAppliesToLinkMic() throws Exception {
        // A viewer applies for link-mic; the anchor's agreement comes from the server.
        QycRoomPlayerActivity room = enterRoom();
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid");
        // Empties the room's link list, so afterwards it holds exactly this viewer's application.
        LocalServer.list("live_link_1001").clear();
        AppBoot.drawn(room.findViewById(ViewIds.room_menu_lianmai)).performClick();
        // Waits for the apply dialog's close button; the dialog itself is held to check it closed.
        View close = waitFor(() -> lastDialog() == null ? null : lastDialog().findViewById(ViewIds.dialog_lianmai_apply_close));
        Dialog apply = lastDialog();
        AppBoot.drawn(close).performClick();
        assertTrue("its close closes the apply dialog", !apply.isShowing());
        AppBoot.drawn(room.findViewById(ViewIds.room_menu_lianmai)).performClick();
        View confirm = inDialog("申请连麦");
        assertNotNull("the apply dialog has a confirm button", confirm);
        // Opening the apply dialog checks with the server first.
        assertNotNull("the check reached the server", LocalServer.lastRequest("/live/linkmic/check"));
        AppBoot.drawn(confirm).performClick();
        assertNotNull("the viewer waits for the anchor", inDialog("正在等待主播同意"));
        // The server's list for room 1001 holds this viewer and no one else.
        assertEquals(java.util.Collections.singletonList(me), LocalServer.list("live_link_1001"));

        // The anchor (another phone) agrees: the viewer goes onto the mic.
        viewerPosts("/live/linkmic/agree", "uid=1001&tuid=" + me);
        assertNotNull("the viewer hears of it", inDialog("主播已同意"));
        // The room's player layout reports the link once the agreement reached the viewer.
        assertTrue("the viewer links with the anchor", room.getPlayerLayout().isLinking());
    }

    @Test
    public void viewerAlreadyOnTheMicIsTold() throws Exception {
        QycRoomPlayerActivity room = enterRoom();
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid");
        // The backend still lists her on the mic; the finally removes her so later tests start
        // from an empty list.
        LocalServer.<String>list("live_linked_1001").add(me);   // the backend still has her on the mic
        try {
            AppBoot.drawn(room.findViewById(ViewIds.room_menu_lianmai)).performClick();
            inDialog("申请连麦").performClick();
            assertNotNull("she is told she is on the mic, and can stop", inDialog("停止连麦"));
        } finally {
            LocalServer.list("live_linked_1001").remove(me);
        }
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE) // pictures decode to their pixels
    public void anchorGoesLiveOnAudio() throws Exception {
        // Goes live with audio, titled 深夜电台, with the second background picked.
        goLive(true);
        LocalServer.Request sent = LocalServer.lastRequest("/live/liveradio/start_live");
        assertNotNull("the start of the live reached the server", sent);
        assertEquals("深夜电台", sent.param("roomname"));
        // The hall's first room is where the test expects the anchor's new room.
        assertEquals("the anchor's audio room opens in the hall", "audio",
                LocalServer.<Map<String, Object>>list("home_rooms").get(0).get("mode"));
        assertEquals("the chosen background was kept", "2", LocalServer.lastRequest("/live/liveradio/setbg").param("bgid"));
        // The start shares to 朋友圈 first: the share's icon loads, then the phone has no WeChat.
        boot.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("您还未安装微信客户端"));
        assertTrue("the share's icon loaded", org.robolectric.shadows.ShadowToast.showedToast("您还未安装微信客户端"));
        assertTrue("no failure shows", !org.robolectric.shadows.ShadowToast.showedToast("网络连接失败"));
        // Opened again, the start screen's audio side shows the background she picked (海边's blue).
        QycRoomStartLiveActivity again = Robolectric.buildActivity(QycRoomStartLiveActivity.class, tapGoLive()).setup().get();
        AppBoot.drawn(again.findViewById(ViewIds.tolive_audio)).performClick();
        android.widget.ImageView bg = again.findViewById(ViewIds.start_live_audio_bg);
        boot.runUntil(() -> bg.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        assertTrue("the picked background shows", bg.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // With native graphics the background decodes to real pixels, so its top-left pixel has
        // the background's color.
        assertEquals(0xFF2A8FBD, ((android.graphics.drawable.BitmapDrawable) bg.getDrawable()).getBitmap().getPixel(0, 0));
    }

    @Test
    public void anchorInvitesAnotherAnchorToPk() throws Exception {
        // Goes live with video; the PK button is on the anchor's room.
        androidx.fragment.app.FragmentActivity start = goLive(false);
        List<Map<String, Object>> rooms = LocalServer.list("home_rooms");
        // Exactly one 1001 entry stays in the hall, at the end of the list, so it is offered as an
        // anchor on air.
        rooms.removeIf(r -> "1001".equals(String.valueOf(r.get("roomid"))));
        rooms.add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播", "appface", "", "chatRoomid", "cr1001"));
        View pk = waitFor(() -> start.findViewById(R.id.live_room_pk));
        assertEquals("the host has a PK button", View.VISIBLE, pk.getVisibility());
        AppBoot.drawn(pk).performClick();
        // The PK popup may not exist yet, so the supplier answers null until it does.
        tap(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow() == null ? null
                : Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.pw_room_pk_invite_btn));
        // Opening the PK entry asks the server for the anchor's PK record.
        assertNotNull("the PK entry shows the anchor's record", LocalServer.lastRequest("/live/pk/getPkRecord"));
        View invite = inPopup("邀请PK");
        assertNotNull("the other anchor on air is offered", invite);
        assertNotNull(inPopup("小鹿主播"));
        AppBoot.drawn(invite).performClick();
        boot.runUntil(() -> "已邀请，请等待对方同意".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals("已邀请，请等待对方同意", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The invite went to the other anchor's uid, 1001.
        assertEquals("1001", LocalServer.lastRequest("/live/pk/invite").param("tuid"));

        // Opened again, the invite waits 30 s for an answer; she looks at 最近 (empty) meanwhile.
        AppBoot.drawn(pk).performClick();
        tap(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.pw_room_pk_invite_btn));
        assertNotNull("the invited anchor waits", inPopup("等待同意"));
        AppBoot.drawn(inPopup("最近")).performClick();
        // 31 s is one second past the 30 s the invite waits for an answer.
        boot.runFor(Duration.ofSeconds(31));
        // Back on 全部 after the wait, the second of app time lets the list bind again.
        AppBoot.drawn(inPopup("全部")).performClick();
        boot.runFor(Duration.ofSeconds(1));
        // No row reads 等待同意 any more once the 30 s are over.
        assertTrue("the unanswered invite left 全部", find(listsLaidOut(
                Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView()), "等待同意") == null);

        // Opened once more over a long list: the waiting row scrolled away and back keeps its 30 s.
        for (int i = 0; i < 40; i++) {
            rooms.add(LocalServer.map("roomid", 1100 + i, "nickname", "主播" + i, "appface", "", "chatRoomid", "cr" + (1100 + i)));
        }
        AppBoot.drawn(pk).performClick();
        tap(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.pw_room_pk_invite_btn));
        View list = inPopup("等待同意");
        while (!(list instanceof RecyclerView)) list = (View) list.getParent();
        // Then 20 s pass at the end of the list and 11 s back at the top. 20 + 11 = 31 s after the
        // list opened, so the row must be gone if its 30 s count from the opening and did not
        // start again when it came back into view.
        list.scrollBy(0, 100000);   // a swipe to the end of the list
        boot.runFor(Duration.ofSeconds(20));
        list.scrollBy(0, -100000);  // and back to the top
        boot.runFor(Duration.ofSeconds(11));
        assertTrue("the invite left 全部 30 s after the list opened", find(listsLaidOut(
                Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView()), "等待同意") == null);
    }

    @Test
    public void anchorOnAirSeesAViewerEnterAndHearsThem() throws Exception {
        // Goes live with video and waits until the anchor is in her own room.
        androidx.fragment.app.FragmentActivity start = onAir();
        // Posts 路人甲 into the anchor's room, whose room id is her uid.
        String me = viewerInMyRoom();
        assertNotNull("the viewer who entered shows at the top of the anchor's room", topFace(start, "路人甲"));
        // The viewer says hello.
        viewerPosts("/live/chat/sendMsg", "uid=2001&nickname=%E8%B7%AF%E4%BA%BA%E7%94%B2&roomid=" + me
                + "&chatRoomid=cr" + me + "&msg=%E4%B8%BB%E6%92%AD%E5%A5%BD");
        // The message lists the room's texts, to show what came in instead of the line.
        assertNotNull("the viewer's line shows in the anchor's room: " + texts(start.getWindow().getDecorView()),
                waitFor(() -> find(start.getWindow().getDecorView(), "主播好")));
    }

    @Test
    public void anchorReadingBackInBigPrintIsNotPulledDown() throws Exception {
        // Big print makes the anchor's chat show in its own list, which the drag below scrolls.
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = viewerInMyRoom();
        menuItem(start, "大字体");
        RecyclerView big = start.findViewById(ViewIds.room_msg_list_view_big);
        // Posts 20 lines, numbered 1 to 20 at the end of the form-encoded message.
        for (int i = 1; i <= 20; i++) {
            viewerPosts("/live/chat/sendMsg", "uid=2001&nickname=%E8%B7%AF%E4%BA%BA%E7%94%B2&roomid=" + me
                    + "&chatRoomid=cr" + me + "&msg=%E4%B8%BB%E6%92%AD%E5%A5%BD" + i);
        }
        // Done once the last line is in and the list cannot scroll further down.
        boot.runUntil(() -> find(big, "主播好20") != null && !big.canScrollVertically(1));
        assertTrue("the big print fills up to the last line", find(big, "主播好20") != null && !big.canScrollVertically(1));
        // The anchor drags the lines down to read back, holds, and lets go.
        long t = android.os.SystemClock.uptimeMillis();
        // Drags down the middle of the list.
        float x = big.getWidth() / 2f;
        List<android.view.MotionEvent> drag = new ArrayList<>();
        // Down at 10% of the height, then ten moves each 8% lower 20 ms apart, reaching 10% + 80%
        // = 90% after 200 ms. The finger holds at 90% until 600 ms and lifts at 620 ms, so the
        // release has no speed left for a fling.
        drag.add(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, big.getHeight() * 0.1f, 0));
        for (int i = 1; i <= 10; i++) {
            drag.add(android.view.MotionEvent.obtain(t, t + 20 * i, android.view.MotionEvent.ACTION_MOVE, x, big.getHeight() * (0.1f + 0.08f * i), 0));
        }
        drag.add(android.view.MotionEvent.obtain(t, t + 600, android.view.MotionEvent.ACTION_MOVE, x, big.getHeight() * 0.9f, 0));
        drag.add(android.view.MotionEvent.obtain(t, t + 620, android.view.MotionEvent.ACTION_UP, x, big.getHeight() * 0.9f, 0));
        for (android.view.MotionEvent e : drag) big.dispatchTouchEvent(e);
        // Able to scroll down means the list now shows older lines.
        assertTrue("the list reads back", big.canScrollVertically(1));
        // Line count before the new message, so its arrival can be seen.
        int lines = big.getAdapter().getItemCount();
        viewerPosts("/live/chat/sendMsg", "uid=2001&nickname=%E8%B7%AF%E4%BA%BA%E7%94%B2&roomid=" + me
                + "&chatRoomid=cr" + me + "&msg=%E5%86%8D%E8%A7%81");
        boot.runUntil(() -> big.getAdapter().getItemCount() > lines);
        // Extra time for any scroll posted after the new row came in.
        boot.runFor(Duration.ofSeconds(3));
        assertTrue("a new line comes in", big.getAdapter().getItemCount() > lines);
        // Still able to scroll down means the new line did not pull the list to the bottom.
        assertTrue("and leaves the anchor where she reads", big.canScrollVertically(1));
    }

    @Test
    public void anchorEndsTheLiveOnTheEndScreen() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // The hall's first room is the anchor's own while she is on air.
        assertEquals("the room is in the hall", me, String.valueOf(LocalServer.<Map<String, Object>>list("home_rooms").get(0).get("roomid")));
        tap(() -> start.findViewById(R.id.live_room_close));
        View ask = inDialog("你确认退出直播吗");
        assertNotNull("the anchor confirms the end", ask);
        // 确定 is searched in the whole root of the confirm dialog.
        AppBoot.drawn(find(ask.getRootView(), "确定")).performClick();
        Intent next = boot.runUntilStarted();
        assertTrue("the end screen opens", next.getComponent().getClassName().endsWith("QycMasterLiveEndActivity"));
        assertTrue(start.isFinishing());
        Activity end = Robolectric.buildActivity(com.beltetix.quyouchat.room.activity.QycMasterLiveEndActivity.class, next).setup().get();
        TextView time = end.findViewById(ViewIds.room_end_live_time);
        // Waits for the duration in two-digit hours, minutes and seconds.
        boot.runUntil(() -> time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        assertTrue("the end screen sums the live up: " + texts(end.getWindow().getDecorView()),
                time.getText().toString().matches("\\d\\d:\\d\\d:\\d\\d"));
        // No hall room may carry the anchor's id after the live ends.
        for (Map<String, Object> room : LocalServer.<Map<String, Object>>list("home_rooms")) {
            assertTrue("the room left the hall", !me.equals(String.valueOf(room.get("roomid"))));
        }
    }

    @Test
    public void anchorPostsABulletin() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        // The beauty button opens the menu that holds the 公告 row.
        AppBoot.drawn(start.findViewById(ViewIds.tolive_beauty_btn)).performClick();
        AppBoot.drawn(itemOf(inPopup("公告"))).performClick();
        // Answers the popup content only once its background list has items, so the commit below
        // has a background to go with.
        View bulletin = waitFor(() -> {   // once its backgrounds show
            View v = Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
            RecyclerView bgs = v.findViewById(ViewIds.view_announcement_input_recyclerview);
            return bgs != null && bgs.getAdapter() != null && bgs.getAdapter().getItemCount() > 0 ? v : null;
        });
        ((TextView) bulletin.findViewById(ViewIds.view_announcement_input_et)).setText("今晚八点抽奖");
        AppBoot.drawn(bulletin.findViewById(ViewIds.view_announcement_input_commit)).performClick();
        View shown = start.findViewById(ViewIds.room_announcement_view);
        boot.runUntil(() -> shown.getVisibility() == View.VISIBLE);
        assertEquals("the bulletin shows in the room", View.VISIBLE, shown.getVisibility());
        assertEquals("今晚八点抽奖", ((TextView) start.findViewById(ViewIds.view_announcement_text)).getText().toString());
    }

    @Test
    public void anchorTakesAViewerOnTheMicAndCutsOff() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = viewerInMyRoom();
        // A viewer in the anchor's room applies for link-mic through the server.
        viewerPosts("/live/linkmic/apply", "uid=2001&roomid=" + me);   // a viewer in the room applies
        // The root of the request dialog holds both the applicant's name and the accept button.
        View ask = inDialog("申请和你语音连麦").getRootView();
        assertNotNull("the anchor is asked by the viewer", find(ask, "路人甲"));
        AppBoot.drawn(ask.findViewById(ViewIds.dialog_lianmai_positive_button)).performClick();
        View linked = start.findViewById(ViewIds.room_lianmai_list_layout);
        boot.runUntil(() -> linked.getVisibility() == View.VISIBLE);
        assertEquals("the viewer is on the mic beside the room", View.VISIBLE, linked.getVisibility());
        // The agreement went to the viewer's uid, 2001.
        assertEquals("2001", LocalServer.lastRequest("/live/linkmic/agree").param("tuid"));

        // The host's 连麦 menu item lists the viewer on the mic; removing cuts the link.
        AppBoot.drawn(start.findViewById(R.id.live_room_menu)).performClick();
        AppBoot.drawn(itemOf(inPopup("连麦"))).performClick();
        // Scans every shown dialog for the link-mic manager that lists 路人甲, laying its window out
        // first, and answers its decor view.
        View row = waitFor(() -> {
            for (Dialog d : AppBoot.shownDialogs()) {
                if (d instanceof com.beltetix.quyouchat.room.view.lianmai.LianmaiManagerDialog
                        && find(laidOut(d.getWindow().getDecorView()), "路人甲") != null) return d.getWindow().getDecorView();
            }
            return null;
        });
        assertNotNull("the viewer is listed", row);
        // The row's remove asks for confirmation, which the next tap gives.
        AppBoot.drawn(row.findViewById(ViewIds.lianmai_list_item_remove)).performClick();
        AppBoot.drawn(inDialog("^确定$")).performClick();
        boot.runUntil(() -> linked.getVisibility() == View.GONE);
        assertEquals("the link is cut", View.GONE, linked.getVisibility());
        assertEquals("2001", LocalServer.lastRequest("/live/linkmic/deny").param("tuid"));
        // The empty-list view in the same manager dialog, seen once the list is empty.
        View empty = row.findViewById(ViewIds.live_lianmai_manager_empty);
        boot.runUntil(() -> AppBoot.seenAtSize(empty));
        assertTrue("the emptied list says 暂无连麦用户", AppBoot.seenAtSize(empty));
    }

    @Test
    public void hostMenuManagesTheRoom() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = viewerInMyRoom();
        // The platform has verified the viewer by video.
        LocalServer.<Map<String, Object>>list("live_online_" + me).forEach(u -> { if ("2001".equals(String.valueOf(u.get("uid")))) u.put("videoverify", 1); });
        // The anchor mutes the viewer from the viewer's card.
        userCard(start, "路人甲");
        manage();
        tap(() -> lastDialog().findViewById(ViewIds.live_manage_gag_15));
        // Waits until the mute reached the server before the menu is used.
        boot.runUntil(() -> LocalServer.list("live_banned_" + me).contains("2001"));
        menuItem(start, "大字体");
        View big = start.findViewById(ViewIds.room_msg_list_view_big);
        boot.runUntil(() -> big.getVisibility() == View.VISIBLE);
        assertEquals("the chat list turns to big print", View.VISIBLE, big.getVisibility());
        // 耳返 turns in-ear monitoring on; the menu is reopened to read its state.
        menuItem(start, "耳返");
        AppBoot.drawn(start.findViewById(R.id.live_room_menu)).performClick();
        // Reopens the menu and keeps the view of its 管理 row.
        View menu = inPopup("管理");
        // Reads item 5 of the menu's adapter as a RoomMenu and answers its flag; the test takes
        // item 5 to be the 耳返 row.
        java.util.function.BooleanSupplier inEar = () -> ((com.beltetix.quyouchat.bean.RoomMenu) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>)
                ((RecyclerView) Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView()
                        .findViewById(ViewIds.pw_room_menu_recyclerview)).getAdapter()).getItem(5)).isFlag();
        boot.runUntil(inEar);
        assertTrue("the in-ear monitoring is on", inEar.getAsBoolean());
        // Taken before the tap, so the manager's own list request is waited for.
        LocalServer.Request listed = LocalServer.lastRequest("/live/chat/getList");
        AppBoot.drawn(itemOf(menu)).performClick();
        waitFor(() -> newer("/live/chat/getList", listed));
        assertNotNull("the muted viewer is listed", inDialog("路人甲"));
        // The admin list was asked for the anchor's own room.
        assertEquals(me, LocalServer.lastRequest("/live/admin/get").param("roomid"));
        // The 禁言 tab: its page, with the muted viewer's row, slides in as the dialog draws; its
        // 解除禁言 lifts the mute.
        Dialog managing = lastDialog();
        View manager = managing.getWindow().getDecorView();
        AppBoot.drawn(manager.findViewById(ViewIds.live_room_manager_chat_list_layout)).performClick();
        // A canvas the size of the manager's window, drawn on each poll so the 禁言 page can slide
        // in.
        android.graphics.Canvas frame = new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(
                manager.getWidth(), manager.getHeight(), android.graphics.Bitmap.Config.ARGB_8888));
        View lift = find(manager, "解除禁言");
        // Each poll draws a frame; the wait ends once the lift button has a visible area on
        // screen.
        boot.runUntil(() -> {
            manager.draw(frame);
            return lift.getGlobalVisibleRect(new android.graphics.Rect());
        });
        // The badge is looked up in the same row as the lift button.
        View verified = ((View) lift.getParent()).findViewById(ViewIds.live_manage_list_item_auth);
        assertTrue("the verified viewer wears the badge", AppBoot.seenAtSize(verified));
        AppBoot.drawn(lift).performClick();
        AppBoot.drawn(inDialog("^确定$")).performClick();
        boot.runUntil(() -> !LocalServer.list("live_banned_" + me).contains("2001"));
        assertEquals("2001", LocalServer.lastRequest("/live/chat/unbanChat").param("tuid"));
        // The bottom bar closes the manager dialog.
        AppBoot.drawn(manager.findViewById(ViewIds.manager_bottom_layout)).performClick();
        assertTrue("关闭 closes the manager", !managing.isShowing());
    }

    @Test
    public void viewerMenuTurnsDanmuOffReportsAndGoesSmall() throws Exception {
        Activity room = enterRoom();
        // 弹幕 turns off the danmu that fly over the room.
        menuItem(room, "弹幕");
        // Another viewer, 2002, sends a danmu into room 1001 through the server.
        viewerPosts("/live/gift/sendBarrage", "uid=2002&nickname=%E8%B7%AF%E4%BA%BA%E4%B9%99&roomid=1001&chatRoomid=cr1001&msg=%E9%A3%98%E8%BF%87");
        assertNotNull("another viewer's danmu reaches the chat list", waitFor(() -> find(room.getWindow().getDecorView(), "飘过")));
        // The danmu still reaches the chat list, but the view that flies over the room stays gone.
        assertEquals("but flies over the room no more", View.GONE, room.findViewById(ViewIds.room_barrage_item_msg).getVisibility());
        menuItem(room, "举报");
        Intent report = boot.runUntilStarted();
        assertTrue("the report screen opens", report.getComponent().getClassName().endsWith("QycReportActivity"));
        // The report screen gets the anchor's uid, 1001, in its touid extra.
        assertEquals("1001", report.getStringExtra("touid"));
        menuItem(room, "小窗");
        boot.runUntil(room::isFinishing);
        // The room finishes and the float window manager reports the small window as shown.
        assertTrue("the room goes to the small window", room.isFinishing()
                && com.beltetix.quyouchat.room.ksyfloat.FloatWindowManager.getInstance().isFloating());
    }

    @Test
    public void viewerOpensTheTreasureBox() {
        Activity room = enterRoom();   // signed in, the stream plays on while the box counts down
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "");
        View box = room.findViewById(ViewIds.room_box_layout);
        boot.runUntil(() -> box.getVisibility() == View.VISIBLE);
        // Coins before the claim, so the award can be seen as a rise.
        int coins = ((Number) wallet(me).get("coin")).intValue();
        AppBoot.drawn(box).performClick();
        TextView claim = waitFor(() -> lastDialog() == null ? null : lastDialog().findViewById(ViewIds.dialog_room_box_award_get_btn));
        Dialog dialog = lastDialog();
        assertTrue("the box counts down: " + claim.getText(), claim.getText().toString().startsWith("领取时间剩余"));
        // The label counts down while the stream plays and reads 领取 once the box can be opened.
        boot.runUntil(() -> "领取".equals(claim.getText().toString()));   // watching until the box opens
        assertEquals("领取", claim.getText().toString());
        AppBoot.drawn(claim).performClick();
        assertNotNull("the award shows", waitFor(() -> find(dialog.getWindow().getDecorView(), "恭喜获得")));
        assertEquals("1001", LocalServer.lastRequest("/live/box/award").param("roomid"));
        // The wallet must hold more than before the claim.
        assertTrue("the coins reach the wallet", ((Number) wallet(me).get("coin")).intValue() > coins);
    }

    @Test
    public void viewerSpinsTheLuckyWheel() throws Exception {
        // Adds room 1003 to the hall without clearing it, so earlier entries stay listed.
        LocalServer.<Map<String, Object>>list("home_rooms").add(LocalServer.map("roomid", 1003, "nickname", "小熊主播",
                "appface", "", "chatRoomid", "cr1003"));
        boot = new AppBoot();
        Activity room = controlsShown(boot.enterLiveRoom(boot.guestHome(), "小熊主播"));
        String me = LocalServer.lastRequest("/live/room/user_chatroom_info").param("uid", "");
        // Other viewers' spins fill the room's pot: the room hears of it.
        wallet("2002").put("coin", 5000);
        // Viewer 2002 spins 100 times in room 1003; the wheel then opens on a pot of 100.
        viewerPosts("/live/wheelsurf/run", "uid=2002&roomid=1003&num=100");
        TextView line = (TextView) waitFor(() -> find(room.getWindow().getDecorView(), "幸运转盘"));
        assertNotNull("the full pot shows in the chat list", line);
        // Touches one pixel inside the top-left of the line's text area, where the line's link
        // starts.
        AppBoot.touch(line, line.getTotalPaddingLeft() + 1, line.getTotalPaddingTop() + 1);   // a tap on the line's link
        // Answers the popup's content only once it holds the pot view, so another popup is not
        // taken for the wheel.
        View wheel = waitFor(() -> Shadows.shadowOf(boot.app()).getLatestPopupWindow() == null ? null
                : Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.dialog_wheel_surf_bao_max) == null ? null
                : Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView());
        TextView pot = wheel.findViewById(ViewIds.dialog_wheel_surf_bao_max);
        boot.runUntil(() -> "100".equals(pot.getText().toString()));
        assertEquals("the wheel opens on the room's pot", "100", pot.getText().toString());
        View[] prizes = {wheel.findViewById(ViewIds.wheel_surf_item1), wheel.findViewById(ViewIds.wheel_surf_item2)};
        // The highlight must stand on the first prize and not on the second.
        boot.runUntil(() -> AppBoot.seenAtSize(prizes[0].findViewById(ViewIds.wheel_surf_item_overlay)));
        assertTrue("the highlight stands on the first prize", AppBoot.seenAtSize(prizes[0].findViewById(ViewIds.wheel_surf_item_overlay))
                && !AppBoot.seenAtSize(prizes[1].findViewById(ViewIds.wheel_surf_item_overlay)));

        // 20 coins and 0 after one spin: 20 − 20 = 0, so one spin costs all of them.
        wallet(me).put("coin", 20);
        LocalServer.Request spun = LocalServer.lastRequest("/live/wheelsurf/run");
        AppBoot.drawn(wheel.findViewById(ViewIds.dialog_wheel_surf_panel_btn)).performClick();
        // The cost is confirmed in a standard dialog before the spin goes out.
        tap(() -> lastDialog() == null ? null : lastDialog().findViewById(ViewIds.dialog_standard_btn_ok));   // confirms the cost
        // One spin, sent after the confirmation.
        assertEquals("1", waitFor(() -> newer("/live/wheelsurf/run", spun)).param("num"));
        boot.runUntil(() -> ((Number) wallet(me).get("coin")).intValue() == 0);
        assertEquals("a lucky bean is paid", 0, ((Number) wallet(me).get("coin")).intValue());
        View tip = waitFor(() -> lastDialog() == null ? null : lastDialog().findViewById(ViewIds.dialog_wheel_surf_award_bottom_tips));
        boot.runUntil(() -> AppBoot.seenAtSize(tip));
        assertTrue("the award says the prize is in the backpack", AppBoot.seenAtSize(tip));
    }

    private void menuItem(Activity room, String name) {
        // Opens the room's menu and taps the row that holds the named item.
        AppBoot.drawn(room.findViewById(R.id.live_room_menu)).performClick();
        AppBoot.drawn(itemOf(inPopup(name))).performClick();
    }

    @Test
    public void anchorAcceptsAPkAndSeesItsContributions() throws Exception {
        androidx.fragment.app.FragmentActivity start = onAir();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // Lists the inviting anchor, 1001, in the hall.
        LocalServer.<Map<String, Object>>list("home_rooms").add(LocalServer.map("roomid", 1001, "nickname", "小鹿主播",
                "appface", "", "chatRoomid", "cr1001"));
        // Anchor 1001 invites this anchor through the server.
        viewerPosts("/live/pk/invite", "uid=1001&tuid=" + me);   // another anchor on air invites
        // The accept button is found from the root of the invite dialog.
        AppBoot.drawn(inDialog("小鹿主播邀请你PK").getRootView().findViewById(ViewIds.dialog_positive_button)).performClick();
        // The timer view exists once the PK start countdown has begun.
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
        // Waits until the anchor's side lists one contributor.
        boot.runUntil(() -> mine.getAdapter().getItemCount() == 1);
        // Lays out the PK layout so the contribution list's first row exists and can be tapped.
        laidOut(pkLayout);
        AppBoot.drawn(itemOf(mine.getChildAt(0))).performClick();
        // Waits for a rank request from the anchor's own room, not an earlier one.
        boot.runUntil(() -> LocalServer.lastRequest("/live/pk/getPkScoreRank") != null
                && me.equals(LocalServer.lastRequest("/live/pk/getPkScoreRank").param("my_roomid")));
        assertEquals(me, LocalServer.lastRequest("/live/pk/getPkScoreRank").param("my_roomid"));
        assertEquals("1001", LocalServer.lastRequest("/live/pk/getPkScoreRank").param("to_roomid"));
        RecyclerView senders = Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView().findViewById(ViewIds.pw_pk_con_recyclerview);
        // Waits until the first sender's row is bound and its head effect is seen at size.
        boot.runUntil(() -> senders.getChildCount() > 0 && AppBoot.seenAtSize(senders.getChildAt(0).findViewById(ViewIds.item_live_rank_head_effect)));
        View effect = senders.getChildAt(0).findViewById(ViewIds.item_live_rank_head_effect);
        assertTrue("the own room's top sender wears the head effect", AppBoot.seenAtSize(effect));
        // The other side's tab shows 暂无贡献, as nobody gave there.
        AppBoot.drawn(inPopup("对方贡献")).performClick();
        assertNotNull("nobody gave on the other side", inPopup("暂无贡献"));
    }

    /** A viewer (路人甲, 2001, on another phone) enters the anchor's room; answers the anchor's uid. */
    private static String viewerInMyRoom() throws Exception {
        // The anchor's room id is her uid, as onAir checks, so the viewer enters that room.
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        viewerPosts("/live/room/user_chatroom_info", "uid=2001&nickname=%E8%B7%AF%E4%BA%BA%E7%94%B2&roomid=" + me);
        return me;
    }

    /** What another user (a viewer in the anchor's room) sends to the backend. */
    private static void viewerPosts(String path, String body) throws Exception {
        // HttpClient.send is synchronous and returns after the server answers, so the server's
        // state has changed before the test goes on. The response body is not read.
        java.net.http.HttpClient.newHttpClient().send(java.net.http.HttpRequest.newBuilder(
                        java.net.URI.create(LocalServer.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(java.net.http.HttpRequest.BodyPublishers.ofString(body)).build(),
                java.net.http.HttpResponse.BodyHandlers.ofString());
    }

    /** Goes live with video and waits until the anchor is in the own room and the live counts in. */
    private androidx.fragment.app.FragmentActivity onAir() throws Exception {
        // goLive with video, then the wait for the countdown drawable in the anchor's room.
        androidx.fragment.app.FragmentActivity start = goLive(false);
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        android.widget.ImageView countdown = start.findViewById(ViewIds.room_start_live_time);
        boot.runUntil(() -> countdown.getDrawable() != null);
        // The room request carries the anchor's uid as its room id.
        assertEquals("the anchor enters the own room", me, LocalServer.lastRequest("/live/room/user_chatroom_info").param("roomid"));
        return start;
    }

    /** Taps the live tab's go-live button (shown to women); answers the screen it opens. */
    private Intent tapGoLive() {
        AppBoot.drawn(home.findViewById(R.id.home_bottom_live)).performClick();
        // Looks up home_top_live under the parent of the live tab's pager, which keeps the search
        // inside the live tab.
        View goLive = waitFor(() -> home.findViewById(ViewIds.home_content_viewpager2) == null ? null
                : ((View) home.findViewById(ViewIds.home_content_viewpager2).getParent()).findViewById(ViewIds.home_top_live));
        assertEquals("the live tab offers to go live", View.VISIBLE, goLive.getVisibility());
        AppBoot.drawn(goLive).performClick();
        return boot.runUntilStarted();
    }

    /** An approved anchor taps the live tab's go-live button and goes live (with audio: titled 深夜电台) on mobile data. */
    @SuppressWarnings("unchecked")
    private androidx.fragment.app.FragmentActivity goLive(boolean audio) throws Exception {
        // Resets the static flag so the mobile-data prompt below shows again, even after an
        // earlier test allowed it.
        com.beltetix.quyouchat.room.state.LiveConfig.mobileDataAllowed = false;   // as in a fresh process
        boot = new AppBoot();
        home = boot.signUp(false);   // a woman, as anchors are
        // The platform's review of the application is not rebuilt: she stands approved.
        ((Map<String, java.util.Set<String>>) LocalServer.state.computeIfAbsent("live_anchors", k -> new java.util.concurrent.ConcurrentHashMap<>()))
                .computeIfAbsent("all", k -> java.util.concurrent.ConcurrentHashMap.newKeySet())
                .add(String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid()));
        // Grants camera, audio and storage permissions so going live does not stop at a permission
        // prompt.
        Shadows.shadowOf(boot.app()).grantPermissions("android.permission.CAMERA", "android.permission.RECORD_AUDIO",
                "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        // Taken before the tap, so waitFor can show that the start screen asked for the live state
        // again.
        LocalServer.Request asked = LocalServer.lastRequest("/live/anchor/before_live");
        Intent next = tapGoLive();
        // An approved anchor goes to the start screen instead of the apply screen.
        assertTrue("the anchor's start screen opens", next.getComponent().getClassName().endsWith("QycRoomStartLiveActivity"));
        androidx.fragment.app.FragmentActivity start = Robolectric.buildActivity(QycRoomStartLiveActivity.class, next).setup().get();
        assertNotNull("the anchor's live state was asked for", waitFor(() -> newer("/live/anchor/before_live", asked)));
        // Picks the audio or video side of the start screen.
        AppBoot.drawn(start.findViewById(audio ? ViewIds.tolive_audio : ViewIds.tolive_video)).performClick();
        if (!audio) {   // 美化's menu opens over the start controls: the tools (摄像头) step aside until it closes
            AppBoot.drawn(start.findViewById(ViewIds.tolive_beauty_btn)).performClick();
            assertTrue("the tools step aside", !start.findViewById(ViewIds.tolive_camera).isShown());
            // Closes the beauty menu so the camera tools come back.
            Shadows.shadowOf(boot.app()).getLatestPopupWindow().dismiss();
            assertTrue("and come back", AppBoot.drawn(start.findViewById(ViewIds.tolive_camera)).isShown());
        }
        if (audio) {
            ((TextView) start.findViewById(ViewIds.tolive_audio_title)).setText("深夜电台");
            // 语音背景: the picker lists the backgrounds; she picks the second.
            Thread.sleep(1000);
            // Opens the background picker; the second row is then picked.
            AppBoot.drawn(start.findViewById(ViewIds.tolive_audio_bg)).performClick();
            RecyclerView bgs = waitFor(() -> lastDialog() == null ? null : lastDialog().findViewById(ViewIds.dialog_room_audio_bg_list));
            // Waits for both background rows to be bound.
            boot.runUntil(() -> bgs.getChildCount() == 2);
            assertEquals("the picker lists the backgrounds", 2, bgs.getChildCount());
            AppBoot.drawn(bgs.getChildAt(1)).performClick();
            java.util.function.IntFunction<View> mark = i -> bgs.getChildAt(i).findViewById(ViewIds.room_audio_bg_item_select);
            // Waits until the mark is seen at all, then checks it at full size.
            boot.runUntil(() -> AppBoot.seen(mark.apply(1)));
            assertTrue("the picked one shows 已选", AppBoot.seenAtSize(mark.apply(1)));
            assertTrue("the other one does not", !mark.apply(0).isShown());
            lastDialog().dismiss();
        }
        Thread.sleep(1000);   // the start button takes no tap within 0.8 s (real time) of the last one
        // Starts the live; on mobile data a confirmation comes first.
        AppBoot.drawn(start.findViewById(ViewIds.tolive_btn)).performClick();
        // The host's network is mobile data: the anchor confirms going live on it.
        View ask = inDialog("非WIFI");
        assertNotNull("going live on mobile data asks first", ask);
        AppBoot.drawn(find(ask.getRootView(), "确定")).performClick();
        // Audio and video lives start on different paths.
        String started = audio ? "/live/liveradio/start_live" : "/live/anchor/start_live";
        // Waits for this anchor's start request and for the live room fragment attached over the
        // start screen.
        boot.runUntil(() -> LocalServer.lastRequest(started) != null
                && String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid()).equals(LocalServer.lastRequest(started).param("uid"))
                && start.getSupportFragmentManager().findFragmentByTag("RoomMainDialogFragment") != null);
        assertNotNull("the live room opens over the start screen",
                start.getSupportFragmentManager().findFragmentByTag("RoomMainDialogFragment"));
        return start;
    }

    private static List<String> paths() {
        // Every path the server received, in order, for failure messages.
        List<String> out = new ArrayList<>();
        for (LocalServer.Request r : LocalServer.received()) out.add(r.path);
        return out;
    }

    private static Dialog lastDialog() {
        // The newest shown dialog, or null when none shows.
        List<Dialog> shown = AppBoot.shownDialogs();
        return shown.isEmpty() ? null : shown.get(shown.size() - 1);
    }

    private static View itemOf(View v) {
        // Climbs until the parent is a RecyclerView and answers the row. With no RecyclerView
        // above, it answers the topmost view in the chain.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) {
            v = (View) v.getParent();
        }
        return v;
    }

    /** Swipes each pager holding v (the gift panel's) to the page v is on, as a person swipes to what they tap; answers v. */
    private static View swipeTo(View v) {
        // Works on every ancestor whose parent is a ViewPager, so pagers inside pagers are each
        // moved. The page index is page.getLeft() / pager.getWidth(): a page at left 2160 in a
        // 1080-wide pager is item 2. A pager of width 0 is skipped, which avoids a division by
        // zero before layout.
        for (View page = v; page.getParent() instanceof View; page = (View) page.getParent()) {
            if (page.getParent() instanceof androidx.viewpager.widget.ViewPager) {
                androidx.viewpager.widget.ViewPager pager = (androidx.viewpager.widget.ViewPager) page.getParent();
                if (pager.getWidth() > 0) pager.setCurrentItem(page.getLeft() / pager.getWidth(), false);
            }
        }
        return v;
    }

    /**
     * Depth first, in child order, answering the first match. Only visible TextViews are matched,
     * but the search still goes into hidden groups. A match is a text that contains the needle or
     * matches it as a whole regex, so ^…$ asks for an exact text; every needle is also compiled as
     * a regex and must be a valid pattern.
     */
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
