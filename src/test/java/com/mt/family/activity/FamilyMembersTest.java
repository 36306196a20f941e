package com.mt.family.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.core.CoreServices;
import localserver.FamilyRoutes;

/** The family head opens the member list and expels a member. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    @Test
    public void headExpelsMember() {
        AppBoot boot = new AppBoot();
        String owner = FamilyTestSupport.signInAsGuest(boot);
        String gid = FamilyRoutes.createFamily(owner, "守望家族", "");
        FamilyRoutes.joinFamily(gid, "300300");

        CoreServices.getCoreService().getFamilyService().openFamilyMembers(gid, 0, 10);
        Activity members = boot.settle();
        assertEquals(FamilyMembersActivity.class, members.getClass());
        View row = rowOf(members.getWindow().getDecorView(), "用户300300");
        assertNotNull("the member is listed: " + boot.texts(), row);

        row.findViewById(FamilyTestSupport.id("item_family_member2_more")).performClick();
        boot.runFor(Duration.ofMillis(500));
        assertTrue(clickText("踢出家族"));
        boot.runFor(Duration.ofMillis(500));
        assertTrue(clickText("直接踢出"));
        boot.runFor(Duration.ofSeconds(2));

        assertFalse("the backend removed the member", FamilyTestSupport.part(gid, "members").containsKey("300300"));
        assertEquals("the row is gone", null, rowOf(members.getWindow().getDecorView(), "用户300300"));
    }

    /** The list row (a RecyclerView child) that shows the text, or null. */
    private static View rowOf(View v, String text) {
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            return null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowOf(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = find(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Clicks the text in the newest showing dialog (or the clickable view holding it). */
    private static boolean clickText(String text) {
        java.util.List<Dialog> dialogs = AppBoot.shownDialogs();
        for (int d = dialogs.size() - 1; d >= 0; d--) {
            View t = find(dialogs.get(d).getWindow().getDecorView(), text);
            if (t == null) continue;
            View v = t;
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            (v != null ? v : t).performClick();
            return true;
        }
        return false;
    }
}
