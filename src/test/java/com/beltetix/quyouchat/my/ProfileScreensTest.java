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
 * recommended lives (link "recommend_live"), the contacts (follows), someone's profile (follow)
 * and the noble privileges, whose invisible switch the server refuses to a user who is no noble.
 */
@RunWith(RobolectricTestRunner.class)
public class ProfileScreensTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** Opens the screen and lets its requests run. */
    private static Activity open(String name, Intent extras) {
        Application app = RuntimeEnvironment.getApplication();
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(name.startsWith(".") ? PKG + name : name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            Assert.assertTrue(name + " is not in the build yet", false);
            return null;
        }
        Intent intent = new Intent(app, cls);
        if (extras != null) intent.putExtras(extras);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static List<String> texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }

    private static View view(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", PKG);
        return activity.findViewById(id);
    }

    @Test
    public void recommendedLivesPutTheLinkedRoomFirst() {
        HomeRoutes.addRoom("7001", "晚间电台", "杭州");
        HomeRoutes.addRoom("7002", "推荐主播", "深圳");
        Activity screen = open(".live.activity.QycRecommendLiveActivity", new Intent().putExtra("roomid", "7002"));
        List<String> shown = texts(screen.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("推荐直播"));
        int linked = shown.indexOf("推荐主播");
        int other = shown.indexOf("晚间电台");
        assertTrue("both rooms listed: " + shown, linked >= 0 && other >= 0);
        assertTrue("the linked room comes first: " + shown, linked < other);
    }

    @Test
    public void contactsShowWhomIFollow() {
        HomeRoutes.addUser("7101", "关注的小鹿", 2, "成都");
        HomeRoutes.follow("", "7101");
        Activity screen = open(".msg.activity.QycFollowAndFansListActivity", new Intent().putExtra("fans", "2"));
        assertTrue("follow tab selected", view(screen, "follow_fans_tab_follow").isSelected());
        assertTrue(texts(screen.getWindow().getDecorView(), new ArrayList<>()).toString(),
                texts(screen.getWindow().getDecorView(), new ArrayList<>()).contains("关注的小鹿"));
    }

    @Test
    public void invisibleEntryIsRefusedToNonNobles() {
        Activity screen = open(".settings.activity.QycNobleSettingActivity", null);
        CheckBox invisible = (CheckBox) view(screen, "settings_vip_invisible");
        assertNotNull(invisible);
        assertFalse(invisible.isChecked());
        invisible.performClick();
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.Request sent = LocalServer.lastRequest("/nobility/setStealth");
        assertNotNull("the switch was sent", sent);
        assertEquals("1", sent.param("stealth"));
        assertFalse("refused: the switch goes back", invisible.isChecked());
    }

    @Test
    public void followFromSomeonesProfile() {
        // The app's services start once the user has accepted the consent dialog at launch.
        AppBoot boot = new AppBoot();
        Assert.assertTrue(boot.app().getClass().getName().equals(PKG + ".QycApplication"));
        boot.launch();
        for (android.app.Dialog d : AppBoot.shownDialogs()) {
            if (d.getClass().getName().equals(PKG + ".login.view.ProtocolDialog")) {
                d.findViewById(boot.app().getResources().getIdentifier("dialog_protocol_btn_agree", "id", PKG)).performClick();
            }
        }
        boot.settle();

        HomeRoutes.addUser("7201", "小林", 2, "北京");
        Activity profile = open("com.common.diff.activity.UserInfoActivity", new Intent().putExtra("touid", "7201"));
        List<String> shown = texts(profile.getWindow().getDecorView(), new ArrayList<>());
        assertTrue(shown.toString(), shown.contains("小林"));
        view(profile, "space_bottom_layout_attention").performClick();
        new AppBoot().runFor(Duration.ofSeconds(3));
        LocalServer.Request sent = LocalServer.lastRequest("/live/fans/follow");
        assertNotNull("follow was sent", sent);
        assertEquals("7201", sent.param("follow_uid"));
    }

    @Test
    public void newNicknameReachesTheBackendAndShows() {
        Activity edit = open(".my.activity.QycEditUserAlbumActivity", null);
        view(edit, "activity_basic_userinfo_ubikv_name").performClick();
        Intent asked = shadowOf(edit).getNextStartedActivityForResult().intent;
        assertEquals(PKG + ".my.activity.QycUpdateNickNameActivity", asked.getComponent().getClassName());
        assertFalse("starts with the current name", android.text.TextUtils.isEmpty(asked.getStringExtra("nickName")));

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // taken: the screen is opened here
        }
        Activity nick = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycUpdateNickNameActivity.class, asked).setup().get();
        ((TextView) view(nick, "activity_update_nickname_et_nickname")).setText("新的昵称");
        view(nick, "titlebar_yes_btn").performClick();
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
        LocalServer.Request sent = LocalServer.lastRequest("/account/update_nickname");
        assertNotNull("the name was sent", sent);
        assertEquals("新的昵称", sent.param("nickname"));
        assertTrue("saved and closed", nick.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(nick).getResultCode());

        shadowOf(edit).receiveResult(asked, shadowOf(nick).getResultCode(), shadowOf(nick).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(texts(edit.getWindow().getDecorView(), new ArrayList<>()).toString(),
                texts(edit.getWindow().getDecorView(), new ArrayList<>()).contains("新的昵称"));
        // the backend keeps it: the profile loaded afresh shows the new name
        Activity again = open(".my.activity.QycEditUserAlbumActivity", null);
        assertTrue(texts(again.getWindow().getDecorView(), new ArrayList<>()).contains("新的昵称"));
    }
}
