/*
 * Robolectric tests of the family chat's red bag, chest and gold box, run against the in-process
 * LocalServer backend. Each test signs in as a guest, creates a family through FamilyRoutes and
 * seeds coins into LocalServer.state. It then opens the chat with chatOf, taps the toolbar and the
 * dialogs it finds with shown, and checks the requests LocalServer recorded. Chat rows are reached
 * through lastRow, and other members act by posting straight to the backend. The backend is
 * started once per class, and every wallet and family lives in the shared LocalServer.state map.
 */
package com.mt.family;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.start.AppBoot;
import com.mt.voice.room.VoiceRoomHostTest;
import com.mt.family.activity.FamilyBoxResultActivity;
import com.mt.family.activity.FamilyMessageActivity;
import com.mt.family.activity.FamilyTestSupport;
import com.mt.family.dialog.FamilyRedBagDialog;
import app.family.dialog.FamilyBoxDialog;
import app.family.dialog.GoldBoxDialog;
import app.family.dialog.GoldBoxSuccessDialog;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import localserver.FamilyRoutes;
import localserver.LocalServer;

/**
 * Handing out a red bag in the family chat: the red-bag item of the chat's toolbar opens the
 * dialog; coins, shares and a greeting are sent for the family, paid from the wallet.
 */
@RunWith(RobolectricTestRunner.class)
public class FamilyRedBagTest {

    /**
     * Runs once before any test, since every test relies on the local backend to answer the app's
     * requests and record them.
     */
    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /**
     * Replaces the uid's wallet in the shared "wallets" map of LocalServer.state, creating that
     * map on first use; the cast is unchecked because the state map holds plain objects.
     */
    @SuppressWarnings("unchecked")
    private static void walletHolds(String uid, int coins) {
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state
                .computeIfAbsent("wallets", k -> new ConcurrentHashMap<String, Map<String, Object>>());
        // A fresh map on each call drops any earlier balance of that uid rather than adding to it,
        // and bean and gold start at zero so only coins are set.
        Map<String, Object> wallet = new ConcurrentHashMap<>();
        wallet.put("coin", coins);
        wallet.put("bean", 0);
        wallet.put("gold", 0);
        wallets.put(uid, wallet);
    }

    /** The showing dialog of that class, or null. */
    private static Dialog shown(Class<?> cls) {
        // Keeps the last match in the order shownDialogs lists them, so with two dialogs of the
        // class the later-listed one wins; null when none matches.
        Dialog found = null;
        for (Dialog d : AppBoot.shownDialogs()) {
            if (cls.isInstance(d)) found = d;
        }
        return found;
    }

    /** Scrolls the chat to its end until a row holding the text shows; that row's tappable view. */
    private static android.view.View lastRow(AppBoot boot, Activity chat, String text) {
        // The chat list is a refresh layout wrapping a RecyclerView; only bound rows carry text,
        // so the search has to go through that RecyclerView.
        androidx.recyclerview.widget.RecyclerView rows = ((com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout) chat.findViewById(R.id.family_chat_list)).getRecyclerView();
        // Scrolls to the last item on every poll because new rows may arrive while waiting, which
        // moves the end of the list.
        boot.runUntil(() -> {
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);
            return FamilyTestSupport.viewWithText(rows, text) != null;
        });
        android.view.View row = FamilyTestSupport.viewWithText(rows, text);
        assertNotNull("a row of the chat holds " + text, row);
        while (!row.hasOnClickListeners()) row = (android.view.View) row.getParent();
        return row;
    }

    /** The family's chat, opened as its row in the message list opens it. */
    private static Activity chatOf(AppBoot boot, String gid) {
        // The session id is "team" followed by the family id, the same form the sent messages are
        // checked against.
        Intent intent = new Intent(boot.app(), FamilyMessageActivity.class)
                .putExtra("sessionId", "team" + gid)
                .putExtra("familyId", gid);
        // setup() drives the activity through create, start and resume, and runFor then lets its
        // first backend calls finish.
        Activity chat = Robolectric.buildActivity(FamilyMessageActivity.class, intent).setup().get();
        boot.runFor(java.time.Duration.ofSeconds(2));
        return chat;
    }

    @Test
    public void redBagFromTheChatToolbarIsSentForTheFamily() throws Exception {
        FamilyTestSupport.routeFromThisApp();
        AppBoot boot = new AppBoot();
        assertNotNull("signed in as a guest", boot.signInAsGuest());
        String me = String.valueOf(AppConfig.getInstance().getUid());
        String gid = FamilyRoutes.createFamily(me, "星光家族", "");
        // 100 coins covers the 31-coin bag sent below.
        walletHolds(me, 100);
        Activity chat = chatOf(boot, gid);

        ViewGroup toolbar = chat.findViewById(R.id.family_message_ext_layout);
        // Child 1 of the toolbar is the red-bag item; the chest test uses child 0.
        toolbar.getChildAt(1).performClick();
        Dialog dialog = shown(FamilyRedBagDialog.class);
        assertNotNull("the red-bag dialog opens", dialog);
        ((EditText) dialog.findViewById(R.id.dialog_family_red_bag_coins)).setText("31");
        ((EditText) dialog.findViewById(R.id.dialog_family_red_bag_num)).setText("3");
        ((EditText) dialog.findViewById(R.id.dialog_family_red_bag_content)).setText("大家辛苦了");
        // Waits until the send button is actually seen, so the click lands on a laid-out view.
        boot.runUntil(() -> AppBoot.seen(dialog.findViewById(R.id.dialog_family_red_bag_send)));
        dialog.findViewById(R.id.dialog_family_red_bag_send).performClick();
        // The dialog closes only once sending is done, so the request is already recorded when the
        // assertions run.
        boot.runUntil(() -> !dialog.isShowing());

        // lastRequest returns the most recent request to that path.
        LocalServer.Request sent = LocalServer.lastRequest("/group/redbag/sendRedBag");
        assertNotNull("the red bag was sent", sent);
        assertEquals(gid, sent.param("gid"));
        assertEquals("31", sent.param("coin"));
        assertEquals("3", sent.param("num"));
        assertEquals("大家辛苦了", sent.param("msg"));
        assertTrue("the dialog closes once sent", !dialog.isShowing());

        // The red bag's row in the chat (scrolled to): a tap checks it, the dialog opens it, the
        // share is claimed and its detail page opens.
        lastRow(boot, chat, "大家辛苦了").performClick();
        // The tap on the row first checks the bag with the backend, so the open dialog shows up
        // asynchronously.
        boot.runUntil(() -> shown(app.family.dialog.RedBagDialog.class) != null);
        Dialog open = shown(app.family.dialog.RedBagDialog.class);
        assertNotNull("the red bag opens", open);
        boot.runUntil(() -> AppBoot.seen(open.findViewById(R.id.dialog_family_red_bag_open)));
        open.findViewById(R.id.dialog_family_red_bag_open).performClick();
        Intent detail = boot.runUntilStarted();
        assertNotNull("the claim was sent", LocalServer.lastRequest("/group/redbag/snatchRedBag"));
        assertNotNull("the detail page opens", detail);
        assertEquals(com.mt.family.activity.FamilyRedBagResultActivity.class.getName(), detail.getComponent().getClassName());

        // Two more members claim the rest (10 coins each); the detail page marks my 11 coins 手气最佳.
        String bagId = LocalServer.lastRequest("/group/redbag/snatchRedBag").param("redbag_id");
        for (String uid : new String[]{"300331", "300332"}) {
            FamilyRoutes.joinFamily(gid, uid);
            com.mt.voice.room.VoiceRoomJoinTest.backend("/group/redbag/snatchRedBag", "uid=" + uid + "&token=t&redbag_id=" + bagId);
        }
        // Builds the detail page from the captured intent, after the other claims, so it loads all
        // three shares.
        Activity result = Robolectric.buildActivity(com.mt.family.activity.FamilyRedBagResultActivity.class, detail).setup().get();
        ViewGroup rows = result.findViewById(R.id.family_red_bag_send_recyclerview);
        // Waits for three rows and for the third to be seen, so every row is bound before its tag
        // is checked.
        boot.runUntil(() -> rows.getChildCount() == 3 && AppBoot.seen(rows.getChildAt(2)));
        // Row 0 is my 11-coin share, the largest, so only its tag should be seen at full size.
        android.view.View best = rows.getChildAt(0).findViewById(R.id.item_family_red_bag_big_tag);
        assertTrue("my share is the best", AppBoot.seenAtSize(best));
        assertTrue("the others' are not", !rows.getChildAt(1).findViewById(R.id.item_family_red_bag_big_tag).isShown());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void chestFromTheToolbarIsGrabbedAndGoldBoxCarved() throws Exception {
        FamilyTestSupport.routeFromThisApp();
        AppBoot boot = new AppBoot();
        assertNotNull("signed in as a guest", boot.signInAsGuest());
        String me = String.valueOf(AppConfig.getInstance().getUid());
        String gid = FamilyRoutes.createFamily(me, "宝藏家族", "");
        // A large balance so that any chest the dialog lists can be paid for.
        walletHolds(me, 10000);
        Activity chat = chatOf(boot, gid);

        // The chest item of the toolbar: the first chest it lists, opened at once.
        ((ViewGroup) chat.findViewById(R.id.family_message_ext_layout)).getChildAt(0).performClick();
        // Waits for the dialog and for its list to load, shown by 青铜宝箱 appearing in it.
        boot.runUntil(() -> shown(FamilyBoxDialog.class) != null
                && FamilyTestSupport.viewWithText(shown(FamilyBoxDialog.class).getWindow().getDecorView(), "青铜宝箱") != null);
        Dialog box = shown(FamilyBoxDialog.class);
        assertNotNull("the chest dialog opens", box);
        // 黄金宝箱 is sold at a discount: its row shows 优惠, 青铜宝箱's does not.
        androidx.recyclerview.widget.RecyclerView chests = box.findViewById(R.id.dialog_family_box_recyclerview);
        // Yields null while the row at that position has no bound holder, which the waits below
        // rely on.
        java.util.function.IntFunction<android.view.View> discount = i -> chests.findViewHolderForAdapterPosition(i) == null ? null
                : chests.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.item_family_box_details_discount);
        boot.runUntil(() -> discount.apply(0) != null);
        assertTrue("青铜宝箱 is at full price", !discount.apply(0).isShown());
        // Row 1 may not be bound until scrolled to, so its discount view is missing before this.
        chests.scrollToPosition(1);
        boot.runUntil(() -> AppBoot.seen(discount.apply(1)));
        assertTrue("黄金宝箱 shows 优惠", AppBoot.seenAtSize(discount.apply(1)));
        boot.runUntil(() -> AppBoot.seen(box.findViewById(R.id.dialog_family_box_grab_after)));
        // Taps grab-after, then send, in that order, before the dialog is expected to close.
        box.findViewById(R.id.dialog_family_box_grab_after).performClick();
        box.findViewById(R.id.dialog_family_box_send).performClick();
        boot.runUntil(() -> !box.isShowing());
        LocalServer.Request sent = LocalServer.lastRequest("/group/chest/sendChest");
        assertNotNull("the chest was sent", sent);
        assertEquals(gid, sent.param("gid"));
        assertTrue("the dialog closes once sent", !box.isShowing());

        // The chest shows over the chat; a tap grabs a gift from it.
        // The box message reaches the chat off the main thread; the tap is bound once it has.
        android.view.View layerBox = chat.findViewById(R.id.family_layer_box_layout);
        // The chest message is delivered off the main thread, so the click listener appears later;
        // clicking before it is bound would do nothing.
        boot.runUntil(() -> layerBox.hasOnClickListeners() && AppBoot.seen(layerBox));
        layerBox.performClick();
        // Checks the backend's state, not the screen: true once any chest in family_chests has an
        // award whose uid is mine; toArray takes a snapshot of each list before iterating.
        java.util.function.BooleanSupplier won = () -> {
            for (Map<String, Object> chest : ((Map<String, Map<String, Object>>) LocalServer.state.get("family_chests")).values()) {
                for (Object a : ((java.util.List<Map<String, Object>>) chest.get("awards")).toArray()) {
                    if (a != null && me.equals(((Map<String, Object>) a).get("uid"))) return true;
                }
            }
            return false;
        };
        boot.runUntil(won);
        assertNotNull("the grab was sent", LocalServer.lastRequest("/group/chest/snatchChest"));
        assertTrue("the backend gave me a gift", won.getAsBoolean());

        // The chest's row in the chat (scrolled to): a tap checks it, claimed already; a second
        // tap opens its result page.
        lastRow(boot, chat, "送出了").performClick();
        android.view.View list = chat.findViewById(R.id.family_chat_list);
        boot.runUntil(() -> FamilyTestSupport.viewWithText(list, "已领取") != null);
        lastRow(boot, chat, "送出了").performClick();
        Intent next = boot.runUntilStarted();
        assertNotNull("the result page opens", next);
        Activity result = Robolectric.buildActivity(FamilyBoxResultActivity.class, next).setup().get();
        // The result page counts claims as "已领取1/" followed by the total; one grab so far gives 1.
        boot.runUntil(() -> FamilyTestSupport.viewWithText(result.getWindow().getDecorView(), "已领取1/") != null);
        assertNotNull(FamilyTestSupport.viewWithText(result.getWindow().getDecorView(), "已领取1/"));

        // The family's gold box: carved from its dialog.
        chat.findViewById(R.id.family_layer_gold_box_layout).performClick();
        // Its button carves once the box's state has come.
        boot.runUntil(() -> shown(GoldBoxDialog.class) != null
                && shown(GoldBoxDialog.class).findViewById(R.id.dialog_gold_box_btn).hasOnClickListeners()
                && AppBoot.seen(shown(GoldBoxDialog.class).findViewById(R.id.dialog_gold_box_btn)));
        Dialog gold = shown(GoldBoxDialog.class);
        assertNotNull("the gold box opens", gold);
        gold.findViewById(R.id.dialog_gold_box_btn).performClick();
        boot.runUntil(() -> shown(GoldBoxSuccessDialog.class) != null);
        assertNotNull("the carve was sent", LocalServer.lastRequest("/group/smallVault/carveSmallVault"));
        assertNotNull("my share is shown", shown(GoldBoxSuccessDialog.class));
        // Opened again, the box's notices tell of today's carve.
        shown(GoldBoxSuccessDialog.class).findViewById(R.id.dialog_family_gold_box_result_btn).performClick();
        // runFor advances the test scheduler, but the throttle reads wall-clock time, so a real
        // sleep past 500 ms is still needed before the box is tapped again.
        boot.runFor(java.time.Duration.ofSeconds(1));
        Thread.sleep(600); // the app's Throttle drops taps within 500 ms of wall-clock time
        chat.findViewById(R.id.family_layer_gold_box_layout).performClick();
        java.util.function.Supplier<android.view.View> notice = () -> shown(GoldBoxDialog.class) == null ? null
                : FamilyTestSupport.viewWithText(shown(GoldBoxDialog.class).getWindow().getDecorView(), "瓜分了");
        // Waits until the reopened dialog shows a 瓜分了 line at full size, meaning the carve has
        // reached its notices.
        boot.runUntil(() -> AppBoot.seenAtSize(notice.get()));
        assertTrue("the gold box shows a notice line", AppBoot.seenAtSize(notice.get()));
    }

    @Test
    public void chestClaimedFromItsChatRowReadsClaimed() throws Exception {
        FamilyTestSupport.routeFromThisApp();
        AppBoot boot = new AppBoot();
        assertNotNull("signed in as a guest", boot.signInAsGuest());
        String me = String.valueOf(AppConfig.getInstance().getUid());
        // No wallet is seeded for me here; the chest is paid for by the other member.
        String gid = FamilyRoutes.createFamily(me, "开箱家族", "");
        Activity chat = chatOf(boot, gid);

        // Another member sends a bronze chest that opens at once; a tap on her row claims it.
        FamilyRoutes.joinFamily(gid, "300341");
        // The other member pays for the chest, so her wallet is seeded before she sends it.
        walletHolds("300341", 1000);
        // Posts as member 300341 directly to the backend; type 1 is the bronze chest and
        // start_type 1 opens it at once, as the comment above states.
        com.mt.voice.room.VoiceRoomJoinTest.backend("/group/chest/sendChest", "uid=300341&token=t&gid=" + gid + "&type=1&start_type=1");
        LocalServer.Request before = LocalServer.lastRequest("/group/chest/snatchChest");
        lastRow(boot, chat, "送出了").performClick();
        // The claim's result dialog shows only after the backend answers the claim sent by the
        // tap.
        boot.runUntil(() -> shown(app.family.dialog.BoxResultDialog.class) != null);
        assertTrue("the claim was sent", LocalServer.lastRequest("/group/chest/snatchChest") != before);
        android.view.View list = chat.findViewById(R.id.family_chat_list);
        // The row's label changes after the claim, so this waits for 已领取 to be drawn in the list.
        boot.runUntil(() -> FamilyTestSupport.viewWithText(list, "已领取") != null);
        assertNotNull("the claimed chest's row reads 已领取", FamilyTestSupport.viewWithText(list, "已领取"));
    }
}
