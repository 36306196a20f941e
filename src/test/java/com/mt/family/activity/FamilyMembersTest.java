/*
 * Exercises family management from the head's and a member's side: appointing and expelling from
 * the member list, renaming, notice, join rules, muting, agreeing to an application and disbanding
 * from the manage screen, inviting a recent chat partner, and quitting. Each UI step is followed
 * by a wait on the backend record read through FamilyTestSupport or LocalServer. The view helpers
 * share one search: find is a depth-first match on visible text, rowOf applies it to RecyclerView
 * rows, and clickText applies it to shown dialogs, newest first. clickText reports false until it
 * has clicked, so it serves as a runUntil condition that keeps retrying.
 */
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
import com.mt.voice.room.VoiceRoomHostTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.core.CoreServices;
import localserver.FamilyRoutes;
import localserver.LocalServer;

/** The family head opens the member list, makes a member an elder and expels a member. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMembersTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, so the tests share the backend state each leaves.
        AppBoot.startBackend();
    }

    @Test
    public void headExpelsMember() {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "守望家族");
        // A second user joins, giving the list a row besides the head's to act on.
        FamilyRoutes.joinFamily(gid, "300300");

        CoreServices.getCoreService().getFamilyService().openFamilyMembers(gid, 0, 10);
        Activity members = boot.settle();
        assertEquals(FamilyMembersActivity.class, members.getClass());
        View row = rowOf(members.getWindow().getDecorView(), "用户300300");
        assertNotNull("the member is listed: " + boot.texts(), row);

        // Appointed elder: the confirm dialog's 确定 (a ViewDialog) sends the new type.
        row.findViewById(FamilyTestSupport.id("item_family_member2_more")).performClick();
        // Each clickText sits inside runUntil, so it is retried until its dialog is shown and
        // drawn: first the row's action menu, then the confirm.
        boot.runUntil(() -> clickText("任命为长老"));
        boot.runUntil(() -> clickText("确定"));
        // Integer.valueOf(8).equals is used because the stored type is an Object; an older value
        // just reads as not yet.
        boot.runUntil(() -> Integer.valueOf(8).equals(FamilyTestSupport.part(gid, "members").get("300300").get("type")));
        assertEquals("the backend made the member an elder", 8, FamilyTestSupport.part(gid, "members").get("300300").get("type"));

        // The row is looked up again instead of reusing the earlier reference.
        rowOf(members.getWindow().getDecorView(), "用户300300").findViewById(FamilyTestSupport.id("item_family_member2_more")).performClick();
        boot.runUntil(() -> clickText("踢出家族"));
        boot.runUntil(() -> clickText("直接踢出"));
        // Done once no visible row in any RecyclerView shows the member's text.
        boot.runUntil(() -> rowOf(members.getWindow().getDecorView(), "用户300300") == null);

        assertFalse("the backend removed the member", FamilyTestSupport.part(gid, "members").containsKey("300300"));
        assertEquals("the row is gone", null, rowOf(members.getWindow().getDecorView(), "用户300300"));
    }

    @Test
    @SuppressWarnings("unchecked")
    public void headManagesFamily() throws Exception {
        AppBoot boot = new AppBoot();
        Activity chat = FamilyTestSupport.chatOfNewFamily(boot, "青松家族");
        String gid = FamilyTestSupport.gidOf(chat);

        // The chat's 更多 opens the family's home, whose edit opens the manage screen.
        chat.findViewById(FamilyTestSupport.id("family_chat_more")).performClick();
        Activity home = boot.settle();
        home.findViewById(FamilyTestSupport.id("family_home_edit")).performClick();
        Activity manage = boot.settle();
        assertEquals(FamilyManageActivity.class, manage.getClass());
        assertTrue(boot.texts().toString(), boot.texts().contains("青松家族"));

        // Name and notice: each row opens its editor, which saves to the backend.
        manage.findViewById(FamilyTestSupport.id("family_manage_name_layout")).performClick();
        Activity name = boot.settle();
        ((android.widget.EditText) name.findViewById(FamilyTestSupport.id("activity_family_edit_name_edit"))).setText("松柏家族");
        name.findViewById(FamilyTestSupport.id("family_edit_name_ok")).performClick();
        boot.runUntil(() -> "松柏家族".equals(FamilyTestSupport.family(gid).get("name")));
        assertEquals("松柏家族", FamilyTestSupport.family(gid).get("name"));
        manage.findViewById(FamilyTestSupport.id("family_manage_notice_layout")).performClick();
        Activity notice = boot.settle();
        ((android.widget.EditText) notice.findViewById(FamilyTestSupport.id("activity_family_edit_notice_edit"))).setText("每晚八点集合");
        notice.findViewById(FamilyTestSupport.id("family_edit_notice_ok")).performClick();
        boot.runUntil(() -> "每晚八点集合".equals(FamilyTestSupport.family(gid).get("notice")));
        assertEquals("每晚八点集合", FamilyTestSupport.family(gid).get("notice"));

        // Join rules: applications need the head's review.
        manage.findViewById(FamilyTestSupport.id("family_manage_auth_layout")).performClick();
        Activity auth = boot.settle();
        auth.findViewById(FamilyTestSupport.id("family_auth_join")).performClick();
        // The join choice is a PopupWindow, not a Dialog, so clickText cannot reach it; its
        // content view comes from the application shadow's latest popup.
        View popup = org.robolectric.Shadows.shadowOf(boot.app()).getLatestPopupWindow().getContentView();
        boot.runUntil(() -> AppBoot.seen(popup.findViewById(FamilyTestSupport.id("dialog_family_auth_choice_confirm"))));
        popup.findViewById(FamilyTestSupport.id("dialog_family_auth_choice_audit")).performClick();
        popup.findViewById(FamilyTestSupport.id("dialog_family_auth_choice_confirm")).performClick();
        // The permission map is read once, before the wait, and only its join_check entry is read
        // again on each poll until its state is 1.
        java.util.Map<String, Object> rules = (java.util.Map<String, Object>) FamilyTestSupport.family(gid).get("permission");
        boot.runUntil(() -> rules != null && Integer.valueOf(1).equals(((java.util.Map<String, Object>) rules.get("join_check")).get("state")));

        // Do not disturb: switching the family's messages off mutes its session.
        manage.findViewById(FamilyTestSupport.id("family_manage_msg_notify_switch")).performClick();
        // The session id is 'team' followed by the gid, the same form openFamilyEdit is given in
        // memberQuitsFamily.
        assertTrue("the session is muted", CoreServices.getCoreService().getFamilyService().isRelated(FamilyTestSupport.me(), "team" + gid));

        // Another phone applies; back on the home, 进入群聊: the chat's applications entry shows, and the head agrees.
        FamilyTestSupport.otherPhonePosts("/group/memberApply/applyAddGroup", "uid=400400&gid=" + gid);
        // The other phone's application is already in the backend; backing out of manage returns
        // to the home held from before, whose chat button opens the chat with the applications
        // entry.
        manage.onBackPressed();
        home.findViewById(FamilyTestSupport.id("family_home_chat_self")).performClick();
        Activity again = boot.settle();
        View entry = again.findViewById(FamilyTestSupport.id("family_layer_join_apply"));
        assertTrue("the chat shows the applications entry", entry != null && entry.isShown());
        entry.performClick();
        Activity applies = boot.settle();
        View row = rowOf(applies.getWindow().getDecorView(), "用户400400");
        assertNotNull("the application is listed: " + boot.texts(), row);
        row.findViewById(FamilyTestSupport.id("item_family_application_agree")).performClick();
        boot.runUntil(() -> FamilyTestSupport.part(gid, "members").containsKey("400400"));
        assertTrue("the applicant is a member", FamilyTestSupport.part(gid, "members").containsKey("400400"));

        // Disband, confirmed: from the home's edit again.
        applies.onBackPressed();
        // Back out of the applications list and the chat to the same home, whose edit reopens
        // manage.
        again.findViewById(FamilyTestSupport.id("family_chat_back")).performClick();
        home.findViewById(FamilyTestSupport.id("family_home_edit")).performClick();
        Activity manageAgain = boot.settle();
        manageAgain.findViewById(FamilyTestSupport.id("family_manage_disband_layout")).performClick();
        // The disband confirm is clicked by text, then the test waits for manage to finish before
        // checking the backend.
        boot.runUntil(() -> clickText("确定"));
        boot.runUntil(manageAgain::isFinishing);
        assertEquals("the backend dropped the family", null, FamilyTestSupport.family(gid));
        assertTrue("the manage screen closes", manageAgain.isFinishing());
    }

    @Test
    public void memberInvitesRecentChatFriend() {
        AppBoot boot = new AppBoot();
        String gid = FamilyTestSupport.headOfNewFamily(boot, "邀友家族");
        // A friend wrote to me: a recent chat of the last week.
        com.netease.nimlib.sdk.msg.model.IMMessage hello = com.netease.nimlib.sdk.msg.MessageBuilder.createTextMessage(
                "500500", com.netease.nimlib.sdk.msg.constant.SessionTypeEnum.P2P, "在吗");
        hello.setFromAccount("500500");
        // Received into the local IM as a P2P text from 500500, which gives the invite screen the
        // single recent chat the count check expects.
        com.netease.nimlib.local.LocalIm.get().receive(hello);

        CoreServices.getCoreService().getFamilyService().openFamilyInvite();
        Activity invite = boot.settle();
        assertEquals(FamilyInviteActivity.class, invite.getClass());
        androidx.recyclerview.widget.RecyclerView list = FamilyTestSupport.firstList(invite.getWindow().getDecorView());
        assertNotNull("the recent chats are listed", list);
        assertEquals(1, list.getChildCount());
        // Tapping the only row sends the invite, which the wait finds among the server's
        // family_invites records.
        list.getChildAt(0).performClick();
        boot.runUntil(() -> invited("500500"));
        assertTrue("the backend sent the invite", invited("500500"));
    }

    /**
     * Scans every recorded family invite and is true if any went to touid from the current user;
     * repeated matches still give true.
     */
    @SuppressWarnings("unchecked")
    private static boolean invited(String touid) {
        boolean invited = false;
        for (Object o : LocalServer.list("family_invites")) {
            java.util.Map<String, Object> i = (java.util.Map<String, Object>) o;
            invited |= touid.equals(i.get("touid")) && FamilyTestSupport.me().equals(i.get("from"));
        }
        return invited;
    }

    @Test
    public void memberQuitsFamily() {
        AppBoot boot = new AppBoot();
        String uid = FamilyTestSupport.signInAsGuest(boot);
        // The family is headed by another user and the guest joins it, so the manage screen is
        // seen as a plain member's.
        String gid = FamilyRoutes.createFamily("616161", "远山家族", "");
        FamilyRoutes.joinFamily(gid, uid);

        CoreServices.getCoreService().getFamilyService().openFamilyEdit(gid, "team" + gid);
        Activity manage = boot.settle();
        assertFalse("a member can't disband", manage.findViewById(FamilyTestSupport.id("family_manage_disband_layout")).isShown());
        manage.findViewById(FamilyTestSupport.id("family_manage_exit_layout")).performClick();
        boot.runUntil(() -> clickText("确定"));
        boot.runUntil(manage::isFinishing);
        assertFalse("the backend let me go", FamilyTestSupport.part(gid, "members").containsKey(uid));
        assertTrue("the manage screen closes", manage.isFinishing());
    }

    /** The list row (a RecyclerView child) that shows the text, or null. */
    private static View rowOf(View v, String text) {
        // Within a RecyclerView only its direct children count as rows: the first child holding
        // the text in a visible view is returned, else null for this list.
        if (v instanceof androidx.recyclerview.widget.RecyclerView) {
            ViewGroup list = (ViewGroup) v;
            for (int i = 0; i < list.getChildCount(); i++) {
                if (find(list.getChildAt(i), text) != null) return list.getChildAt(i);
            }
            return null;
        }
        // Other containers are searched child by child, returning the first row found in any list
        // beneath; a plain view gives null.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View r = rowOf(((ViewGroup) v).getChildAt(i), text);
                if (r != null) return r;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a view whose text equals the string exactly; a view that is not
     * VISIBLE cuts off its whole subtree, and the first match in child order wins.
     */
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
        // Dialogs are tried from the end of the shown list, so the newest dialog's text wins over
        // the same text in one beneath.
        for (int d = dialogs.size() - 1; d >= 0; d--) {
            View t = find(dialogs.get(d).getWindow().getDecorView(), text);
            if (t == null) continue;
            View v = t;
            // Climbs to the nearest ancestor with a click listener so a label inside a clickable
            // layout triggers it; with none, the text view itself is clicked.
            while (v != null && !v.hasOnClickListeners()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            // Returning false, instead of trying an older dialog, keeps runUntil waiting for this
            // one to be drawn.
            if (!AppBoot.seen(v != null ? v : t)) return false; // not drawn yet
            (v != null ? v : t).performClick();
            return true;
        }
        // No shown dialog holds the text yet.
        return false;
    }
}
