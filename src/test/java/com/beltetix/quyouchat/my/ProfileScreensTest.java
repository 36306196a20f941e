/*
 * Opens home, profile, settings and My-tab screens of a guest session under Robolectric, drives
 * them with taps and typed text, and checks two things: what LocalServer received, read by path
 * and parameter, and what the screens show, often on a freshly loaded screen. Each activity is
 * built on its own from the intent the screen before it started, so results are passed back with
 * receiveResult, and the application's queue of started activities is drained before a new start
 * is read. Tests seed data straight into LocalServer.state or through HomeRoutes and
 * ProfileRoutes. The backend starts once for the class, so seeded data outlives a test unless a
 * finally block removes it, as the nobility and fans tests do. Helpers walk the view tree to
 * collect texts, to find a shown view with a given text, or to find a list holding a full page of
 * 50 rows.
 */
package com.beltetix.quyouchat.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.beltetix.quyouchat.my.activity.QycReportActivity;
import com.beltetix.quyouchat.my.activity.QycSetRemarkNameActivity;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.Assert;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import localserver.HomeRoutes;
import localserver.LocalServer;

/**
 * Screens of the home and profile parts as a user opens them, against the backend stand-in: the
 * recommended lives (link "recommend_live"), someone's profile from the find tab (follow, then
 * the contacts list her and, friends, a video call) and the noble privileges, whose invisible
 * switch the server refuses to a user who is no noble.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Runs once for the class, so all tests share the backend's state, including the guest account
     * and the data earlier tests seeded.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** Opens the screen and lets its requests run. */
    private static Activity open(String name, Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> cls;
        try {
            // A name starting with "." is taken as relative to PKG; for example,
            // ".live.activity.QycRecommendLiveActivity" becomes
            // "com.beltetix.quyouchat.live.activity.QycRecommendLiveActivity". Any other name is
            // used as it is.
            cls = Class.forName(name.startsWith(".") ? PKG + name : name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            // The assert always fails with the message; the return after it is never reached, but
            // cls has to be definitely assigned on every path for the code below to compile.
            Assert.assertTrue(name + " is not in the build yet", false);
            return null;
        }
        Intent intent = new Intent(app, cls);
        if (extras != null) intent.putExtras(extras);
        // setup takes the activity through creation to resumed and visible, so the requests it
        // makes on start are already under way.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Three seconds of AppBoot's run let the requests the screen made during creation finish;
        // the looper idle then runs the main-thread callbacks they posted, which fill the views.
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> texts(View v, List<String> out) {
        // Collects into out and returns that same list, so callers pass a new ArrayList each time.
        return com.beltetix.quyouchat.home.HomeTabsTest.texts(v, out);
    }

    private static View view(Activity activity, String idName) {
        return activity.findViewById(id(idName));
    }

    private static int id(String idName) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(idName, "id", PKG);
    }

    @Test
    public void recommendedLivesPutTheLinkedRoomFirst() {
        // Two rooms are seeded; the intent's roomid "7002" names the second, so the screen must
        // list it before "7001" even though it was added later.
        HomeRoutes.addRoom("7001", "晚间电台", "杭州");
        HomeRoutes.addRoom("7002", "推荐主播", "深圳");
        Activity screen = open(".live.activity.QycRecommendLiveActivity", new Intent().putExtra("roomid", "7002"));
        List<String> shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("推荐直播"));
        // indexOf gives -1 for text that is not shown, which is why both rooms are checked for
        // presence before their order is compared.
        int linked = shown.indexOf("推荐主播");
        int other = shown.indexOf("晚间电台");
        assertTrue("both rooms listed: " + shown, linked >= 0 && other >= 0);
        assertTrue("the linked room comes first: " + shown, linked < other);
    }

    @Test
    public void invisibleEntryIsRefusedToNonNobles() {
        Activity screen = open(".settings.activity.QycNobleSettingActivity", null);
        CheckBox invisible = (CheckBox) view(screen, "settings_vip_invisible");
        assertNotNull(invisible);
        // The guest is no noble, so the switch starts unchecked and the tap below asks to turn it
        // on.
        assertFalse(invisible.isChecked());
        AppBoot.drawn(invisible).performClick();
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.Request sent = LocalServer.lastRequest("/nobility/setStealth");
        assertNotNull("the switch was sent", sent);
        // The request must ask for stealth "1". Because the server refuses it, the check box has
        // to be unchecked again after the callbacks run.
        assertEquals("1", sent.param("stealth"));
        assertFalse("refused: the switch goes back", invisible.isChecked());
    }

    @Test
    public void newNicknameReachesTheBackendAndShows() {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        AppBoot.drawn(view(edit, "activity_basic_userinfo_ubikv_name")).performClick();
        // The name row starts the nickname screen for a result, and its intent carries the current
        // name under "nickName".
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PKG + ".my.activity.QycUpdateNickNameActivity", asked.getComponent().getClassName());
        assertFalse("starts with the current name", android.text.TextUtils.isEmpty(asked.getStringExtra("nickName")));

        // Drains every start queued on the application, so later reads in this test see only new
        // starts; the empty body is enough because each call removes one intent.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // taken: the screen is opened here
        }
        Activity nick = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycUpdateNickNameActivity.class, asked).setup().get();
        ((TextView) view(nick, "activity_update_nickname_et_nickname")).setText("新的昵称");
        AppBoot.drawn(view(nick, "titlebar_yes_btn")).performClick();
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.Request sent = LocalServer.lastRequest("/account/update_nickname");
        assertNotNull("the name was sent", sent);
        assertEquals("新的昵称", sent.param("nickname"));
        // The nickname screen must call finish once the save succeeds, and it must leave RESULT_OK
        // for the edit screen.
        assertTrue("saved and closed", nick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());

        // The result goes back under the original request intent, which lets the edit screen
        // update its name row without reloading.
        shadowOf(edit).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(edit.getWindow().getDecorView(), new ArrayList<>()).toString(),
                texts(edit.getWindow().getDecorView(), new ArrayList<>()).contains("新的昵称"));
        // the backend keeps it: the profile loaded afresh shows the new name
        Activity again = open(".my.activity.QycEditUserAlbumActivity", null);
        assertTrue(texts(again.getWindow().getDecorView(), new ArrayList<>()).contains("新的昵称"));
    }

    /** Taps the edit screen's entry and opens the screen it asks for (a result is awaited when forResult). */
    private static Activity subScreen(Activity edit, String entry, boolean forResult) {
        AppBoot.drawn(view(edit, entry)).performClick();
        // forResult picks which queue the edit screen's intent comes from: requests started for a
        // result, or plain starts. A screen opened the other way would not be found.
        Intent asked = forResult ? shadowOf(edit).getNextStartedActivityForResult().intent : shadowOf(edit).getNextStartedActivity();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // taken: the screen is opened here
        }
        try {
            // The screen is built from the class named in the intent's component; a name that does
            // not load turns into an AssertionError carrying the cause.
            return Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void introductionIsSavedAndShown() {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        Activity intro = subScreen(edit, "activity_basic_userinfo_ubikv_intro", true);
        ((TextView) view(intro, "introduce_oneself_input")).setText("爱旅行的程序员");
        AppBoot.drawn(view(intro, "introduce_oneself_save")).performClick();
        // Waits until the intro screen finishes itself, which happens only after the save request
        // has returned.
        new AppBoot().runUntil(intro::isFinishing);
        assertEquals("爱旅行的程序员", LocalServer.lastRequest("/account/update_intro").param("intro"));
        assertTrue("saved and closed", intro.isFinishing());
        Activity again = open(".my.activity.QycEditUserAlbumActivity", null);
        // Read from a newly opened edit screen, so the value comes from the backend's copy of the
        // profile.
        assertEquals("爱旅行的程序员", ((TextView) view(again, "activity_basic_userinfo_ubikv_intro_info")).getText().toString());
    }

    @Test
    public void chosenOccupationIsSavedAndShown() throws InterruptedException {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        Activity choice = subScreen(edit, "activity_basic_userinfo_ubikv_occupation", true);
        // The choices are list rows that bind only when laid out, so laidOut has to run before
        // "摄影" can be found and tapped.
        assertTrue(laidOut(new AppBoot(), choice).contains("摄影"));
        // withText finds the label itself; tap climbs to the nearest ancestor with a click
        // listener, which is the row.
        tap(withText(choice.getWindow().getDecorView(), "摄影"));
        AppBoot.drawn(view(choice, "userinfo_choice_save")).performClick();
        new AppBoot().runUntil(choice::isFinishing);
        LocalServer.Request sent = LocalServer.lastRequest("/account/update_choice");
        // The request carries the choice type the occupation screen uses and the chosen value.
        assertEquals("10017", sent.param("choiceType"));
        assertEquals("摄影", sent.param("value"));
        // choice.getIntent() is the intent the screen was built from, the same one the edit screen
        // started for a result, so the result reaches the occupation row.
        shadowOf(edit).receiveResult(choice.getIntent(), shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        assertTrue(texts(view(edit, "activity_basic_userinfo_ubikv_occupation"), new ArrayList<>()).contains("摄影"));
    }

    @Test
    public void recordedVoiceIsUploadedAndShownPending() throws java.io.IOException {
        // The voice screen is started without a result, so it is taken from the plain start queue.
        Activity voice = subScreen(open(".my.activity.QycEditUserAlbumActivity", null), "activity_basic_userinfo_voice_layout", false);
        AppBoot.drawn(view(voice, "voice_show_record")).performClick();
        // The main looper's clock moves four seconds between the start and stop taps. Those 4 s
        // are expected to come back as duration "4000" in milliseconds and to show as " - 00:04".
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        AppBoot.drawn(view(voice, "voice_show_record")).performClick();
        // what the microphone recorded
        java.nio.file.Files.write(new java.io.File(voice.getCacheDir(), "voice_intro.aac").toPath(), new byte[]{1, 2, 3});
        AppBoot.drawn(view(voice, "voice_show_submit")).performClick();
        new AppBoot().runUntil(voice::isFinishing);
        LocalServer.Request sent = LocalServer.lastRequest("/account/voice_intro");
        // A non-null result from fileBytes means the URL sent with the voice intro names a file
        // the server already holds, so the file was uploaded before this request.
        assertNotNull("uploaded first", LocalServer.fileBytes(sent.param("url", "")));
        assertEquals("4000", sent.param("duration"));
        assertTrue("sent and closed", voice.isFinishing());
        List<String> shown = texts(open(".my.activity.QycEditUserAlbumActivity", null).getWindow().getDecorView(), new ArrayList<>());
        // Both the pending label "审核中" and the four-second duration must show on a newly loaded
        // edit screen.
        assertTrue(shown.toString(), shown.contains("审核中") && shown.contains(" - 00:04"));
    }

    @Test
    public void homePageVideoIsUploadedAndSentForReview() throws Exception {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        // The "homepage_video" link is routed with no payload; the AppBoot run below hands back
        // the intent the link started, and the video screen is built from it.
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(edit), "homepage_video", null);
        Intent asked = new AppBoot().runFor(Duration.ofSeconds(3));
        Activity video = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycHomePageVideoActivity.class, asked).setup().get();
        // Drains the video screen's for-result starts, so the next one read is the picker opened
        // by the pick tap.
        while (shadowOf(video).getNextStartedActivityForResult() != null) {
            // earlier screens
        }
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900); // the picker turns away quick taps
        AppBoot.drawn(view(video, "home_page_video_pick")).performClick();
        java.io.File file = java.io.File.createTempFile("show", ".mp4");
        java.nio.file.Files.write(file.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        com.luck.picture.lib.entity.LocalMedia media = new com.luck.picture.lib.entity.LocalMedia();
        media.setPath(file.getPath());
        // This answers the picker with the temporary file as one LocalMedia, in the form
        // PictureSelector reads.
        shadowOf(video).receiveResult(shadowOf(video).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                com.luck.picture.lib.PictureSelector.putIntentResult(new ArrayList<>(java.util.Collections.singletonList(media))));
        AppBoot.drawn(view(video, "home_page_video_submit")).performClick();
        TextView status = (TextView) view(video, "home_page_video_status");
        // contentEquals compares the status text whatever CharSequence type the TextView holds.
        new AppBoot().runUntil(() -> "视频已提交，等待审核".contentEquals(status.getText()));
        assertEquals("视频已提交，等待审核", status.getText().toString());
        // An "/image/index" request of type "video" shows the upload step ran. The approve
        // request's video parameter must name a file LocalServer stores.
        assertEquals("video", LocalServer.lastRequest("/image/index").param("type"));
        assertNotNull("uploaded first", LocalServer.fileBytes(LocalServer.lastRequest("/live/approve/add").param("video", "")));
    }

    /** Lays the screen out (lists bind their rows only when laid out) and lets it settle. */
    private static List<String> laidOut(AppBoot boot, Activity a) throws InterruptedException {
        View decor = a.getWindow().getDecorView();
        // Four rounds, each made of one second of AppBoot's run, a 300 ms real sleep, a frame and
        // an idle. This takes at least 1.2 s of wall-clock time and gives lists loaded in stages a
        // chance to bind their rows.
        for (int i = 0; i < 4; i++) {
            boot.runFor(Duration.ofSeconds(1));
            Thread.sleep(300);
            layout(decor);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return texts(decor, new ArrayList<>());
    }

    /** The shown view with exactly that text. */
    private static View withText(View v, String text) {
        // A view that is not VISIBLE is skipped together with its whole subtree, so text in a
        // hidden part of the screen never matches.
        if (v.getVisibility() != View.VISIBLE) return null;
        // The match is on the whole text, not a substring; the first match found depth-first wins.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Taps the view, or the nearest holder of it that takes taps. */
    private static void tap(View v) {
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        AppBoot.drawn(v).performClick();
    }

    @Test
    public void likeSomeone() throws InterruptedException {
        // the like button of the find list and of a profile hands the like to LikeHelper
        AppBoot boot = new AppBoot();
        Activity main = boot.guestHome();
        // A one-element array gives the lambda a value it can write to; the assert below expects
        // the callback to receive gift id 1.
        int[] liked = {0};
        // sendLike is called with 0 and target uid "7501". Its callback records the gift id and
        // plays the like animation on the main screen, which is cast to ActivityViewHost.
        com.beltetix.quyouchat.my.view.LikeHelper.sendLike(0, "7501", giftId -> {
            liked[0] = giftId;
            com.beltetix.quyouchat.my.view.LikeHelper.showLikeAnimation((com.beltetix.quyouchat.base.ui.acitivity.ActivityViewHost) main, giftId);
        }, null);
        boot.runFor(Duration.ofSeconds(2));
        LocalServer.Request like = LocalServer.lastRequest("/social/like/sendLike");
        assertNotNull("the like was sent", like);
        assertEquals("7501", like.param("touid"));
        assertEquals("the like's effect came back", 1, liked[0]);
        @SuppressWarnings("unchecked")
        java.util.Set<String> likes = ((java.util.Map<String, java.util.Set<String>>) LocalServer.state.get("likes")).get(like.param("uid"));
        assertTrue("kept on the backend", likes.contains("7501"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void myTabShowsMeAndOpensSettingsAndHelp() throws InterruptedException {
        AppBoot boot = new AppBoot();
        Activity main = boot.guestHome();
        // The guest's own uid keys the seeded wallet and icon lights, and it also forms the shown
        // name "游客" plus uid.
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        java.util.Map<String, java.util.Map<String, Object>> wallets = (java.util.Map<String, java.util.Map<String, Object>>) LocalServer.state
                .computeIfAbsent("wallets", k -> new java.util.concurrent.ConcurrentHashMap<String, java.util.Map<String, Object>>());
        // The coin value 66 is what the wallet field my_boy_wallet_content1 must show.
        wallets.put(me, new java.util.concurrent.ConcurrentHashMap<>(LocalServer.map("coin", 66, "bean", 5, "gold", 0)));
        // the backend has something new behind his second entry
        ((java.util.Map<String, List<Integer>>) LocalServer.state.computeIfAbsent("icon_lights",
                k -> new java.util.concurrent.ConcurrentHashMap<String, List<Integer>>())).put(me, java.util.Arrays.asList(1));
        AppBoot.drawn(view(main, "home_bottom_my")).performClick();
        List<String> shown = laidOut(boot, main);
        assertNotNull(LocalServer.lastRequest("/account/userinfo"));
        assertTrue(shown.toString(), shown.contains("游客" + me));
        assertEquals("66", ((TextView) view(main, "my_boy_wallet_content1")).getText().toString());
        ViewGroup entries = (ViewGroup) view(main, "my_boy_top_list_view");
        View dot = entries.getChildAt(1).findViewById(id("my_item_icon_cell_point"));
        assertTrue("the second entry shows its dot", AppBoot.seenAtSize(dot));
        assertFalse("the first has none", entries.getChildAt(0).findViewById(id("my_item_icon_cell_point")).isShown());

        // Each tap starts one screen, taken straight off the application's queue and checked by
        // class name.
        tap(withText(main.getWindow().getDecorView(), "系统设置"));
        Intent settings = shadowOf(boot.app()).getNextStartedActivity();
        assertEquals(PKG + ".settings.activity.QycSettingsActivity", settings.getComponent().getClassName());
        tap(withText(main.getWindow().getDecorView(), "帮助中心"));
        Intent help = shadowOf(boot.app()).getNextStartedActivity();
        assertEquals(PKG + ".settings.activity.QycHelpActivity", help.getComponent().getClassName());
        Activity helpScreen = Robolectric.buildActivity(com.beltetix.quyouchat.settings.activity.QycHelpActivity.class, help).setup().get();
        assertTrue(texts(helpScreen.getWindow().getDecorView(), new ArrayList<>()).contains("帮助中心"));
    }

    /** The chat settings of a one-to-one chat, as the chat's menu opens them. */
    private static Activity chatSettings(String uid, String name) {
        // The chat settings screen gets the other user's uid under "account" and the shown name
        // under "nickname"; starts made during setup are drained so the tests read only their own.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.beltetix.quyouchat.msg.activity.QycMsgChatSettingActivity.class)
                .putExtra("account", uid).putExtra("nickname", name);
        Activity settings = Robolectric.buildActivity(com.beltetix.quyouchat.msg.activity.QycMsgChatSettingActivity.class, intent).setup().get();
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens
        }
        return settings;
    }

    @Test
    public void remarkNameFromChatSettings() {
        Activity settings = chatSettings("7601", "小K");
        AppBoot.drawn(view(settings, "chat_settings_remarkname")).performClick();
        // The remark screen is a plain start from the application, not a start for a result.
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PKG + ".my.activity.QycSetRemarkNameActivity", asked.getComponent().getClassName());
        Activity remark = Robolectric.buildActivity(QycSetRemarkNameActivity.class, asked).setup().get();
        ((TextView) view(remark, "remarkname_text")).setText("老同学");
        AppBoot.drawn(view(remark, "top_right_text")).performClick();
        new AppBoot().runFor(Duration.ofSeconds(3));
        LocalServer.Request sent = LocalServer.lastRequest("/social/friend/remark");
        assertNotNull("the remark was sent", sent);
        assertEquals("7601", sent.param("tuid"));
        assertEquals("老同学", sent.param("remarkname"));
        assertTrue("saved and closed", remark.isFinishing());
        // Opening the remark entry a second time must pass the saved remark in the "remarkname"
        // extra, which shows the settings screen kept it.
        AppBoot.drawn(view(settings, "chat_settings_remarkname")).performClick();
        assertEquals("opened again, it starts with the remark", "老同学",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getStringExtra("remarkname"));
    }

    @Test
    public void reportSomeoneFromChatSettings() throws InterruptedException {
        AppBoot boot = new AppBoot();
        Activity settings = chatSettings("7602", "可疑的人");
        AppBoot.drawn(view(settings, "chat_settings_report")).performClick();
        Intent asked = shadowOf(boot.app()).getNextStartedActivity();
        assertEquals(PKG + ".my.activity.QycReportActivity", asked.getComponent().getClassName());
        Activity report = Robolectric.buildActivity(QycReportActivity.class, asked).setup().get();
        // laidOut runs twice here, once for the failure message and once for the check, and each
        // run does its full four rounds.
        assertTrue(laidOut(boot, report).toString(), laidOut(boot, report).contains("诈骗"));
        AppBoot.drawn(view(report, "report_commit")).performClick();
        boot.runFor(Duration.ofSeconds(1));
        // Committing with no reason chosen must send nothing. The null check depends on no earlier
        // test in this class having sent a report.
        assertEquals("no reason: nothing sent", null, LocalServer.lastRequest("/u/userReport/addReport"));
        tap(withText(report.getWindow().getDecorView(), "诈骗"));
        ((TextView) view(report, "report_input_msg")).setText("骗我充值");
        AppBoot.drawn(view(report, "report_commit")).performClick();
        boot.runFor(Duration.ofSeconds(3));
        LocalServer.Request sent = LocalServer.lastRequest("/u/userReport/addReport");
        assertNotNull("the report was sent", sent);
        assertEquals("7602", sent.param("touid"));
        // rid is the id the app sends for the tapped reason "诈骗", along with the typed message and
        // the target uid.
        assertEquals("3", sent.param("rid"));
        assertEquals("骗我充值", sent.param("msg"));
        assertTrue("sent and closed", report.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void girlsMyTabShowsHerIncome() throws Exception {
        // her account, as registration leaves it (the backend keeps the md5 of the password), and her income
        java.util.Map<String, Object> account = new java.util.concurrent.ConcurrentHashMap<>(LocalServer.map("uid", 7777, "numid", 7777,
                "phone", "13900000077", "sex", 2, "nickname", "小琳", "appface", "", "lock", 0));
        StringBuilder md5 = new StringBuilder();
        // Each digest byte is masked with 0xff and written as two lowercase hex digits, giving a
        // 32-character hash of "abc123", the password typed at sign-in below.
        for (byte b : java.security.MessageDigest.getInstance("MD5").digest("abc123".getBytes("UTF-8"))) md5.append(String.format("%02x", b & 0xff));
        account.put("password", md5.toString());
        ((java.util.Map<String, Object>) LocalServer.state.computeIfAbsent("accounts", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>()))
                .put("13900000077", account);
        ((java.util.Map<String, Object>) LocalServer.state.computeIfAbsent("wallets", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>()))
                .put("7777", new java.util.concurrent.ConcurrentHashMap<>(LocalServer.map("coin", 0, "bean", 0, "gold", 0, "today", 35, "yesterday", 20, "month", 300)));

        // she is an approved anchor: her tab offers the live management
        ((java.util.Map<String, java.util.Set<String>>) LocalServer.state.computeIfAbsent("live_anchors", k -> new java.util.concurrent.ConcurrentHashMap<String, java.util.Set<String>>()))
                .computeIfAbsent("all", k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add("7777");

        AppBoot boot = new AppBoot();
        Activity chooser = boot.launch(".login.activity.QycLoginActivity");
        AppBoot.drawn(view(chooser, "activity_login_btn_password")).performClick();
        // settle hands back the activity now in front, here the password sign-in screen, and after
        // the commit the main screen.
        Activity login = boot.settle();
        ((TextView) view(login, "activity_login_by_user_et_input_phone")).setText("13900000077");
        ((TextView) view(login, "activity_login_by_user_et_input_code")).setText("abc123");
        AppBoot.drawn(view(login, "activity_login_by_user_commit")).performClick();
        Activity main = boot.settle();
        AppBoot.drawn(view(main, "home_bottom_my")).performClick();
        List<String> shown = laidOut(boot, main);
        assertNotNull("her income was asked for", LocalServer.lastRequest("/user/mycash"));
        assertTrue(shown.toString(), shown.contains("小琳"));
        assertEquals("35", ((TextView) view(main, "my_girl_income_content1")).getText().toString());
        assertEquals("300", ((TextView) view(main, "my_girl_income_content3")).getText().toString());
        assertTrue(shown.toString(), shown.contains("直播管理"));
    }

    /** Lets the screen holding v draw a frame (lists bind their rows only when laid out). */
    private static View layout(View v) {
        // Runs 100 ms of the main looper, then everything left, so a layout pass requested by a
        // list adapter happens before the tree is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        shadowOf(Looper.getMainLooper()).idle();
        return v;
    }

    /** Taps the list row of [screen] that shows [text] once it is listed; answers the screen the app opens. */
    private static Activity tapRow(AppBoot boot, Activity screen, String text) {
        View decor = screen.getWindow().getDecorView();
        // Waits until the text appears, laying the screen out on each check so the rows bind.
        boot.runUntil(() -> withText(layout(decor), text) != null);
        View row = withText(decor, text);
        assertNotNull(text + " is listed", row);
        while (!(row.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) row = (View) row.getParent();
        while (shadowOf(boot.app()).getNextStartedActivity() != null) {
            // earlier screens
        }
        AppBoot.drawn(row).performClick();
        // runUntilStarted hands back the intent the row's click started, and that screen is then
        // built from it.
        Intent opened = boot.runUntilStarted();
        try {
            return Robolectric.buildActivity(Class.forName(opened.getComponent().getClassName()).asSubclass(Activity.class), opened).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void nobleRenewsHisNobilityFromTheMyTab() {
        AppBoot boot = new AppBoot();
        Activity main = boot.guestHome();
        // the backend holds him as a viscount (rank 3); the later tests that sign in no one run as him: no noble then
        java.util.Map<String, Object> profile = localserver.ProfileRoutes.profile(String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid()));
        profile.put("noble", 3);
        try {
            AppBoot.drawn(view(main, "home_bottom_my")).performClick();
            TextView go = (TextView) view(main, "my_noble_open_type_go");
            boot.runUntil(() -> "续费贵族".contentEquals(go.getText()));
            assertEquals("续费贵族", go.getText().toString());
            AppBoot.drawn(go).performClick();
            Intent page = boot.runUntilStarted();
            assertNotNull("the nobility page opens", page);
            // The nobility page is opened with a URL in "hall_master_data" that must end at the
            // enterNobility path.
            assertTrue(page.getStringExtra("hall_master_data").endsWith("/nobility/enterNobility"));
        } finally {
            profile.remove("noble");
        }
    }

    @Test
    public void followOnAProfileListsInContactsAndAFriendCallsByVideo() {
        AppBoot boot = new AppBoot();
        boot.launch();
        // Consent is given on the launch screen before the guest sign-in, and the seeded user is
        // added in between so the find tab lists her.
        boot.agreeToConsent();
        HomeRoutes.addUser("7211", "小周", 2, "上海");
        Activity main = boot.guestHome();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // She already follows this user, so the follow below makes the two mutual; that is what
        // gives her profile the video chat entry later.
        HomeRoutes.follow("7211", me); // she follows me, on her phone
        shadowOf(boot.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);

        // her profile from the find tab's row: 关注
        Activity profile = tapRow(boot, main, "小周");
        boot.runUntil(() -> texts(profile.getWindow().getDecorView(), new ArrayList<>()).contains("小周"));
        assertTrue(texts(profile.getWindow().getDecorView(), new ArrayList<>()).contains("关注"));
        AppBoot.drawn(view(profile, "space_bottom_layout_attention")).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/live/fans/follow") != null);
        assertEquals("7211", LocalServer.lastRequest("/live/fans/follow").param("follow_uid"));

        // My tab, 关注: she is listed; we are friends now, so her profile offers 视频聊
        AppBoot.drawn(view(main, "home_bottom_my")).performClick();
        // The follow count on the My tab reads "1" once the backend has counted the new follow.
        boot.runUntil(() -> "1".contentEquals(((TextView) view(main, "my_follow_text")).getText()));
        AppBoot.drawn(view(main, "my_follow_text")).performClick();
        Intent contacts = shadowOf(boot.app()).getNextStartedActivity();
        Activity follows = Robolectric.buildActivity(com.beltetix.quyouchat.msg.activity.QycFollowAndFansListActivity.class, contacts).setup().get();
        Activity friend = tapRow(boot, follows, "小周");
        boot.runUntil(() -> texts(layout(friend.getWindow().getDecorView()), new ArrayList<>()).contains("小周"));
        AppBoot.drawn(view(friend, "space_bottom_layout_chat_video")).performClick();
        Intent chat = boot.runUntilStarted();
        assertNotNull("the chat opens to call", chat);
        // Building the chat screen from the intent makes it check the call with the backend,
        // addressed to her uid.
        Robolectric.buildActivity(com.beltetix.quyouchat.msg.activity.QycEasyChatActivity.class, chat).setup();
        boot.runUntil(() -> LocalServer.lastRequest("/v1-1/im/avchat_check") != null);
        assertEquals("7211", LocalServer.lastRequest("/v1-1/im/avchat_check").param("touid"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fansPageKeepsItsFansWhenTheNextPageFailsAndAsksForItAgain() {
        AppBoot boot = new AppBoot();
        Activity main = boot.guestHome();
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // 51 fans make one full page of 50 plus one row on page 2, so the count rises above 50
        // only once page 2 loads.
        for (int i = 0; i < 51; i++) HomeRoutes.follow(String.valueOf(7300 + i), me); // two pages of fans
        java.util.Map<String, Object> follows = (java.util.Map<String, Object>) LocalServer.state.get("home_follows");
        try {
            AppBoot.drawn(view(main, "home_bottom_my")).performClick();
            boot.runFor(Duration.ofSeconds(2));
            AppBoot.drawn(view(main, "my_fans_text")).performClick();
            Intent contacts = shadowOf(boot.app()).getNextStartedActivity();
            Activity fans = Robolectric.buildActivity(com.beltetix.quyouchat.msg.activity.QycFollowAndFansListActivity.class, contacts).setup().get();
            androidx.recyclerview.widget.RecyclerView[] list = new androidx.recyclerview.widget.RecyclerView[1];
            // The one-element array lets the lambda hand out the list it found, which fullList
            // requires to hold exactly 50 rows.
            boot.runUntil(() -> (list[0] = fullList(layout(fans.getWindow().getDecorView()))) != null);
            follows.put("unreadable", "unreadable"); // the backend fails the next page
            // One large scroll reaches the end of the list, which makes the screen ask for page 2
            // while the failure entry is present.
            AppBoot.drawn(list[0]).scrollBy(0, 100000);   // to the end: the next page is asked for
            boot.runUntil(() -> "2".equals(LocalServer.lastRequest("/live/fans/fans_list").param("page")));
            boot.runFor(Duration.ofSeconds(1));
            // After the failed page the first 50 fans must still be on screen.
            assertTrue("the loaded fans stay on screen", list[0].isShown());
            follows.remove("unreadable");
            // Scrolling up and then back to the end asks for the page again, now that the failure
            // entry is gone.
            list[0].scrollBy(0, -500);
            list[0].scrollBy(0, 100000);
            boot.runUntil(() -> list[0].getAdapter().getItemCount() > 50);
            assertEquals("the failed page is asked for again", "2", LocalServer.lastRequest("/live/fans/fans_list").param("page"));
        } finally {
            // Runs even if an assert fails, removing the failure entry and all 51 seeded fans, so
            // later tests see the follows map without them.
            follows.remove("unreadable");
            for (int i = 0; i < 51; i++) follows.remove(String.valueOf(7300 + i));
        }
    }

    /** The list under v that holds a full page (50 rows), or null. */
    private static androidx.recyclerview.widget.RecyclerView fullList(View v) {
        // Matches only a list whose adapter holds exactly 50 items, so the list is found once the
        // first page is in and before any second page is added.
        if (v instanceof androidx.recyclerview.widget.RecyclerView && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter() != null
                && ((androidx.recyclerview.widget.RecyclerView) v).getAdapter().getItemCount() == 50) {
            return (androidx.recyclerview.widget.RecyclerView) v;
        }
        // The loop condition checks the type, so a view that is not a group ends the search at
        // once.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            androidx.recyclerview.widget.RecyclerView found = fullList(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void albumAddCellShowsItsMarkAndOpensThePicker() throws InterruptedException {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        androidx.recyclerview.widget.RecyclerView photos = (androidx.recyclerview.widget.RecyclerView) view(edit, "activity_userinfo_edit_pictures");
        // Waits until the album list has bound at least one cell.
        new AppBoot().runUntil(() -> photos.getChildCount() > 0);
        ((View) photos.getParent().getParent()).scrollTo(0, photos.getTop());   // a person scrolls down to the album
        // The last cell of the album is the add cell, the one that carries the add mark and opens
        // the picker.
        View add = photos.getChildAt(photos.getChildCount() - 1);
        View mark = AppBoot.drawn(add.findViewById(id("activity_edit_picture_item_add_view")));
        assertTrue("the add cell shows its mark", AppBoot.seenAtSize(mark));
        shadowOf(edit.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Thread.sleep(900); // the picker turns away quick taps
        AppBoot.drawn(add.findViewById(id("activity_edit_picture_item_icon"))).performClick();
        // The picker is identified by its class being in the com.luck.picture.lib package.
        String picker = shadowOf(edit).getNextStartedActivityForResult().intent.getComponent().getClassName();
        assertTrue("the photo picker opens: " + picker, picker.startsWith("com.luck.picture.lib."));
    }

    @Test
    public void editScreenShowsTheAvatarScore() {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        // The guest has no avatar, so the score field must read exactly "颜值分：0".
        assertEquals("no avatar yet, no score", "颜值分：0",
                ((TextView) view(edit, "activity_userinfo_edit_appface_score")).getText().toString());
    }
}
