/*
 * Drives wallet-related screens under Robolectric against the local server. Tests set balances,
 * lists and tasks by editing LocalServer.state and then check LocalServer's logged requests. The
 * pay-screen tests start from openPay, which waits for a newly logged wallet request and a bound
 * product list. They find views by walking the whole window for an id name, because the pager
 * pages repeat ids. The IM-driven tests sign in as a guest and feed custom messages from account
 * 911 through LocalIm, then wait until the latest dialog holds a given view. Tests that add to
 * shared server lists remove them in finally, so later tests see the default data.
 */
package com.beltetix.quyouchat.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.beltetix.quyouchat.pay.activity.QycPayActivity;
import com.netease.nimlib.local.LocalIm;
import com.netease.nimlib.sdk.msg.MessageBuilder;
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum;
import com.netease.nimlib.sdk.msg.model.IMMessage;
import com.beltetix.quyouchat.start.AppBoot;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import localserver.LocalServer;

/**
 * The wallet jobs of the me part against the backend stand-in: buying coins on the pay screen
 * (the pay host is not rebuilt, so the purchase is never paid and the balance stays as it was);
 * the red bag of a done newbie task, and the red-bag rain, as the official account's IM notices
 * bring them.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    /** Runs the app until [done] holds. */
    private static void settle(java.util.function.BooleanSupplier done) {
        new AppBoot().runUntil(done);
    }

    /** Opens the pay screen and lets it load the wallet and the products. */
    private static QycPayActivity openPay() {
        // Captured before the screen exists so the wait can spot a new request by reference; if
        // nothing was logged yet, this is null and any wallet request counts.
        LocalServer.Request asked = LocalServer.lastRequest("/user/wallet");
        QycPayActivity pay = Robolectric.buildActivity(QycPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QycPayActivity.class)).setup().get();
        // Waits on both conditions because the wallet reply and the product binding arrive
        // separately, and waiting on one alone could leave the other stale or empty.
        settle(() -> LocalServer.lastRequest("/user/wallet") != asked && products(pay) != null && products(pay).getAdapter().getItemCount() > 0);
        return pay;
    }

    /** The pay screen's product list, once it has one. */
    private static RecyclerView products(Activity pay) {
        // Among the views with this id, the last one that has an adapter wins; placeholder copies
        // without one are skipped. Returns null until a list is bound, which openPay's wait allows
        // for through its null check.
        RecyclerView products = null;
        for (View v : views(pay, "pay_recyclerview")) {
            if (((RecyclerView) v).getAdapter() != null) products = (RecyclerView) v;
        }
        return products;
    }

    /** The views of that id on screen (the placeholder layouts repeat ids across the pager pages). */
    private static List<View> views(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", PKG);
        List<View> out = new ArrayList<>();
        // Starts from the decor view so views on every attached pager page are found, parents
        // before their children.
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    /**
     * Returns one string per balance view because several pages show the balance; tests check
     * containment rather than one view.
     */
    private static List<String> coinsShown(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View v : views(activity, "pay_my_energy_num")) out.add(((TextView) v).getText().toString());
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unpaidRechargeLeavesTheBalanceAsItWas() {
        QycPayActivity pay = openPay();
        // Read again after openPay; the uid sent with this request picks this user's entry in the
        // server's wallets map.
        LocalServer.Request asked = LocalServer.lastRequest("/user/wallet");
        assertNotNull("the wallet was asked for", asked);
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state.get("wallets");
        Map<String, Object> wallet = wallets.get(asked.param("uid", ""));
        // Sets the coins on the server and then refetches, so seeing 120 on screen proves the
        // value came from the wallet reply.
        wallet.put("coin", 120);
        pay.refreshWallet();
        settle(() -> coinsShown(pay).contains("120"));
        assertTrue(coinsShown(pay).toString(), coinsShown(pay).contains("120"));

        RecyclerView products = products(pay);
        assertNotNull("products listed", products);
        assertTrue("products listed", products.getAdapter().getItemCount() >= 3);
        // Kept so the wait below can tell a new order request from the old one by reference.
        LocalServer.Request before = LocalServer.lastRequest("/pay/createOrder");
        // Taps the second product row, index 1, which the next assertions expect to be coin_30.
        AppBoot.drawn(products.getChildAt(1)).performClick();
        settle(() -> LocalServer.lastRequest("/pay/createOrder") != before);

        LocalServer.Request order = LocalServer.lastRequest("/pay/createOrder");
        assertNotNull("the order was placed", order);
        assertEquals("coin_30", order.param("product_id"));
        List<Map<String, Object>> orders = LocalServer.list("orders");
        // The newest order is the last one in the server's list; it stays unpaid because nothing
        // in the test completes a payment.
        assertEquals("unpaid", orders.get(orders.size() - 1).get("status"));
        assertFalse("never reported paid", "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        // The balance must be unchanged on the server as well as on screen.
        assertEquals(120, ((Number) wallet.get("coin")).intValue());
        assertTrue(coinsShown(pay).toString(), coinsShown(pay).contains("120"));
        assertFalse(coinsShown(pay).toString(), coinsShown(pay).contains("420"));
    }

    /** The view of that id in the pay mode row [i] of the recharge page, once laid out. */
    private static View modeRow(Activity pay, int i, String idName) {
        // Uses the first pay-mode list found and idles the main looper for 100 ms so its rows are
        // bound; getChildAt returns null if row i is not laid out.
        RecyclerView modes = (RecyclerView) views(pay, "pay_mode_recyclerview").get(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a frame: the list binds its rows
        return modes.getChildAt(i).findViewById(pay.getResources().getIdentifier(idName, "id", PKG));
    }

    @Test
    public void pickedPayModeShowsItsMarkAndATapMovesIt() {
        QycPayActivity pay = openPay();
        View mark = AppBoot.drawn(modeRow(pay, 0, "item_pay_mode_select"));
        assertTrue("the picked mode shows 已选", AppBoot.seenAtSize(mark));
        assertFalse("the other shows none", modeRow(pay, 1, "item_pay_mode_select").isShown());
        // The tap goes one level above the view named item_pay_mode_parent, which the test expects
        // to handle clicks for the row.
        AppBoot.drawn((View) modeRow(pay, 1, "item_pay_mode_parent").getParent()).performClick();
        settle(() -> AppBoot.seen(modeRow(pay, 1, "item_pay_mode_select")));
        assertTrue("the tapped mode takes the mark", AppBoot.seen(modeRow(pay, 1, "item_pay_mode_select")));
        assertFalse(modeRow(pay, 0, "item_pay_mode_select").isShown());
    }

    @Test
    public void payBannerShowsAndOpensItsLink() {
        // Adds one banner with an empty image URL that links to the user page of uid 1001; finally
        // removes the list so other tests see no banners.
        LocalServer.list("pay_banners").add(LocalServer.map("img", "", "uri_type", "userinfo", "uri_url", "1001"));
        try {
            QycPayActivity pay = openPay();
            settle(() -> !views(pay, "view_banner_normal_iv_layout").isEmpty());
            View banner = null;
            // The last banner that counts as seen wins, since the banner view can appear on more
            // than one page.
            for (View v : views(pay, "view_banner_normal_iv_layout")) if (AppBoot.seen(AppBoot.drawn(v))) banner = v;
            // Requires a height of at least 8 dp, so a banner with no picture must not collapse:
            // at a density of 2.0 that means 16 px.
            assertTrue("the banner shows with no picture", banner != null && banner.getHeight() >= 8 * pay.getResources().getDisplayMetrics().density);
            banner.performClick();
            // getNextStartedActivity takes the intent off the shadow's queue, so each call sees
            // the next started activity only once.
            Intent opened = shadowOf(pay).getNextStartedActivity();
            assertEquals("com.common.diff.activity.UserInfoActivity", opened.getComponent().getClassName());
            assertEquals("1001", opened.getStringExtra("touid"));
        } finally {
            LocalServer.state.remove("pay_banners");
        }
    }

    @Test
    public void giftPackageDetailsOpenFromItsCard() {
        // Adds one gift package with two detail entries; the details dialog is expected to show
        // their info lines in this order.
        LocalServer.list("pkgs").add(LocalServer.map("id", 5, "title", "新人礼包", "subtitle", "限时", "bgcolor", "", "paycoin", 6, "countdown", 0,
                "detail", java.util.Arrays.asList(LocalServer.map("pic", "", "info", "金币x60"), LocalServer.map("pic", "", "info", "玫瑰x1"))));
        try {
            QycPayActivity pay = openPay();
            ((androidx.viewpager.widget.ViewPager) pay.findViewById(pay.getResources().getIdentifier("pay_content_viewpager", "id", PKG))).setCurrentItem(1, false);   // a swipe to 礼包
            settle(() -> !views(pay, "recharge_gift_pkg_item_tips").isEmpty());
            AppBoot.drawn(views(pay, "recharge_gift_pkg_item_tips").get(0)).performClick();
            android.app.Dialog details = org.robolectric.shadows.ShadowDialog.getLatestDialog();
            assertTrue("the package's details show", details instanceof com.beltetix.quyouchat.pay.view.PayConfirmDialog && details.isShowing());
            // The dialog joins the details' info strings with newlines, in list order.
            assertEquals("金币x60\n玫瑰x1", ((TextView) details.findViewById(pay.getResources().getIdentifier("pay_confirm_content", "id", PKG))).getText().toString());
        } finally {
            LocalServer.state.remove("pkgs");
        }
    }

    /** Signs in as a guest from the login chooser and goes home (IM signs in too: the official account's notices arrive). */
    private static AppBoot signIn() {
        AppBoot boot = new AppBoot();
        boot.guestHome();
        return boot;
    }

    /** An incoming notice of the official account (session 911) with a system-tips attachment of the given JSON. */
    private static void notice(String json) {
        // The attachment's serializer returns the given JSON unchanged, and the sender is set to
        // 911 as well, so the app treats the message as coming from the official account.
        IMMessage m = MessageBuilder.createCustomMessage("911", SessionTypeEnum.P2P, send -> json);
        m.setFromAccount("911");
        LocalIm.get().receive(m);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void doneNewbieTaskOpensARedBagOfCoins() throws InterruptedException {
        AppBoot boot = signIn();
        // The guest's uid is read after sign-in; it keys both the task map and the wallets map
        // below.
        String me = String.valueOf(com.beltetix.quyouchat.app2.AppConfig.getInstance().getUid());
        // the backend counts the task done (its red bag waits) and tells the app over IM
        ((Map<String, Object>) LocalServer.state.computeIfAbsent("tasks", k -> new java.util.concurrent.ConcurrentHashMap<String, Object>()))
                .put(me, new java.util.concurrent.ConcurrentHashMap<>(Map.of("10103", 1)));
        // A type 415 notice for task 10103; the server already marks that task as 1 for this user,
        // which the award request below depends on.
        notice("{\"type\":415,\"data\":{\"taskid\":10103,\"task_tips\":\"完善资料奖励\",\"status\":1}}");
        boot.runUntil(() -> latestDialogHas("dialog_task_reward_tips"));
        android.app.Dialog reward = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the reward red bag pops up", reward);
        assertEquals("完善资料奖励", ((TextView) reward.findViewById(reward.getContext().getResources().getIdentifier("dialog_task_reward_tips", "id", PKG))).getText().toString());
        Thread.sleep(900); // quick taps are turned away
        AppBoot.drawn(reward.findViewById(reward.getContext().getResources().getIdentifier("dialog_task_reward_open", "id", PKG))).performClick();
        TextView won = reward.findViewById(reward.getContext().getResources().getIdentifier("dialog_task_reward_open_reward", "id", PKG));
        // The reward text turns to +10 once the award reply is handled, so the test waits on that
        // text rather than on the request.
        boot.runUntil(() -> "+10".equals(won.getText().toString()));
        LocalServer.Request award = LocalServer.lastRequest("/task/redEnvelopeAward");
        assertNotNull("the award was asked for", award);
        assertEquals("10103", award.param("taskid"));
        assertEquals("+10", ((TextView) reward.findViewById(reward.getContext().getResources().getIdentifier("dialog_task_reward_open_reward", "id", PKG))).getText().toString());
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state.get("wallets");
        // Expects the new guest's coin count to equal the award alone.
        assertEquals(10, ((Number) wallets.get(me).get("coin")).intValue());
    }

    @Test
    public void redBagRainNoticeShowsWhatWasWon() throws InterruptedException {
        // The awards are escaped twice over because grabRain puts them inside a JSON string that
        // is itself a value inside the notice's JSON.
        android.app.Dialog result = grabRain("{\\\"icon\\\":\\\"\\\",\\\"content\\\":\\\"金币x20\\\"}");
        assertEquals("金币x20", text(result, "dialog_red_bag_rain_result_award1_title"));
    }

    @Test
    public void redBagRainOfThreeAwardsShowsTheFirstTwo() throws InterruptedException {
        // Three awards are sent, but the result dialog is checked only for the first two slots.
        android.app.Dialog result = grabRain("{\\\"icon\\\":\\\"\\\",\\\"content\\\":\\\"金币x20\\\"},{\\\"icon\\\":\\\"\\\",\\\"content\\\":\\\"趣豆x5\\\"},{\\\"icon\\\":\\\"\\\",\\\"content\\\":\\\"头像框x1\\\"}");
        assertEquals("金币x20", text(result, "dialog_red_bag_rain_result_award1_title"));
        assertEquals("趣豆x5", text(result, "dialog_red_bag_rain_result_award2_title"));
    }

    /** The red-bag rain notice with these awards pops up; a tap on grab brings the result dialog. */
    private static android.app.Dialog grabRain(String awards) throws InterruptedException {
        AppBoot boot = signIn();
        // A type 422 notice whose data field is a JSON string, so its quotes are escaped inside
        // the outer object and the award list is spliced in between brackets.
        notice("{\"type\":422,\"data\":{\"data\":\"{\\\"title\\\":\\\"恭喜抢到\\\",\\\"content\\\":\\\"红包雨来啦\\\",\\\"bottom_content\\\":\\\"快抢\\\",\\\"award_info\\\":[" + awards + "]}\"}}");
        boot.runUntil(() -> latestDialogHas("dialog_red_bag_rain_title"));
        android.app.Dialog rain = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertNotNull("the red-bag rain pops up", rain);
        assertEquals("红包雨来啦", text(rain, "dialog_red_bag_rain_title"));
        Thread.sleep(900); // quick taps are turned away
        AppBoot.drawn(rain.findViewById(rain.getContext().getResources().getIdentifier("dialog_red_bag_rain_grab", "id", PKG))).performClick();
        boot.runUntil(() -> latestDialogHas("dialog_red_bag_rain_result_award1_title"));
        android.app.Dialog result = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The result must be a new dialog, and the rain dialog must be closed.
        assertTrue("grabbed: the result replaces it", result != rain && !rain.isShowing());
        return result;
    }

    private static String text(android.app.Dialog d, String idName) {
        return ((TextView) d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", PKG))).getText().toString();
    }

    /** True when the latest dialog shown holds a view of that id. */
    private static boolean latestDialogHas(String idName) {
        // Returns false while no dialog has been shown yet, so it can serve as a runUntil
        // condition from the start.
        android.app.Dialog d = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return d != null && d.findViewById(d.getContext().getResources().getIdentifier(idName, "id", PKG)) != null;
    }

    private static List<String> texts(Activity activity, String idName) {
        // Idles the main looper 100 ms first so that lists bind their rows before they are read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));   // a frame: lists bind their rows
        List<String> out = new ArrayList<>();
        for (View v : views(activity, idName)) out.add(((TextView) v).getText().toString());
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void exchangedBeansAreListedInTheWalletRecords() {
        QycPayActivity pay = openPay();
        // The uid of the wallet request picks this user's wallet, whose beans are then set to 50
        // so that exchanging 30 is within the balance.
        String me = LocalServer.lastRequest("/user/wallet").param("uid", "");
        ((Map<String, Map<String, Object>>) LocalServer.state.get("wallets")).get(me).put("bean", 50);
        ((androidx.viewpager.widget.ViewPager) pay.findViewById(pay.getResources().getIdentifier("pay_content_viewpager", "id", PKG))).setCurrentItem(2, false);   // a swipe to 兑换
        // Lets the exchange page be created after the jump before its views are searched.
        shadowOf(Looper.getMainLooper()).idle();
        View convert = null;
        // Several copies of the exchange button exist; the last one with a click listener is used,
        // and the amount field is looked up under that button's parent.
        for (View v : views(pay, "pay_convert_btn")) if (v.hasOnClickListeners()) convert = v;
        ((TextView) ((View) convert.getParent()).findViewById(pay.getResources().getIdentifier("pay_convert_edittext", "id", PKG))).setText("30");
        AppBoot.drawn(convert).performClick();
        settle(() -> "兑换成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // Robolectric does not start activities on its own, so the records screen is built by hand
        // from the intent the tap produced.
        AppBoot.drawn(views(pay, "top_right_text").get(0)).performClick();
        Intent open = shadowOf(pay).getNextStartedActivity();
        Activity records = Robolectric.buildActivity(com.beltetix.quyouchat.my.activity.QycAllDetailActivity.class, open).setup().get();
        // Waits for the bean debit row, then checks the matching coin credit and the exchange
        // label too.
        settle(() -> texts(records, "all_detail_item_value").contains("-30趣豆"));
        List<String> values = texts(records, "all_detail_item_value");
        assertTrue(values.toString(), values.contains("+30金币") && values.contains("-30趣豆"));
        assertTrue(texts(records, "all_detail_item_msg").contains("趣豆兑换金币"));
    }

    @Test
    public void dressUpIsForNoblesAndANobleIsNotBoughtUnpaid() {
        AppBoot boot = signIn();
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(boot.current()), "noble_dress_up", null);
        Activity dress = boot.settle();
        List<String> bubbles = texts(dress, "item_noble_chat_bubble_name");
        assertEquals("the backend's bubbles", java.util.Arrays.asList("气泡1", "气泡2", "气泡3"), bubbles);
        // Taps the second bubble, which needs a nobility the guest lacks, so the offer dialog is
        // expected.
        AppBoot.drawn(((RecyclerView) views(dress, "activity_noble_dress_up_recyclerview").get(0)).getChildAt(1)).performClick();
        boot.runUntil(() -> boot.texts().contains("开通贵族后才可使用"));
        android.app.Dialog offer = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("non-nobles are offered a nobility", boot.texts().contains("开通贵族后才可使用"));
        AppBoot.drawn(offer.findViewById(dress.getResources().getIdentifier("dialog_positive_button", "id", PKG))).performClick();
        Intent page = shadowOf(dress).getNextStartedActivity();
        // The nobility page is opened with its URL in the hall_master_data extra.
        assertTrue("the nobility page opens", page.getStringExtra("hall_master_data").endsWith("/nobility/enterNobility"));

        // the nobility page's link buys a viscount: the pay host is not rebuilt, so it stays unbought
        com.beltetix.quyouchat.media.LinkRouter.handleLink(new java.lang.ref.WeakReference<>(dress), "noble_pay", "3");
        // boot.settle returns the activity that ends up in front after the link is routed.
        Activity buy = boot.settle();
        assertEquals("子爵", ((TextView) views(buy, "noble_pay_user_noble_title").get(0)).getText().toString());
        LocalServer.Request before = LocalServer.lastRequest("/pay/createOrder");
        AppBoot.drawn(views(buy, "noble_pay_btn").get(0)).performClick();
        boot.runUntil(() -> LocalServer.lastRequest("/pay/createOrder") != before);
        LocalServer.Request order = LocalServer.lastRequest("/pay/createOrder");
        assertEquals("nobility", order.param("kind"));
        // The order records the nobility kind and the product id built from the link argument 3.
        assertEquals("3-1", order.param("product_id"));
        assertFalse("开通成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse("the pay screen stays", buy.isFinishing());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void shortBalanceOnAFateMeetCallPromptsToPay() {
        AppBoot boot = signIn();
        // Adds user 8801 and a video call price of 10, more than a fresh guest holds, so the call
        // should fail for lack of balance.
        localserver.HomeRoutes.addUser("8801", "晚风", 2, "厦门");
        ((Map<String, Integer>) (Map<?, ?>) LocalServer.state.computeIfAbsent("im_prices", k -> new java.util.concurrent.ConcurrentHashMap<String, Integer>())).put("video", 10);
        // Grants camera and microphone up front so the call flow does not stop at a permission
        // request.
        shadowOf(boot.app()).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO);
        Activity cards = Robolectric.buildActivity(com.beltetix.quyouchat.meet.activity.FateMeetActivity.class).setup().get();
        boot.runUntil(() -> ((RecyclerView) views(cards, "fate_meet_cards").get(0)).getChildCount() > 0);
        AppBoot.drawn(cards.findViewById(cards.getResources().getIdentifier("fate_meet_call", "id", PKG))).performClick();
        // Running three seconds must return null, which the message ties to no call having
        // started.
        assertEquals("no call", null, boot.runFor(Duration.ofSeconds(3)));
        boot.runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof com.beltetix.quyouchat.money.dialog.MoneyLowDialog);
        android.app.Dialog low = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue("the low-balance prompt shows", low instanceof com.beltetix.quyouchat.money.dialog.MoneyLowDialog && low.isShowing());
        AppBoot.drawn(low.findViewById(cards.getResources().getIdentifier("dialog_money_low_pay", "id", PKG))).performClick();
        // Runs until an activity is started and returns its intent, which must be the pay screen.
        Intent pay = boot.runUntilStarted();
        assertEquals(QycPayActivity.class.getName(), pay.getComponent().getClassName());
    }
}
