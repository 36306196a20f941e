/*
 * Robolectric tests of the moments feature, driven through the app's own screens against the local
 * server that AppBoot starts once per class. Each test signs in or boots the app, seeds moments
 * and other data straight into HomeRoutes and LocalServer.state, then moves between screens with
 * helpers that tap views, run the main looper and read back the texts drawn. Checks are made both
 * on what the screens show and on the requests LocalServer recorded, such as the path and
 * parameters of the last call to a route. LocalServer's data is static and outlives a test, so
 * noMoments empties the moment list before each test.
 */
package com.beltetix.quyouchat.sweetcircle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import com.beltetix.quyouchat.start.AppBoot;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleActivity;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleListActivity;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleMsgActivity;
import com.beltetix.quyouchat.topic.activity.QycTopicActivity;
import com.beltetix.quyouchat.topic.activity.QycTopicDetailActivity;
import com.beltetix.quyouchat.sweetcircle.activity.QycSweetCirclePublicActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Collections;
import java.util.Map;

import localserver.HomeRoutes;
import localserver.LocalServer;

/**
 * Publishing a moment from the moments screen: the app asks the backend whether the user passed
 * real-name verification first; only a verified user reaches the publish screen, where a picked
 * photo is uploaded and the moment sent; the square then lists it.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {

    /**
     * Used both to look up resource ids by name at run time and to build the expected activity
     * class names.
     */
    private static final String PKG = "com.beltetix.quyouchat";

    /**
     * Runs once per class, so the server data and every moment, account or like it holds stay
     * shared by all tests in this class.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** Each test's square lists only its own moments (a screen's worth). */
    @Before
    public void noMoments() {
        // Only the moment list is emptied; other keys of LocalServer.state, such as accounts or
        // the zans map built below, are left as they are.
        LocalServer.list("home_dynamics").clear();
    }

    /** Taps publish; runs the app until it opens a screen (answered) or shows a dialog (null). */
    private static Intent tapPublish(AppBoot boot, Activity circle) throws InterruptedException {
        Thread.sleep(900); // the publisher turns away taps that follow each other quickly
        // Drains the activities started so far, so that a start seen after the tap below can only
        // come from that tap.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // earlier screens
        }
        // A leftover dialog would satisfy the wait loop's empty-dialogs check at once and end the
        // wait before the tap is answered.
        for (Dialog d : AppBoot.shownDialogs()) d.dismiss();
        AppBoot.drawn(circle.findViewById(circle.getResources().getIdentifier("sweet_circle_publish", "id", PKG))).performClick();
        Intent next = null;
        // Each round runs the app for 200 ms and stops on the first of three outcomes: a started
        // screen, any shown dialog, or 30 s (30_000_000_000 ns, about 150 rounds) gone by; on a
        // dialog or a timeout the result stays null.
        for (long end = System.nanoTime() + 30_000_000_000L; next == null && AppBoot.shownDialogs().isEmpty() && System.nanoTime() < end; ) {
            next = boot.runFor(Duration.ofMillis(200));
        }
        return next;
    }

    /**
     * Depth-first walk that appends each TextView's text and a '|' in child order, so a layout
     * holding "A" then "B" yields "A|B|"; hidden views are included, as no visibility is checked.
     */
    private static String shown(android.view.View v) {
        StringBuilder out = new StringBuilder();
        if (v instanceof TextView) out.append(((TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) out.append(shown(((android.view.ViewGroup) v).getChildAt(i)));
        }
        return out.toString();
    }

    /**
     * Joins the paths of all requests the server received, space separated, so a failed send
     * assertion shows which calls were made.
     */
    private static String dbg() {
        StringBuilder b = new StringBuilder();
        for (LocalServer.Request r : LocalServer.received()) b.append(r.path).append(' ');
        return b.toString();
    }

    /** Lets the screen draw a frame (lists bind their rows only when laid out) and answers the texts it shows. */
    private static String laidOut(View decor) {
        // Advances the paused main looper by 100 ms so that due layout and binding tasks run
        // before the texts are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return shown(decor);
    }

    /** Runs the app until the view shows [text]; answers the texts it shows. */
    private static String waitFor(AppBoot boot, View decor, String text) {
        // The texts are read again after the wait, so the answer reflects the state that ended it.
        boot.runUntil(() -> laidOut(decor).contains(text));
        return laidOut(decor);
    }

    /** Taps the view showing exactly that text. */
    private static boolean tapText(View v, String text) {
        // Only a shown view with exactly this text matches; the climb then moves up the parents to
        // the nearest view with a click listener, since rows often put the listener on a
        // container.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()) && v.isShown()) {
            while (!v.hasOnClickListeners()) v = (View) v.getParent();
            return AppBoot.drawn(v).performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                // The first match in depth-first child order wins, so with repeated texts the
                // earliest one is tapped.
                if (tapText(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** A photo moment of uid as the backend keeps it. */
    private static Map<String, Object> photoMoment(String id, String uid, String name, String content) {
        // The map that addDynamic answers is changed in place, so these puts change the moment the
        // server lists; it becomes a photo moment with one image entry.
        Map<String, Object> d = HomeRoutes.addDynamic(id, uid, name, content);
        d.put("type", "pic");
        d.put("imgs", Collections.singletonList(LocalServer.map("url", "", "url2", "", "width", 0, "height", 0)));
        return d;
    }

    /** Signs in as a guest; the screen after the login chooser is not opened. */
    private static AppBoot signIn() {
        // The sign-in runs without opening any screen; tests then launch or build the screens they
        // need.
        AppBoot boot = new AppBoot();
        boot.signInAsGuest();
        return boot;
    }

    /** Opens the moments of the square's row showing [content] as a user does: the launcher, home, the square tab, the row. */
    private static Activity momentsOf(AppBoot boot, String content) {
        Activity main = boot.launch();
        // On a launch that still asks for consent the launcher does not land on home, so agreeing
        // answers the screen that comes next.
        if (!(main instanceof com.beltetix.quyouchat.home.activity.QycMainActivity)) main = boot.agreeToConsent();
        // Taps the square tab and waits until a row with the wanted text is drawn.
        AppBoot.drawn(main.findViewById(id(main, "home_bottom_square"))).performClick();
        waitFor(boot, main.getWindow().getDecorView(), content);
        // Drains earlier starts so the next started activity is the one the row tap opens.
        while (shadowOf(boot.app()).getNextStartedActivity() != null) {
            // earlier screens
        }
        assertTrue(tapText(main.getWindow().getDecorView(), content));
        Intent opened = shadowOf(boot.app()).getNextStartedActivity();
        assertEquals(QycSweetCircleListActivity.class.getName(), opened.getComponent().getClassName());
        // The list screen is built from the captured intent, so any extras the row put on it reach
        // the screen.
        return Robolectric.buildActivity(QycSweetCircleListActivity.class, opened).setup().get();
    }

    private static int id(Activity a, String name) {
        // Resources.getIdentifier answers 0 when no id of that name exists.
        return a.getResources().getIdentifier(name, "id", PKG);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> account(String uid) {
        // Accounts are kept under "uid:" plus the uid; an unknown uid gives null.
        return ((Map<String, Map<String, Object>>) LocalServer.state.get("accounts")).get("uid:" + uid);
    }

    @Test
    public void onlyAVerifiedUserPublishesAMomentTheSquareShows() throws Exception {
        AppBoot boot = signIn();
        Activity circle = Robolectric.buildActivity(QycSweetCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QycSweetCircleActivity.class)).setup().get();

        // An unverified user gets a dialog rather than a screen, so tapPublish answers null.
        assertNull("not verified: no publish screen", tapPublish(boot, circle));
        // The uid sent with the verification query names the account whose state is changed next.
        LocalServer.Request asked = LocalServer.lastRequest("/account/verifyInfo_v2");
        assertNotNull("verification was asked for", asked);
        boolean prompted = false;
        for (Dialog d : AppBoot.shownDialogs()) {
            // The |= makes any one dialog with the prompt text enough, and every dialog is
            // dismissed so the next tap starts with none showing.
            prompted |= shown(d.getWindow().getDecorView()).contains("通过实名认证后");
            d.dismiss();
        }
        assertTrue("asked to verify first", prompted);

        // the user's real-name check has passed (kept on the account, as /account/realname_photo_verify does)
        account(asked.param("uid", "")).put("realname_state", 1);
        // With realname_state set on the account, the same tap now opens the publish screen.
        Intent publishIntent = tapPublish(boot, circle);
        assertNotNull("verified: the publish screen opens", publishIntent);
        assertEquals(PKG + ".sweetcircle.activity.QycSweetCirclePublicActivity", publishIntent.getComponent().getClassName());

        // pick a photo, write a line and publish
        Activity publish = Robolectric.buildActivity(QycSweetCirclePublicActivity.class, publishIntent).setup().get();
        for (Dialog d : AppBoot.shownDialogs()) d.dismiss();
        // Grants the storage permissions before the picker tile is tapped.
        shadowOf(boot.app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        RecyclerView imgs = publish.findViewById(id(publish, "sweet_circle_public_imgs"));
        AppBoot.drawn(imgs);
        // Drains the for-result starts already recorded on the publish screen, so the next one
        // read comes from the tile tap.
        while (shadowOf(publish).getNextStartedActivityForResult() != null) {
            // the publish screen itself, started from the moments screen
        }
        // a picked video goes through the video step; its tile shows the play mark, then is deleted
        Thread.sleep(900); // the picker too turns away quick taps
        // The first tile opens the media picker, started for a result.
        AppBoot.drawn(imgs.getChildAt(0)).performClick();
        // Runs the posted work so the picker's start is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent videoPicker = shadowOf(publish).getNextStartedActivityForResult().intent;
        LocalMedia clip = new LocalMedia();
        clip.setPath(File.createTempFile("moment", ".mp4").getPath());
        clip.setMimeType("video/mp4");
        // Hands back a picker result holding one video clip; the app answers by starting the
        // trimming screen for a result.
        shadowOf(publish).receiveResult(videoPicker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(clip))));
        Intent trimming = shadowOf(publish).getNextStartedActivityForResult().intent;
        Activity trim = Robolectric.buildActivity(com.beltetix.quyouchat.sweetcircle.activity.QycVideoTrimActivity.class, trimming).setup().get();
        AppBoot.drawn(trim.findViewById(id(trim, "video_trim_done"))).performClick();
        // The trim screen's result intent is delivered to the publish screen as the system would
        // on return.
        shadowOf(publish).receiveResult(trimming, Activity.RESULT_OK, shadowOf(trim).getResultIntent());
        boot.runFor(Duration.ofMillis(500));
        View play = imgs.getChildAt(0).findViewById(id(publish, "sweet_circle_public_img_item_play"));
        // Waits until the play mark is drawn, then checks it is drawn at a real size.
        boot.runUntil(() -> AppBoot.seen(play)); // the tile draws its picture
        assertTrue("the video's tile shows its play mark", AppBoot.seenAtSize(play));
        // Deleting the video tile leaves tile 0 as the add tile again for the photo pick.
        AppBoot.drawn(imgs.getChildAt(0).findViewById(id(publish, "sweet_circle_public_img_item_del"))).performClick();
        Thread.sleep(900);
        AppBoot.drawn(imgs.getChildAt(0)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent picker = shadowOf(publish).getNextStartedActivityForResult().intent;
        File photo = File.createTempFile("moment", ".jpg");
        // A small non-empty file, so the uploaded bytes can later be found on the server by
        // fileBytes.
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        LocalMedia media = new LocalMedia();
        media.setPath(photo.getPath());
        media.setMimeType("image/jpeg");
        shadowOf(publish).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(Collections.singletonList(media))));
        boot.runFor(Duration.ofMillis(500));
        // Tile 0 now holds the photo, and only the video tile showed the play mark.
        assertFalse("a photo's tile has none", imgs.getChildAt(0).findViewById(id(publish, "sweet_circle_public_img_item_play")).isShown());
        ((TextView) publish.findViewById(id(publish, "sweet_circle_public_content"))).setText("今天的晚霞真好看");
        Thread.sleep(900);
        AppBoot.drawn(publish.findViewById(id(publish, "sweet_circle_public_ok"))).performClick();
        // Publishing ends by finishing the screen, so this waits for the send and its answer.
        boot.runUntil(publish::isFinishing);

        LocalServer.Request sent = LocalServer.lastRequest("/feed/dynamic/add");
        assertNotNull("the moment was sent " + org.robolectric.shadows.ShadowToast.getTextOfLatestToast() + " " + dbg(), sent);
        assertEquals("今天的晚霞真好看", sent.param("content"));
        // The imgs parameter of the add request names a file the server kept from an earlier
        // upload.
        assertNotNull("the photo was uploaded first", LocalServer.fileBytes(sent.param("imgs", "")));
        assertTrue("published and closed", publish.isFinishing());

        // A fresh square screen loads its list anew, so finding the text proves the server now
        // lists the moment.
        Activity square = Robolectric.buildActivity(QycSweetCircleActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QycSweetCircleActivity.class)).setup().get();
        String listed = waitFor(boot, square.getWindow().getDecorView(), "今天的晚霞真好看");
        assertTrue(listed, listed.contains("今天的晚霞真好看"));
    }

    @Test
    public void browseLikeReportAndDeleteMoments() throws Exception {
        AppBoot boot = signIn();
        String me = String.valueOf(AppConfig.getInstance().getUid());
        // One moment by another user and one under the signed-in uid, so the report and delete
        // paths each get a moment they apply to.
        photoMoment("d7301", "7301", "阿花", "海边的日落");
        photoMoment("d7302", me, "我", "我的第一条动态");
        Activity hers = momentsOf(boot, "海边的日落");
        View list = hers.getWindow().getDecorView();
        waitFor(boot, list, "海边的日落");
        // the time as the list shows it, not the server's clock
        String time = ((TextView) hers.findViewById(id(hers, "sweet_circle_list_item_time"))).getText().toString();
        // The shown time must start with today's date in the JVM's default zone, so it is
        // formatted from the device clock.
        assertTrue(time, time.startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date())));

        Thread.sleep(900); // quick taps are turned away
        AppBoot.drawn(hers.findViewById(id(hers, "sweet_circle_list_item_love"))).performClick();
        java.util.function.Supplier<String> loves = () -> ((TextView) hers.findViewById(id(hers, "sweet_circle_list_item_love_num"))).getText().toString();
        // The count is read only once the list has bound its rows.
        boot.runUntil(() -> !laidOut(list).isEmpty() && "1".equals(loves.get()));
        // The like is sent with the tapped moment's id.
        assertEquals("d7301", LocalServer.lastRequest("/feed/social/zan").param("dynamic_id"));
        assertEquals("1", loves.get());

        AppBoot.drawn(hers.findViewById(id(hers, "sweet_circle_list_item_option"))).performClick();
        // Each tap opens a new dialog, so the latest dialog is the options, then the report
        // reasons.
        Dialog options = ShadowDialog.getLatestDialog();
        AppBoot.drawn(options.findViewById(id(hers, "dialog_sweet_circle_item_options_report"))).performClick();
        Dialog report = ShadowDialog.getLatestDialog();
        waitFor(boot, report.getWindow().getDecorView(), "广告骚扰");
        // Picks the reason by its text; the send button then submits it as the reason parameter.
        assertTrue(tapText(report.getWindow().getDecorView(), "广告骚扰"));
        AppBoot.drawn(report.findViewById(id(hers, "dialog_sweet_circle_report_ok_btn"))).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/feed/users/report") != null);
        LocalServer.Request reported = LocalServer.lastRequest("/feed/users/report");
        assertEquals("d7301", reported.param("dynamic_id"));
        assertEquals("广告骚扰", reported.param("reason"));

        // A second launch from the same boot opens my own moment's list, where the options offer
        // delete.
        Activity mine = momentsOf(boot, "我的第一条动态");
        View mineList = mine.getWindow().getDecorView();
        waitFor(boot, mineList, "我的第一条动态");
        AppBoot.drawn(mine.findViewById(id(mine, "sweet_circle_list_item_option"))).performClick();
        AppBoot.drawn(ShadowDialog.getLatestDialog().findViewById(id(mine, "dialog_sweet_circle_item_options_delete"))).performClick();
        // The delete asks for confirmation in another dialog, tapped by its button text.
        assertTrue(tapText(AppBoot.drawn(ShadowDialog.getLatestDialog().getWindow().getDecorView()), "确定"));
        boot.runUntil(() -> !laidOut(mineList).contains("我的第一条动态"));
        assertNotNull("the delete was sent", LocalServer.lastRequest("/feed/dynamic/delete"));
        // No moment with id d7302 may remain in the server's list after the delete.
        for (Map<String, Object> d : LocalServer.<Map<String, Object>>list("home_dynamics")) {
            assertTrue("deleted on the backend", !"d7302".equals(d.get("dynamic_id")));
        }
        assertTrue("gone from the list", !laidOut(mineList).contains("我的第一条动态"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void likesOfMyMomentsShowInTheInbox() throws Exception {
        AppBoot boot = signIn();
        String me = String.valueOf(AppConfig.getInstance().getUid());
        HomeRoutes.addUser("7401", "小雨", 2, "杭州");
        photoMoment("d7401", me, "我", "周末去爬山");
        // 小雨 likes it (the backend keeps who liked which moment)
        Map<String, java.util.Set<String>> zans = (Map<String, java.util.Set<String>>) LocalServer.state
                .computeIfAbsent("zans", k -> new java.util.concurrent.ConcurrentHashMap<String, java.util.Set<String>>());
        // computeIfAbsent creates the zans map and the moment's set only when missing, so the like
        // is added whether or not an earlier test made them, and a set keeps one entry per liker.
        zans.computeIfAbsent("d7401", k -> java.util.concurrent.ConcurrentHashMap.newKeySet()).add("7401");

        // the inbox opens from the top right of my moments
        Activity mine = momentsOf(boot, "周末去爬山");
        // The top right of my moments opens the likes inbox.
        AppBoot.drawn(mine.findViewById(id(mine, "top_right"))).performClick();
        Intent opened = shadowOf(boot.app()).getNextStartedActivity();
        assertNotNull("the inbox opens", opened);
        assertEquals(QycSweetCircleMsgActivity.class.getName(), opened.getComponent().getClassName());
        Activity inbox = Robolectric.buildActivity(QycSweetCircleMsgActivity.class, opened).setup().get();
        // The inbox must ask zanlist and show the liker's name.
        String listed = waitFor(boot, inbox.getWindow().getDecorView(), "小雨");
        assertNotNull(LocalServer.lastRequest("/feed/social/zanlist"));
        assertTrue(listed, listed.contains("小雨"));
        // Tapping the moment's image in an inbox row opens the moment list with that moment's id
        // as an extra.
        AppBoot.drawn(inbox.findViewById(id(inbox, "sweet_circle_msg_list_item_img"))).performClick();
        Intent detail = shadowOf(inbox).getNextStartedActivity();
        assertEquals(QycSweetCircleListActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("d7401", detail.getStringExtra("dynamic_id"));
    }

    @Test
    public void commentsShowWithTheirAuthors() throws Exception {
        AppBoot boot = signIn();
        String me = String.valueOf(AppConfig.getInstance().getUid());
        // One comment by another user, so its text and author are both drawn.
        photoMoment("d7311", "7311", "阿青", "雨后的彩虹").put("comments", Collections.singletonList(
                LocalServer.map("type", "comment", "uid", "7312", "uname", "小蓝", "content", "真漂亮")));
        Activity hers = momentsOf(boot, "雨后的彩虹");
        View list = hers.getWindow().getDecorView();
        assertTrue(waitFor(boot, list, "真漂亮").contains("小蓝"));

        // my comment, written on the comment screen, shows under my name
        commentAndSee(boot, hers, me);
    }

    @Test
    public void myCommentShowsOnAMomentWithNoCommentsYet() throws Exception {
        AppBoot boot = signIn();
        String me = String.valueOf(AppConfig.getInstance().getUid());
        // Removing the key makes the server send the moment with no comments field at all.
        photoMoment("d7321", "7321", "阿紫", "雨后的彩虹").remove("comments"); // the backend sends none
        Activity hers = momentsOf(boot, "雨后的彩虹");
        View list = hers.getWindow().getDecorView();
        waitFor(boot, list, "雨后的彩虹");
        commentAndSee(boot, hers, me);
    }

    /** Comments 彩虹好美 on the first moment through the comment screen; it shows under my name. */
    private static void commentAndSee(AppBoot boot, Activity hers, String me) throws Exception {
        View list = hers.getWindow().getDecorView();
        // The comment icon starts the comment screen for a result.
        AppBoot.drawn(hers.findViewById(id(hers, "sweet_circle_list_item_msg"))).performClick();
        Intent asked = shadowOf(hers).getNextStartedActivityForResult().intent;
        Activity comment = Robolectric.buildActivity(com.beltetix.quyouchat.sweetcircle.activity.QycSweetCircleCommentActivity.class, asked).setup().get();
        ((TextView) comment.findViewById(id(comment, "sweet_circle_comment_input"))).setText("彩虹好美");
        AppBoot.drawn(comment.findViewById(id(comment, "sweet_circle_comment_send"))).performClick();
        boot.runUntil(comment::isFinishing);
        // Hands the comment screen's result code and intent back to the list, as the system would
        // on return.
        shadowOf(hers).receiveResult(asked, shadowOf(comment).getResultCode(), shadowOf(comment).getResultIntent());
        // Expected line: nickname, a colon, two spaces, the text; a nickname 小蓝 would give "小蓝:
        // 彩虹好美".
        String mine = account(me).get("nickname") + ":  彩虹好美";
        assertTrue(waitFor(boot, list, mine), laidOut(list).contains(mine));
    }

    @Test
    public void scrollingToTheEndOfHerMomentsShowsTheNextPage() throws Exception {
        AppBoot boot = signIn();
        // Ids run d7635 for 第25条 down to d7611 for 第1条; the last added is the newest, so page 1
        // holds 第1条 to 第20条 and page 2 holds 第21条 to 第25条.
        for (int i = 25; i >= 1; i--) photoMoment("d76" + (10 + i), "7601", "小月", "第" + i + "条"); // her list: newest first, 20 a page
        Activity hers = momentsOf(boot, "第25条");
        View decor = hers.getWindow().getDecorView();
        waitFor(boot, decor, "第1条");
        RecyclerView list = hers.findViewById(id(hers, "sweet_circle_list"));
        StringBuilder seen = new StringBuilder();
        // Like a user, scroll on to the end while the list has come to rest
        boot.runUntil(() -> {
            // A new scroll starts only when the last has come to rest, and the texts are added to
            // seen on each round because rows scrolled off are recycled; a row drawn once stays
            // counted.
            if (list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE) list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
            return seen.append(laidOut(decor)).indexOf("第25条") >= 0;
        });
        // Reaching 第25条 needs the second page, so the last list request must ask for page 2.
        assertEquals("2", LocalServer.lastRequest("/feed/dynamic/fuserlist_v2").param("page"));
        for (int i = 21; i <= 25; i++) assertTrue("第" + i + "条 shows", seen.indexOf("第" + i + "条") >= 0);
    }

    @Test
    public void topicPagesListTheirMoments() throws Exception {
        // No sign-in here; the topic screens are built directly.
        AppBoot boot = new AppBoot();
        // Only this moment carries topic 2, so the topic page must list it alone.
        photoMoment("d7701", "7701", "阿美", "美食打卡").put("topicId", "2");
        photoMoment("d7702", "7702", "路人", "别的事");
        Activity topics = Robolectric.buildActivity(QycTopicActivity.class, new Intent(boot.app(), QycTopicActivity.class)).setup().get();
        assertTrue(waitFor(boot, topics.getWindow().getDecorView(), "美食").contains("美食"));
        // Drains earlier starts so the next one comes from the topic tap.
        while (shadowOf(boot.app()).getNextStartedActivity() != null) {
            // earlier screens
        }
        assertTrue(tapText(topics.getWindow().getDecorView(), "美食"));
        Intent page = shadowOf(boot.app()).getNextStartedActivity();
        assertEquals(QycTopicDetailActivity.class.getName(), page.getComponent().getClassName());
        Activity topic = Robolectric.buildActivity(QycTopicDetailActivity.class, page).setup().get();
        String listed = waitFor(boot, topic.getWindow().getDecorView(), "美食打卡");
        assertEquals("2", LocalServer.lastRequest("/feed/topic/getHot").param("topic_id"));
        assertTrue(listed, listed.contains("美食打卡"));
        // A moment without the topic id must not appear on the topic page.
        assertTrue(listed, !listed.contains("别的事"));
    }
}
