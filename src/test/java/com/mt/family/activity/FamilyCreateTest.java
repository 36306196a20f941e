/*
 * Creates a family through FamilyTestSupport.chatOfNewFamily and checks both the chat screen and
 * the backend: the title shows the name with a count of one, the backend record has the name and
 * lists the current user as a member, and the stored avatar has as many bytes as the cached
 * family.jpg.
 */
package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Map;

import localserver.LocalServer;

/** A user without a family creates one from the plaza: agreement, avatar, name; its chat opens. */
@RunWith(RobolectricTestRunner.class)
public class FamilyCreateTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void createFamilyFromPlaza() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "新月家族");
        String gid = FamilyTestSupport.gidOf(chat);
        // The title is waited for after the chat settles, so the assertion below does not race the
        // screen filling in.
        boot.runUntil(() -> boot.texts().contains("新月家族(1)"));
        assertTrue("the chat is the new family's: " + boot.texts(), boot.texts().contains("新月家族(1)"));

        Map<String, Object> mine = FamilyTestSupport.family(gid);
        assertNotNull("the backend holds the family", mine);
        assertEquals("新月家族", mine.get("name"));
        assertTrue(FamilyTestSupport.part(gid, "members").containsKey(FamilyTestSupport.me()));
        String face = String.valueOf(mine.get("appface"));
        assertEquals("the uploaded avatar is the family's", new File(chat.getCacheDir(), "family.jpg").length(), LocalServer.fileBytes(face).length);
    }
}
