package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.EditText;

import com.beltetix.quyouchat.dialog3.EditDialog;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.CoreServices;
import localserver.FamilyRoutes;
import localserver.LocalServer;

/** A signed-in user opens a family's home page, sees it, and applies to join (free joining: in at once). */
@RunWith(RobolectricTestRunner.class)
public class FamilyHomeTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void viewFamilyAndApplyToJoin() {
        AppBoot boot = new AppBoot();
        String uid = FamilyTestSupport.signInAsGuest(boot);
        String gid = FamilyRoutes.createFamily("424242", "星河家族", "");
        // By prestige, 星河家族 leads every family but 银月家族: second on the week and total lists.
        long top = FamilyTestSupport.families().values().stream().mapToLong(f -> ((Number) f.get("prestige")).longValue()).max().getAsLong();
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
        boot.runFor(java.time.Duration.ofSeconds(2));
        Dialog reason = FamilyTestSupport.dialog(EditDialog.class);
        assertNotNull("the reason dialog opens after the apply check", reason);
        ((EditText) reason.findViewById(FamilyTestSupport.id("dialog_universal_edit"))).setText("想加入");
        reason.findViewById(FamilyTestSupport.id("dialog_universal_confirm")).performClick();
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
        boot.runUntil(create::isShown);
        assertTrue("a member of a family with no open room is offered 创建语音房", create.isShown());
        create.performClick();
        Activity room = boot.settle();
        for (int i = 0; i < 5 && !(room instanceof com.mt.voice.room.VoiceRoomActivity); i++) room = boot.settle();
        assertEquals(com.mt.voice.room.VoiceRoomActivity.class, room.getClass());
        ((EditText) room.findViewById(app.ui.ids.ViewIds.activity_voice_create_name)).setText("家族夜话");
        Thread.sleep(600); // past the app's shared tap throttle
        room.findViewById(app.ui.ids.ViewIds.activity_voice_create_create).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/group/talkroom/enterTalkRoom") != null);

        // The family's home now shows the family's open room instead of the offer.
        CoreServices.getCoreService().getFamilyService().openFamilyHome(gid);
        Activity again = boot.settle();
        android.view.View running = again.findViewById(FamilyTestSupport.id("family_home_voice_running_layout"));
        boot.runUntil(running::isShown);
        assertTrue("the open room shows: " + boot.texts(), running.isShown() && boot.texts().contains("家族夜话"));
        assertTrue(!again.findViewById(FamilyTestSupport.id("family_home_voice_create_layout")).isShown());
    }
}
