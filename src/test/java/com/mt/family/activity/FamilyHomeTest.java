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

        CoreServices.getCoreService().getFamilyService().openFamilyHome(gid);
        Activity home = boot.settle();
        assertEquals(FamilyHomeActivity.class, home.getClass());
        assertTrue(boot.texts().toString(), boot.texts().contains("星河家族"));
        assertTrue(boot.texts().contains("ID:" + gid));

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
}
