/*
 * Robolectric tests that walk the app's home screen against a local HTTP backend. Each test seeds
 * backend lists through HomeRoutes and LocalServer, or posts to the backend the way the app would.
 * It then opens QycMainActivity on a tab and lays it out with shown, finds views by their text or
 * resource name and clicks them. It checks the next started Intent, the requests LocalServer
 * recorded, the dialogs shown or the toasts. The backend starts once per class, and signIn gives
 * every test a fresh guest-signed-in AppBoot before any helper touches boot. Tests that set
 * LocalServer.state flags remove them in finally, so later tests meet a working backend.
 */
package com.beltetix.quyouchat.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.ArrayList;
import java.util.List;

import localserver.HomeRoutes;
import localserver.LocalServer;

/**
 * Discovery from the home screen, as a signed-in user walks it: the live tab lists live rooms
 * (/live/home/livelist) and a tap enters one; its 娱乐交友 page lists voice rooms and a tap joins
 * one; the find tab lists people (/v1-1/match/skill), offers a new man a batch strike-up, and the
 * fate-meet cards (a swipe right places a video call) and the video match (a man's: the missions); the user search; the follow tab lists the moments
 * of the people followed; the square's link cards open what they link to.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDiscoveryTest {

    /**
     * Used both to look up resource ids and to build the expected class names of the screens a tap
     * opens.
     */
    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Replaced before every test by signIn; every helper that lays out, waits or reaches the
     * Application goes through it.
     */
    private AppBoot boot;

    @BeforeClass
    public static void backend() {
        // Runs once, before any test of the class and before signIn, so the guest sign-in already
        // has a backend to talk to.
        AppBoot.startBackend();
    }

    /** Signs in as a guest from the login chooser (the screen after it is not opened). */
    @Before
    public void signIn() {
        boot = new AppBoot();
        // A null here fails the test before its body runs, so no test works with a half-signed-in
        // app.
        assertNotNull("signed in, the app goes on", boot.signInAsGuest());
    }

    /**
     * Resolves a view id by its resource name in the app's package. getIdentifier gives 0 for an
     * unknown name, and findViewById(0) then yields null.
     */
    private int id(String name) {
        return boot.app().getResources().getIdentifier(name, "id", PKG);
    }

    /**
     * A null tab puts no extra on the Intent, leaving the activity's own first tab; the tests that
     * pass null expect the find list there. setup() drives create, start and resume before the
     * screen is laid out.
     */
    private Activity home(String tab) {
        Intent intent = new Intent(boot.app(), QycMainActivity.class);
        if (tab != null) intent.putExtra("tab", tab);
        Activity main = Robolectric.buildActivity(QycMainActivity.class, intent).setup().get();
        shown(main);
        return main;
    }

    /** Lays the screen out (lists bind their rows only when laid out) and lets it settle. */
    private List<String> shown(Activity a) {
        return HomeTabsTest.shown(boot, a);
    }

    private static List<String> texts(View v, List<String> out) {
        return HomeTabsTest.texts(v, out);
    }

    /**
     * Depth-first search in child order for the first TextView whose text equals text exactly. Any
     * view that is not VISIBLE, whether INVISIBLE or GONE, prunes its whole subtree. contentEquals
     * compares characters, so styled (Spanned) text still matches; null means no visible match.
     */
    private static TextView find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = find(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** The bottom tab's page on screen (the pages beside it stay attached). */
    private View page(Activity main) {
        // The page whose left edge equals the pager's scroll offset is the one on screen. For
        // example, with pages 1080 px wide and the second tab chosen, scrollX is 1080 and the
        // child at left 1080 is returned. If none lines up, the pager itself is returned, so a
        // search still covers every page.
        ViewGroup pager = main.findViewById(id("vp_tab_widget"));
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) return pager.getChildAt(i);
        }
        return pager;
    }

    /** Opens the screen the app started and answers what it shows. */
    private List<String> shownIn(Intent started, Class<? extends Activity> screen) {
        // Asserting first turns a tap that opened nothing into a named failure rather than a crash
        // inside buildActivity.
        assertNotNull(screen.getSimpleName() + " opens", started);
        return shown(Robolectric.buildActivity(screen, started).setup().get());
    }

    /** Taps the list row that shows [text]; answers the screen the app opens next. */
    private Intent tapRow(Activity a, String text) {
        // On the home screen the search stays on the current page, because neighbouring pages stay
        // attached and may show the same text; other screens are searched from the decor view.
        View row = find(a instanceof QycMainActivity ? page(a) : a.getWindow().getDecorView(), text);
        assertNotNull(text + " is listed", row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        // The loop above climbed from the text to the RecyclerView's direct child, so the click
        // reaches the row's own listener rather than only the text view.
        row.performClick();
        // The Intent of the screen the tap starts; the tests treat null as "nothing opened".
        return boot.runUntilStarted();
    }

    /** A man signs up from the login chooser; answers the home screen it reaches, laid out. */
    private Activity manHome() {
        // Unlike signIn's guest, this goes through sign-up, and the tests call the result a man;
        // it must land straight on the home screen.
        Activity main = boot.signUp(true);
        assertEquals(QycMainActivity.class, main.getClass());
        shown(main);
        return main;
    }

    private static void post(String path, String body) throws Exception {
        // Form-encoded POST to the local backend, used to set up state such as rooms, videos or
        // the match wheat. The response body is read as a string and ignored, and the status is
        // not checked.
        HttpClient.newHttpClient().send(HttpRequest.newBuilder(URI.create(LocalServer.baseUrl() + path))
                .header("Content-Type", "application/x-www-form-urlencoded")
                .POST(HttpRequest.BodyPublishers.ofString(body)).build(), HttpResponse.BodyHandlers.ofString());
    }

    /** The view [part] of the list row under v that shows [text] and has such a part, or null. */
    private View rowPart(View v, String text, String part) {
        // Like find, but once the text matches it climbs to the row (the RecyclerView's child) and
        // looks up part inside it. A null from that row lets the loop go on to later rows with the
        // same text. That is how "and has such a part" is kept. If the text lies outside any list,
        // the climb stops at the root and the lookup runs from there.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
            return v.findViewById(id(part));
        }
        // The instanceof test in the condition makes the loop run zero times for a leaf view.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = rowPart(((ViewGroup) v).getChildAt(i), text, part);
            if (found != null) return found;
        }
        return null;
    }

    /** Shown, laid out and at least 8 dp on each side: a mark a person sees. */

    /** What marks a room's row: a rocket, a red bag, PK (honor tag 1117) and the lucky wheel (1118). */
    private static java.util.Map<String, Object> marks() {
        // Room fields that light the row's marks; the tests read them back through MARKS as the
        // car, pk, red_bag and wheelsurf views.
        return LocalServer.map("rocketRoomid", "9", "redbag", 1, "honor", LocalServer.map("tags", java.util.Arrays.asList(1117, 1118)));
    }

    /**
     * Suffixes joined to a row prefix to form view ids, e.g. "hall_list_item_pk".
     */
    private static final String[] MARKS = {"car", "pk", "red_bag", "wheelsurf"};

    @Test
    public void liveTabListsRoomsAndATapEntersOne() {
        // Clearing leaves only the five rooms below, 8001 to 8005. i % 4 == 1 gives the marks to
        // rooms 1 and 5 only. Room 1 is 夜猫主播 and room 5 is the small cell, while rooms 2 to 4 stay
        // plain.
        LocalServer.list("home_rooms").clear();
        // The fifth room on the list gets the small cell.
        for (int i = 1; i <= 5; i++) HomeRoutes.addRoom("800" + i, i == 1 ? "夜猫主播" : "主播" + i, "杭州").putAll(i % 4 == 1 ? marks() : LocalServer.map());
        Activity main = home("live");
        assertTrue(shown(main).contains("夜猫主播"));
        // Every mark must be seen at size on both marked rows, the large first and the small
        // fifth, and must not show on plain room 2.
        for (String mark : MARKS) {
            assertTrue(mark, AppBoot.seenAtSize(rowPart(page(main), "夜猫主播", "hall_list_item_" + mark)));
            assertTrue("small cell's " + mark, AppBoot.seenAtSize(rowPart(page(main), "主播5", "hall_list_item_" + mark)));
            assertTrue("a plain room has no " + mark, !rowPart(page(main), "主播2", "hall_list_item_" + mark).isShown());
        }
        Intent next = tapRow(main, "夜猫主播");
        assertNotNull("a tap opens the room", next);
        // The room screen is named by string, so the test needs no reference to that class.
        assertEquals(PKG + ".room.activity.QycRoomPlayerActivity", next.getComponent().getClassName());
    }

    @Test
    public void liveNewcomersTabMarksWhoIsLive() {
        LocalServer.list("home_rooms").clear();
        HomeRoutes.addRoom("8011", "新来的主播", "杭州");
        // isonline "0" makes this anchor the one off air, while the other keeps the default the
        // test treats as live.
        HomeRoutes.addRoom("8012", "下播的主播", "杭州").put("isonline", "0");
        Activity main = home("live");
        ViewGroup tabs = page(main).findViewById(id("home_content_tabs"));
        tabs.getChildAt(tabs.getChildCount() - 1).performClick();   // 新人, the last
        shown(main);
        assertTrue("直播中 marks the live one", AppBoot.seenAtSize(rowPart(page(main), "新来的主播", "live_new_item_status")));
        assertTrue("not the one off air", !rowPart(page(main), "下播的主播", "live_new_item_status").isShown());
    }

    @Test
    public void voicePageListsRoomsAndATapJoinsOne() throws Exception {
        // Creates a voice room named 深夜电台 for uid 8401. The name is URL-encoded as UTF-8 because
        // the body is form-encoded.
        post("/group/talkroom/startTalkRoom", "uid=8401&token=t&name=" + java.net.URLEncoder.encode("深夜电台", "UTF-8"));
        Activity main = home("live");
        find(page(main), "娱乐交友").performClick();
        shown(main);
        // 推荐 is searched only inside the parent of the 收藏 tab, so the click hits that tab strip's
        // sibling rather than another 推荐 elsewhere on the page.
        find((View) find(page(main), "收藏").getParent(), "推荐").performClick(); // the hot rooms
        // shown lays the page out again on each call; the first call builds the failure message
        // and the second feeds the check.
        assertTrue(shown(main).toString(), shown(main).contains("深夜电台"));
        Intent next = tapRow(main, "深夜电台");
        assertNotNull("a tap joins the room", next);
        assertEquals("com.mt.voice.room.VoiceRoomActivity", next.getComponent().getClassName());
    }

    @Test
    public void findTabListsPeopleAndStrikesUpInBatch() {
        // Twelve people, one more than the list position 11 scrolled to below, so the list can
        // pass its tenth row.
        for (int i = 0; i < 12; i++) HomeRoutes.addUser(String.valueOf(8101 + i), "爱笑的小雨" + i, 2, "成都");
        Activity main = manHome(); // a new man: his find list offers the batch strike-up once
        assertTrue(shown(main).contains("爱笑的小雨0"));
        // Scrolling the people list past the tenth row offers the batch strike-up.
        RecyclerView people = (RecyclerView) find(main.getWindow().getDecorView(), "爱笑的小雨0").getParent().getParent();
        while (people.getAdapter() == null || people.getAdapter().getItemCount() < 12) people = (RecyclerView) people.getParent();
        // The loop above climbs from the text's grandparent to the first RecyclerView whose
        // adapter holds all 12 rows, the people list rather than a nested one. The copy into a
        // final local is needed because the lambda cannot capture people, which the loop
        // reassigns.
        RecyclerView list = people;
        // Like a user, scroll on while the list has come to rest short of the end.
        boot.runUntil(() -> {
            // Scrolls only while no dialog shows and the list is idle, so a smooth scroll in
            // progress is never restarted; position 11 is the last of the 12 rows.
            if (AppBoot.shownDialogs().isEmpty() && list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) list.smoothScrollToPosition(11);
            return !AppBoot.shownDialogs().isEmpty();
        });
        assertTrue("the batch strike-up is offered", !AppBoot.shownDialogs().isEmpty());
        // The last shown dialog is taken as the newest, the one this scroll opened.
        android.app.Dialog strike = AppBoot.shownDialogs().get(AppBoot.shownDialogs().size() - 1);
        assertTrue(strike instanceof com.beltetix.quyouchat.recommendfate.RecommendFateDialog);
        strike.findViewById(id("activity_recommend_fate_say_hi")).performClick();
        // Waits for both the request and the dialog's close, so the asserts below do not race the
        // app.
        boot.runUntil(() -> LocalServer.lastRequest("/social/strikeUp/gotoStrikeUp") != null && !strike.isShowing());
        LocalServer.Request sent = LocalServer.lastRequest("/social/strikeUp/gotoStrikeUp");
        assertNotNull("the strike-up went out", sent);
        // tuids is a comma-separated id list; the test expects 9 of the 12 listed people in it.
        assertEquals(9, sent.param("tuids").split(",").length);
        assertTrue("the dialog closes", !strike.isShowing());
    }

    @Test
    public void findListLikeButtonLikesTheUser() {
        LocalServer.list("home_users").clear(); // only these two listed
        // isVerfy and is_newcomer, spelled as the backend sends them, give her the 认证 and 新人
        // badges.
        HomeRoutes.addUser("8131", "喜欢我吧", 2, "武汉").putAll(LocalServer.map("isVerfy", "1", "is_newcomer", 1));
        HomeRoutes.addUser("8132", "有等级的他", 1, "武汉"); // a man's row shows his level badge
        Activity main = home(null);
        assertTrue(shown(main).contains("有等级的他"));
        View row = (View) find(page(main), "喜欢我吧").getParent();
        // her row shows her verified and newcomer badges; his shows neither
        for (String badge : new String[]{"认证", "新人"}) {
            View b = find(row, badge);
            assertTrue(badge, b != null && AppBoot.seenAtSize(b));
            // find returning null proves the badge is absent, or not visible, in his row.
            assertNull(badge, find((View) find(page(main), "有等级的他").getParent(), badge));
        }
        // After the click the row may be rebound, so it is looked up afresh below before its text
        // is read.
        row.findViewById(id("find_recommend_user_action")).performClick();
        shown(main);
        LocalServer.Request like = LocalServer.lastRequest("/social/like/sendLike");
        assertNotNull("the like went out", like);
        assertEquals("8131", like.param("touid"));
        row = (View) find(page(main), "喜欢我吧").getParent();
        assertTrue("the row now offers a chat", texts(row, new ArrayList<>()).contains("私聊"));
    }

    @Test
    public void findListKeepsItsPeopleWhileTheBackendIsBusy() {
        // With a page of 20, the user with index 24 is only on the second page, so seeing it
        // proves the next page loaded.
        LocalServer.list("home_users").clear(); // only these listed: a page of 20 and 5 more
        for (int i = 0; i < 25; i++) HomeRoutes.addUser(String.valueOf(8281 + i), "爱唱歌的小月" + i, 2, "西安");
        Activity main = home(null);
        View row = find(page(main), "爱唱歌的小月0");
        assertNotNull(row);
        while (!(row.getParent() instanceof RecyclerView)) row = (View) row.getParent();
        RecyclerView people = (RecyclerView) row.getParent();
        // Like a user, scroll to the end while the list rests there; once at the end, back up and try again.
        java.util.function.BooleanSupplier scroll = () -> {
            if (people.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) {
                if (people.canScrollVertically(1)) people.smoothScrollToPosition(people.getAdapter().getItemCount() - 1);
                else people.smoothScrollBy(0, -200);
            }
            return false;
        };
        // While this flag is set the backend answers the people list with the busy message, which
        // the app shows as a toast.
        LocalServer.state.put("home_users_busy", "服务器繁忙");
        try {
            // scroll runs first on every poll, and the toast check is what ends the wait.
            boot.runUntil(() -> scroll.getAsBoolean() || org.robolectric.shadows.ShadowToast.showedToast("服务器繁忙"));
        } finally {
            LocalServer.state.remove("home_users_busy");
        }
        assertTrue("the busy backend says so", org.robolectric.shadows.ShadowToast.showedToast("服务器繁忙"));
        assertTrue("the people stay listed", shown(main).stream().anyMatch(t -> t.startsWith("爱唱歌的小月")));
        // Once the backend answers again, scrolling on shows the page it could not give.
        boot.runUntil(() -> scroll.getAsBoolean() || find(page(main), "爱唱歌的小月24") != null);
        assertNotNull("the next page shows", find(page(main), "爱唱歌的小月24"));
    }

    @Test
    public void fateMeetSwipeRightPlacesAVideoCall() {
        HomeRoutes.addUser("8151", "晚风", 2, "厦门");
        // Camera and microphone are granted up front, so the call is not held up by a permission
        // request.
        Shadows.shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = home(null);
        main.findViewById(id("home_find_match_meet_layout")).performClick();
        Intent meet = boot.runUntilStarted();
        assertNotNull("the meet cards open", meet);
        // Robolectric does not launch a started activity itself, so the meet screen is built by
        // hand from the captured Intent.
        Activity cards = Robolectric.buildActivity(com.beltetix.quyouchat.meet.activity.FateMeetActivity.class, meet).setup().get();
        assertTrue(shown(cards).contains("晚风"));
        cards.findViewById(id("fate_meet_call")).performClick();
        Intent call = boot.runUntilStarted();
        // The call goes through avchat_check with the backend before the call screen is started.
        LocalServer.Request check = LocalServer.lastRequest("/v1-1/im/avchat_check");
        assertNotNull("the call is checked with the backend", check);
        assertNotNull("the call screen opens", call);
        assertEquals(PKG + ".agora.avchat.activity.QycAgoraAVChatActivity", call.getComponent().getClassName());
    }

    @Test
    public void videoMatchOpensTheMatchScreen() {
        Shadows.shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        Activity main = home(null);
        View video = (View) find(page(main), "视频匹配").getParent();
        AppBoot.drawn(video).performClick();
        Intent match = boot.runUntilStarted();
        assertNotNull("the match screen opens", match);
        // a guest has no sex set (age 0): the card is the girl's, and its 视频匹配 opens the video match
        assertEquals(PKG + ".mission.activity.QycGirlVideoMatchActivity", match.getComponent().getClassName());
        // on the wheat, she leaves the screen: her stream stays in a floating window, whose close takes her off
        org.robolectric.android.controller.ActivityController<com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity> screen =
                Robolectric.buildActivity(com.beltetix.quyouchat.mission.activity.QycGirlVideoMatchActivity.class, match).setup();
        // Lets the screen settle for a second before its start button is pressed.
        boot.runFor(java.time.Duration.ofSeconds(1));
        AppBoot.drawn(screen.get().findViewById(id("activity_girl_video_match_start"))).performClick();
        // The window view turning GONE is the point at which she is on the wheat and streaming.
        boot.runUntil(() -> screen.get().findViewById(id("activity_girl_video_match_window")).getVisibility() == View.GONE);
        // She backs out and the activity is destroyed, but the floating view lives in the
        // LiveStreamManager singleton and must outlive it.
        screen.get().onBackPressed();
        screen.pause().stop().destroy();
        com.beltetix.quyouchat.l0.live.LiveStreamManager stream = com.beltetix.quyouchat.l0.live.LiveStreamManager.getInstance();
        assertNotNull("the floating window shows", stream.getFloatingView());
        View close = stream.getFloatingView().findViewById(id("girl_video_match_float_window_close"));
        AppBoot.drawn(close).performClick();
        // Closing the floating window sends on_wheat to the backend, and the view is then dropped.
        boot.runUntil(() -> LocalServer.lastRequest("/live/videopa/on_wheat") != null);
        assertNotNull("she is off the wheat", LocalServer.lastRequest("/live/videopa/on_wheat"));
        assertNull("the floating window closes", stream.getFloatingView());
    }

    @Test
    public void aMansVideoMatchOpensTheMissions() {
        Shadows.shadowOf(boot.app()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Activity main = manHome();
        AppBoot.drawn((View) find(page(main), "视频匹配").getParent()).performClick();
        Intent match = boot.runUntilStarted();
        assertNotNull("the match screen opens", match);
        // a man's card is the boy's: its 视频匹配 opens the video-date missions
        assertEquals(PKG + ".mission.activity.MissionNewActivity", match.getComponent().getClassName());
    }

    @Test
    public void aMissionInviteShowsTheWaitingGirlsVideo() throws Exception {
        HomeRoutes.addUser("8261", "等你的小琪", 2, "南京");
        // Gives 8261 an approved video URL and puts her on the match wheat, the state the invite
        // below shows.
        post("/live/approve/add", "uid=8261&token=t&video=" + java.net.URLEncoder.encode("http://127.0.0.1/v8261.mp4", "UTF-8"));
        post("/live/videopa/up_wheat", "uid=8261&token=t"); // she waits on the match wheat
        home(null);
        // the backend offers her to the user: the official account's notice 218
        com.netease.nimlib.sdk.msg.model.IMMessage offer = com.netease.nimlib.sdk.msg.MessageBuilder.createCustomMessage("911",
                com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, send -> "{\"type\":218,\"data\":{\"id\":8261}}");
        offer.setFromAccount("911");
        com.netease.nimlib.local.LocalIm.get().receive(offer);
        // Waits until a MissionInviteDialog is among the shown dialogs; the last one shown is then
        // taken as the invite.
        boot.runUntil(() -> AppBoot.shownDialogs().stream().anyMatch(d -> d instanceof com.beltetix.quyouchat.mission.view.MissionInviteDialog));
        android.app.Dialog invite = AppBoot.shownDialogs().get(AppBoot.shownDialogs().size() - 1);
        assertTrue(invite instanceof com.beltetix.quyouchat.mission.view.MissionInviteDialog);
        View video = AppBoot.drawn(invite.findViewById(id("mission_incoming_video_layout")));
        assertTrue("her video shows", AppBoot.seenAtSize(video));
        AppBoot.drawn(invite.findViewById(id("mission_incoming_hangup"))).performClick();
        // The dialog must close at once on the click, while the deny request is awaited separately
        // below.
        assertTrue("拒绝 closes the invite", !invite.isShowing());
        boot.runUntil(() -> LocalServer.lastRequest("/social/mission/deny") != null);
        assertNotNull("the backend is told", LocalServer.lastRequest("/social/mission/deny"));
    }

    @Test
    public void searchFindsAUserById() {
        HomeRoutes.addUser("8161", "找到我了", 1, "北京");
        Activity main = home("live");
        main.findViewById(id("home_top_search")).performClick();
        Intent open = boot.runUntilStarted();
        assertNotNull(open);
        Activity search = Robolectric.buildActivity(com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity.class, open).setup().get();
        boot.runFor(java.time.Duration.ofMillis(200)); // the screen draws
        ((EditText) search.findViewById(id("search_user_et"))).setText("8161");
        // The search is by the typed id, 8161; the row must then show the user's name.
        search.findViewById(id("search_user_btn")).performClick();
        assertTrue(shown(search).contains("找到我了"));
        // The row opens the user's page, and so does its 聊天 (the user is not live).
        for (String part : new String[]{"menu", "rightmenu"}) {
            // Both the row ("menu") and its 聊天 ("rightmenu") must start a screen carrying touid
            // 8161.
            AppBoot.drawn(search.findViewById(id(part))).performClick();
            assertEquals(part, "8161", boot.runUntilStarted().getStringExtra("touid"));
        }
    }

    @Test
    public void squareLiveAndVideoMomentsOpenTheirAuthors() {
        LocalServer.list("home_dynamics").clear();
        // A live moment carries its author's uid in uri_url; the vshow moment needs only its type.
        HomeRoutes.addDynamic("d8251", "8251", "直播的小林", "来看我直播").putAll(LocalServer.map("type", "live", "uri_url", "8251"));
        HomeRoutes.addDynamic("d8252", "8252", "拍视频的小叶", "新拍的视频").put("type", "vshow");
        Activity main = home("square");
        for (String[] moment : new String[][]{{"来看我直播", "new_like_hall_live_item_appface", "8251"},
                {"新拍的视频", "new_like_hall_vshow_item_appface", "8252"}}) {
            View row = find(page(main), moment[0]);
            assertNotNull(moment[0] + " is listed", row);
            // Each face is looked up inside its own moment's row, the parent of the content text,
            // so the two rows cannot be mixed.
            AppBoot.drawn(((View) row.getParent()).findViewById(id(moment[1]))).performClick();
            assertEquals("a tap on the face opens its author", moment[2], boot.runUntilStarted().getStringExtra("touid"));
        }
    }

    @Test
    public void followTabListsFollowedLivesAndMoments() {
        // The guest's uid, so the follow relation below belongs to the signed-in user.
        String me = String.valueOf(AppConfig.getInstance().getUid());
        HomeRoutes.addUser("8171", "关注的人", 2, "广州");
        HomeRoutes.addDynamic("d8171", "8171", "关注的人", "关注的人的新动态");
        HomeRoutes.addDynamic("d8172", "8172", "陌生人", "陌生人的动态");
        HomeRoutes.follow(me, "8171");
        LocalServer.list("home_rooms").clear();   // she is the first guess
        HomeRoutes.addRoom("8171", "关注的主播小七", "广州").putAll(marks());
        Activity main = home(null);
        main.findViewById(id("home_bottom_follow")).performClick();
        shown(main);
        List<String> lives = texts(page(main), new ArrayList<>());
        // The 关注的主播暂未开播 placeholder must be absent, since a followed anchor is live.
        assertTrue(lives.toString(), lives.contains("关注的主播小七") && !lives.contains("关注的主播暂未开播"));
        // Among the guesses she is marked followed, with her room's marks.
        for (String mark : new String[]{"btn2", "car", "pk", "red_bag", "wheelsurf"}) {
            assertTrue(mark, AppBoot.seenAtSize(rowPart(page(main), "关注的主播小七", "follow_recommend_list_item_" + mark)));
        }
        // Marked followed means btn2 shows and the 关注 button, btn, stays hidden.
        assertTrue("no 关注 for her", !rowPart(page(main), "关注的主播小七", "follow_recommend_list_item_btn").isShown());
        // Switches from the lives to the moments sub-tab; only the followed person's moment may be
        // listed there.
        find(page(main), "动态").performClick();
        shown(main);
        List<String> shown = texts(page(main), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("关注的人的新动态"));
        assertTrue(!shown.contains("陌生人的动态"));
    }

    @Test
    public void followTappedThenLeftIsStillConfirmed() {
        LocalServer.list("home_rooms").clear();
        HomeRoutes.addRoom("8173", "想关注的主播", "广州");
        // The controller is kept so the screen can be destroyed while the follow request is in
        // flight.
        org.robolectric.android.controller.ActivityController<QycMainActivity> screen =
                Robolectric.buildActivity(QycMainActivity.class, new Intent(boot.app(), QycMainActivity.class)).setup();
        Activity main = screen.get();
        shown(main);
        main.findViewById(id("home_bottom_follow")).performClick();
        shown(main);
        AppBoot.drawn(rowPart(page(main), "想关注的主播", "follow_recommend_list_item_btn")).performClick();
        screen.pause().stop().destroy();   // she leaves before the answer comes
        // The 关注成功 toast must still come after the activity is gone.
        boot.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("关注成功"));
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("关注成功"));
    }

    @Test
    public void findTabLeftBeforeItsPeopleFailSaysSo() throws Exception {
        // A null tab opens the default find tab, whose people list is asked for at
        // /v1-1/match/skill.
        leftWhileTheNetworkIsDown(null, "/v1-1/match/skill");
    }

    @Test
    public void findTabWithTheNetworkDownSaysSoOnItsPage() {
        // With home_down set the backend fails the home lists; the flag is removed in finally.
        LocalServer.state.put("home_down", true);
        try {
            Activity main = home(null);
            // Waits for the 网络连接失败 text, then lays the page out again before checking its size.
            boot.runUntil(() -> find(page(main), "网络连接失败") != null);
            shown(main);
            assertTrue("the page shows why it is empty", AppBoot.seenAtSize(find(page(main), "网络连接失败")));
        } finally {
            LocalServer.state.remove("home_down");
        }
    }

    @Test
    public void squareLeftBeforeItsMomentsFailSaysSo() throws Exception {
        leftWhileTheNetworkIsDown("square", "/feed/dynamic/recommend");
    }

    /** Opens the home on [tab] with the network down and leaves once its list [path] is asked for. */
    private void leftWhileTheNetworkIsDown(String tab, String path) throws InterruptedException {
        // Only requests received after this index count, so earlier tests' calls to the same path
        // are ignored.
        int before = LocalServer.received().size();
        LocalServer.state.put("home_down", true);
        try {
            org.robolectric.android.controller.ActivityController<QycMainActivity> screen = Robolectric.buildActivity(
                    QycMainActivity.class, new Intent(boot.app(), QycMainActivity.class).putExtra("tab", tab)).setup();
            // Not boot.runUntil: it waits out a running call, so the failure would come before she leaves.
            for (int i = 0; i < 100 && LocalServer.received().subList(before, LocalServer.received().size())
                    .stream().noneMatch(r -> r.path.equals(path)); i++) {
                // Each round idles the main looper for 100 ms of virtual time and sleeps 20 ms of
                // real time, so the server thread can record the request. After 100 rounds it goes
                // on anyway.
                Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
                Thread.sleep(20);
            }
            // Destroyed once the list request is out, so the failure arrives after the screen is
            // gone.
            screen.pause().stop().destroy();   // she leaves before the answer comes
            boot.runUntil(() -> org.robolectric.shadows.ShadowToast.showedToast("网络连接失败"));
        } finally {
            LocalServer.state.remove("home_down");
        }
        assertTrue(org.robolectric.shadows.ShadowToast.showedToast("网络连接失败"));
    }

    @Test
    public void squareCardsOpenTheirLinks() {
        LocalServer.list("home_users").clear(); // only these listed
        LocalServer.list("home_dynamics").clear();
        HomeRoutes.addUser("8231", "推荐的小周", 2, "天津");
        HomeRoutes.addUser("8232", "推荐的小吴", 1, "天津");
        HomeRoutes.addDynamic("d8181", "8181", "附近的阿美", "楼下新开了家咖啡店");
        // the square's link cards, as the backend mixes them into the moments
        for (String[] card : new String[][]{{"11", "recommend_near"}, {"12", "user_recom"}}) {
            // Cards of type chat whose online count renders as "11人热聊中" and "12人热聊中". uri_type
            // chooses the screen a tap opens: recommend_near opens the nearby moments and
            // user_recom the recommended people.
            LocalServer.<java.util.Map<String, Object>>list("home_dynamics").add(LocalServer.map("dynamic_id", "card" + card[0],
                    "type", "chat", "online", Integer.parseInt(card[0]), "uri_type", card[1], "uri_url", "", "content", "", "img", ""));
        }
        Activity main = home("square");
        assertTrue(shown(main).toString(), shown(main).contains("11人热聊中"));
        View count = find(page(main), "11人热聊中");
        // The count text must sit directly in the card's count-line layout, and that layout must
        // be seen.
        assertEquals("the card's count line holds it", id("new_like_hall_banner_item_text_layout"), ((View) count.getParent()).getId());
        assertTrue(AppBoot.seen((View) count.getParent()));
        List<String> near = shownIn(tapRow(main, "11人热聊中"), com.beltetix.quyouchat.newlike.activity.QycNearDynamicActivity.class);
        assertTrue(near.toString(), near.contains("楼下新开了家咖啡店") && !near.contains("附近还没有动态"));
        List<String> people = shownIn(tapRow(main, "12人热聊中"), com.beltetix.quyouchat.newlike.activity.QycNewLikeRecommendActivity.class);
        assertTrue(people.toString(), people.contains("推荐的小周") && people.contains("推荐的小吴"));
        // once the nearby moments are gone, the nearby screen says so
        LocalServer.list("home_dynamics").clear();
        // The home page keeps its cards, but the nearby screen loads anew from the emptied list
        // and must show its empty text.
        Activity empty = Robolectric.buildActivity(com.beltetix.quyouchat.newlike.activity.QycNearDynamicActivity.class, tapRow(main, "11人热聊中")).setup().get();
        shown(empty);
        View none = find(empty.getWindow().getDecorView(), "附近还没有动态");
        assertTrue("the empty nearby list says so", none != null && AppBoot.seenAtSize(none));
    }

    @Test
    public void squareMomentOpensItsAuthorsMoments() {
        HomeRoutes.addDynamic("d8241", "8241", "爱拍照的小陈", "公园的樱花开了");
        Activity main = home("square");
        // A moment's row opens its author's moments, titled with the name followed by 的动态.
        List<String> shown = shownIn(tapRow(main, "公园的樱花开了"), com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity.class);
        assertTrue(shown.toString(), shown.contains("爱拍照的小陈的动态") && shown.contains("公园的樱花开了"));
    }

    @Test
    public void liveBannerTapOpensItsLink() {
        HomeRoutes.addRoom("8002", "午后主播", "苏州");
        // A banner of type 4 and ctype 2; the test expects its roominfo tuid, 8191, to reach the
        // started screen as touid.
        LocalServer.<java.util.Map<String, Object>>list("home_banners").add(LocalServer.map("title", "看看主播",
                "imgUrl", "", "type", 4, "ctype", 2, "roominfo", LocalServer.map("url", "", "param", "", "tuid", "8191")));
        Activity main = home("live");
        // The banner's clickable image layout, looked up only on the live page.
        View banner = page(main).findViewById(id("view_banner_normal_iv_layout"));
        assertNotNull("the banner shows", banner);
        banner.performClick();
        Intent next = boot.runUntilStarted();
        assertNotNull("a tap follows the banner's link", next);
        assertEquals("8191", next.getStringExtra("touid"));
    }

    @Test
    public void squareVideosListUserVideosAndATapPlaysThem() throws Exception {
        HomeRoutes.addUser("8221", "跳舞的小美", 2, "重庆").put("intro", "一起跳舞吧");
        // An approved video for 8221; her intro is the text her row shows on the 视频 sub-tab.
        post("/live/approve/add", "uid=8221&token=t&video=" + java.net.URLEncoder.encode("http://127.0.0.1/v8221.mp4", "UTF-8"));
        Activity main = home("square");
        find(page(main), "视频").performClick();
        assertTrue(shown(main).contains("一起跳舞吧"));
        Intent next = tapRow(main, "一起跳舞吧");
        assertNotNull("a tap plays the video", next);
        assertEquals(PKG + ".videoshow.activity.QycVideoShowActivity", next.getComponent().getClassName());
    }
}
