/*
 * Four Robolectric tests walk family screens from a signed-in user's side: viewing a home and
 * applying to join, the plaza list and its my-family card, a head opening a voice room with a
 * cover, and a head renaming the family. Each test makes its own AppBoot and steps the app with
 * settle, runFor and runUntil, while FamilyRoutes seeds families and FamilyTestSupport reads the
 * backend back. The backend is started once for the class, so families and memberships from one
 * test stay for the next; two tests allow for that in their checks and their order.
 */
package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.beltetix.quyouchat.dialog3.EditDialog;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.core.CoreServices;
import localserver.FamilyRoutes;
import localserver.LocalServer;

/** A signed-in user opens a family's home page, sees it, and applies to join (free joining: in at once). */
@RunWith(RobolectricTestRunner.class)
public class FamilyHomeTest {

    @BeforeClass
    public static void backend() {
        // JUnit runs this once before the class's tests, so they all share the backend state each
        // test leaves behind.
        AppBoot.startBackend();
    }

    @Test
    public void viewFamilyAndApplyToJoin() {
        AppBoot boot = new AppBoot();
        String uid = FamilyTestSupport.signInAsGuest(boot);
        // The family is headed by another user id, leaving the signed-in guest outside it and free
        // to apply.
        String gid = FamilyRoutes.createFamily("424242", "星河家族", "");
        // By prestige, 星河家族 leads every family but 银月家族: second on the week and total lists.
        long top = FamilyTestSupport.families().values().stream().mapToLong(f -> ((Number) f.get("prestige")).longValue()).max().getAsLong();
        // Worked example: if the highest prestige held so far is 500, 星河家族 gets 501 and 银月家族 gets
        // 502, so the expected rank stays 2 however many families earlier tests made.
        FamilyTestSupport.family(gid).put("prestige", top + 1);
        FamilyTestSupport.family(FamilyRoutes.createFamily("434343", "银月家族", "")).put("prestige", top + 2);

        CoreServices.getCoreService().getFamilyService().openFamilyHome(gid);
        Activity home = boot.settle();
        assertEquals(FamilyHomeActivity.class, home.getClass());
        assertTrue(boot.texts().toString(), boot.texts().contains("星河家族"));
        assertTrue(boot.texts().contains("ID:" + gid));
        assertEquals("2", ((android.widget.TextView) home.findViewById(FamilyTestSupport.id("family_home_content_week_rank"))).getText().toString());
        assertEquals("2", ((android.widget.TextView) home.findViewById(FamilyTestSupport.id("family_home_content_total_rank"))).getText().toString());

        home.findViewById(FamilyTestSupport.id("family_home_apply")).performClick();
        // The apply check runs before the reason dialog appears, so the loop is run for two
        // seconds before the dialog is looked up.
        boot.runFor(java.time.Duration.ofSeconds(2));
        Dialog reason = FamilyTestSupport.dialog(EditDialog.class);
        assertNotNull("the reason dialog opens after the apply check", reason);
        ((EditText) reason.findViewById(FamilyTestSupport.id("dialog_universal_edit"))).setText("想加入");
        reason.findViewById(FamilyTestSupport.id("dialog_universal_confirm")).performClick();
        // The Intent that runFor returns is checked below as the screen started after the confirm;
        // four seconds leaves room for the join and the chat launch.
        android.content.Intent next = boot.runFor(java.time.Duration.ofSeconds(4));

        // Joining is free by default: the user is a member at once and the family chat opens.
        assertNotNull(FamilyTestSupport.part(gid, "members").get(uid));
        assertNotNull("the family chat opens", next);
        assertEquals(FamilyMessageActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void plazaListsFamiliesAndShowsMine() {
        AppBoot boot = new AppBoot();
        String uid = FamilyTestSupport.signInAsGuest(boot);
        FamilyRoutes.createFamily("515151", "银河家族", "");
        // One family headed by someone else to show in the list, and one headed by the guest so
        // the my-family card has a family to name.
        FamilyRoutes.createFamily(uid, "我的小家", "");

        // Opened directly: ARouter keeps the Application of the class's first test, whose
        // started activities this test's host no longer sees.
        Activity plaza = boot.launch(FamilySpaceActivity.class.getName());
        assertEquals(FamilySpaceActivity.class, plaza.getClass());
        java.util.List<String> texts = boot.texts();
        assertTrue(texts.toString(), texts.contains("家族广场"));
        assertTrue("the plaza lists other families: " + texts, texts.contains("银河家族"));
        // My family's card names a family the backend holds me in (the other test may have made
        // me join one first).
        android.widget.TextView card = plaza.findViewById(FamilyTestSupport.id("family_space_my_family_name"));
        assertTrue("my family's card is shown", card.isShown());
        // Scans every backend family and is true if any has the card's exact name and lists the
        // guest as a member, so a family joined in an earlier test also passes.
        boolean member = false;
        for (String gid : FamilyTestSupport.families().keySet()) {
            java.util.Map<String, Object> f = FamilyTestSupport.family(gid);
            member |= f.get("name").equals(card.getText().toString()) && FamilyTestSupport.part(gid, "members").containsKey(uid);
        }
        assertTrue("the card shows my family: " + card.getText(), member);
    }

    @Test
    public void headOpensTheFamilyVoiceRoomFromHome() throws Exception {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "夜聊家族");

        CoreServices.getCoreService().getFamilyService().openFamilyHome(gid);
        Activity home = boot.settle();
        android.view.View create = home.findViewById(FamilyTestSupport.id("family_home_voice_create_layout"));
        // Waits for the offer to be shown before asserting it and clicking it.
        boot.runUntil(create::isShown);
        assertTrue("a member of a family with no open room is offered 创建语音房", create.isShown());
        create.performClick();
        Activity room = boot.settle();
        // Settles up to five more times, six in all, until the voice room is on top; the assertion
        // below fails if it never is.
        for (int i = 0; i < 5 && !(room instanceof com.mt.voice.room.VoiceRoomActivity); i++) room = boot.settle();
        assertEquals(com.mt.voice.room.VoiceRoomActivity.class, room.getClass());
        // The cover: the picker answers a picture, which the clip and edit screens pass on
        shadowOf(boot.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        AppBoot.drawn(room.findViewById(app.ui.ids.ViewIds.activity_voice_create_img)).performClick();
        boot.runFor(java.time.Duration.ofSeconds(1));
        // Each step of the cover flow is answered by hand on the room: the picker gets a picture
        // file, then the clip and edit activities are built from the intents the room started,
        // their done controls are clicked, and their result code and intent are fed back, after
        // which the room asks for the next step.
        Intent picker = shadowOf(room).getNextStartedActivityForResult().intent;
        shadowOf(room).receiveResult(picker, Activity.RESULT_OK, FamilyTestSupport.pickerAnswer(new java.io.File(room.getCacheDir(), "cover.jpg")));
        Intent clipAsked = shadowOf(room).getNextStartedActivityForResult().intent;
        Activity clip = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycPhotoClipActivity.class, clipAsked).setup().get();
        AppBoot.drawn(clip.findViewById(FamilyTestSupport.id("top_right_text"))).performClick();
        shadowOf(room).receiveResult(clipAsked, shadowOf(clip).getResultCode(), shadowOf(clip).getResultIntent());
        Intent editAsked = shadowOf(room).getNextStartedActivityForResult().intent;
        Activity edit = Robolectric.buildActivity(com.xinlan.imageeditlibrary.editimage.EditImageActivity.class, editAsked).setup().get();
        AppBoot.drawn(FamilyTestSupport.viewWithText(edit.getWindow().getDecorView(), "完成")).performClick();
        shadowOf(room).receiveResult(editAsked, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        ((EditText) room.findViewById(app.ui.ids.ViewIds.activity_voice_create_name)).setText("家族夜话");
        Thread.sleep(600); // past the app's shared tap throttle
        room.findViewById(app.ui.ids.ViewIds.activity_voice_create_create).performClick();
        // The test waits for the enterTalkRoom request, then reads the cover from the recorded
        // startTalkRoom request; it must start with the local server's /files/ base.
        boot.runUntil(() -> LocalServer.lastRequest("/group/talkroom/enterTalkRoom") != null);
        String cover = LocalServer.lastRequest("/group/talkroom/startTalkRoom").param("cover");
        assertTrue("the room's cover is the uploaded picture: " + cover, cover.startsWith(LocalServer.baseUrl() + "/files/"));

        // The family's home now shows the family's open room instead of the offer.
        CoreServices.getCoreService().getFamilyService().openFamilyHome(gid);
        Activity again = boot.settle();
        android.view.View running = again.findViewById(FamilyTestSupport.id("family_home_voice_running_layout"));
        boot.runUntil(running::isShown);
        assertTrue("the open room shows: " + boot.texts(), running.isShown() && boot.texts().contains("家族夜话"));
        android.widget.ImageView face = again.findViewById(FamilyTestSupport.id("family_home_voice_appface"));
        // The drawable is waited for on its own, since the layout being shown does not by itself
        // mean the cover has been set.
        boot.runUntil(() -> face.getDrawable() != null);
        assertNotNull("the room's cover shows", face.getDrawable());
        assertTrue(!again.findViewById(FamilyTestSupport.id("family_home_voice_create_layout")).isShown());
    }

    @Test // named to run last (JUnit's order): it leaves the session's guest heading a family
    public void headSeesTheFamilysNewNameBackOnHome() throws Exception {
        AppBoot boot = new AppBoot();
        // A long name, so the home shows it in the marquee view checked below.
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "晨光熹微照耀的家族");
        String gid = FamilyTestSupport.gidOf(chat);
        AppBoot.drawn(chat.findViewById(FamilyTestSupport.id("family_chat_more"))).performClick();
        // The home gets its own controller, so its return from the editors can be resumed.
        ActivityController<FamilyHomeActivity> home = Robolectric.buildActivity(FamilyHomeActivity.class, boot.runUntilStarted()).setup();
        android.view.View marquee = home.get().findViewById(FamilyTestSupport.id("family_home_nickname_marquee"));
        boot.runUntil(() -> AppBoot.seen(marquee));
        assertTrue("the long name runs in the marquee", AppBoot.seen(marquee));
        AppBoot.drawn(home.get().findViewById(FamilyTestSupport.id("family_home_edit"))).performClick();
        Activity manage = boot.settle();
        // The home is paused while manage and the name editor are in front, then resumed after
        // manage is backed out, so the check below sees what the home shows on resume.
        home.pause();
        AppBoot.drawn(manage.findViewById(FamilyTestSupport.id("family_manage_name_layout"))).performClick();
        Activity name = boot.settle();
        ((EditText) name.findViewById(FamilyTestSupport.id("activity_family_edit_name_edit"))).setText("松柏家族");
        AppBoot.drawn(name.findViewById(FamilyTestSupport.id("family_edit_name_ok"))).performClick();
        // Waits until the backend holds the new name before going back, so the resumed home has it
        // to read.
        boot.runUntil(() -> "松柏家族".equals(FamilyTestSupport.family(gid).get("name")));
        manage.onBackPressed();
        home.resume();
        android.view.View decor = home.get().getWindow().getDecorView();
        boot.runUntil(() -> AppBoot.seen(AppBoot.find(decor, "松柏家族")));
        assertTrue("home shows the new name: " + FamilyTestSupport.texts(decor), AppBoot.seen(AppBoot.find(decor, "松柏家族")));
        // Checks the old name is gone from all the home's texts, not only that the new name
        // appears.
        assertTrue("the old name is gone: " + FamilyTestSupport.texts(decor), !FamilyTestSupport.texts(decor).contains("晨光熹微照耀的家族"));
    }
}
