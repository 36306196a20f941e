package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.time.Duration;
import java.util.Map;

import app.family.dialog.AgreementDialog;
import localserver.LocalServer;

/** A user without a family creates one from the plaza: agreement, avatar, name. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCreateTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void createFamilyFromPlaza() throws Exception {
        AppBoot boot = new AppBoot();
        String uid = FamilyTestSupport.signInAsGuest(boot);
        Activity plaza = boot.launch(FamilySpaceActivity.class.getName());
        plaza.findViewById(FamilyTestSupport.id("family_space_create")).performClick();
        boot.runFor(Duration.ofSeconds(2));

        // First time: the family agreement must be read to the bottom and accepted.
        Dialog agreement = FamilyTestSupport.dialog(AgreementDialog.class);
        assertNotNull("the agreement opens", agreement);
        agreement.findViewById(FamilyTestSupport.id("dialog_user_webview")).scrollTo(0, 1);
        agreement.findViewById(FamilyTestSupport.id("dialog_user_yes")).performClick();
        Activity create = boot.settle();
        assertEquals(FamilyCreateActivity.class, create.getClass());

        // Picks the family's avatar (storage allowed): the picker answers one image.
        shadowOf(boot.app()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE");
        create.findViewById(FamilyTestSupport.id("activity_family_create_img")).performClick();
        Intent picker = boot.runFor(Duration.ofMillis(500));
        assertNotNull("the image picker opens", picker);
        File image = new File(create.getCacheDir(), "family.jpg");
        shadowOf(create).receiveResult(picker, Activity.RESULT_OK, FamilyTestSupport.pickerAnswer(image));

        ((EditText) create.findViewById(FamilyTestSupport.id("activity_family_create_name"))).setText("新月家族");
        create.findViewById(FamilyTestSupport.id("activity_family_create_create")).performClick();
        for (int i = 0; i < 10 && !create.isFinishing(); i++) boot.runFor(Duration.ofMillis(500));

        assertTrue("the screen closes once created", create.isFinishing());
        Map<String, Object> mine = null;
        for (Map<String, Object> f : FamilyTestSupport.families().values()) {
            if ("新月家族".equals(f.get("name"))) mine = f;
        }
        assertNotNull("the backend holds the family", mine);
        assertTrue(FamilyTestSupport.part(String.valueOf(mine.get("gid")), "members").containsKey(uid));
        String face = String.valueOf(mine.get("appface"));
        assertEquals("the uploaded avatar is the family's", image.length(), LocalServer.fileBytes(face).length);
    }
}
