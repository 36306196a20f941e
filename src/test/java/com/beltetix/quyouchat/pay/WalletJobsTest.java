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
 * (the pay host is not rebuilt, so the purchase is never paid and the balance stays as it was).
 */
@RunWith(RobolectricTestRunner.class)
public class WalletJobsTest {

    private static final String PKG = "com.beltetix.quyouchat";

    @BeforeClass
    public static void backend() {
        AppBoot.startBackend();
    }

    private static void settle() {
        new AppBoot().runFor(Duration.ofSeconds(3));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The views of that id on screen (the placeholder layouts repeat ids across the pager pages). */
    private static List<View> views(Activity activity, String idName) {
        int id = activity.getResources().getIdentifier(idName, "id", PKG);
        List<View> out = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), id, out);
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), id, out);
        }
    }

    private static List<String> coinsShown(Activity activity) {
        List<String> out = new ArrayList<>();
        for (View v : views(activity, "pay_my_energy_num")) out.add(((TextView) v).getText().toString());
        return out;
    }

    @Test
    @SuppressWarnings("unchecked")
    public void unpaidRechargeLeavesTheBalanceAsItWas() {
        QycPayActivity pay = Robolectric.buildActivity(QycPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), QycPayActivity.class)).setup().get();
        settle();
        LocalServer.Request asked = LocalServer.lastRequest("/user/wallet");
        assertNotNull("the wallet was asked for", asked);
        Map<String, Map<String, Object>> wallets = (Map<String, Map<String, Object>>) LocalServer.state.get("p8_wallets");
        Map<String, Object> wallet = wallets.get(asked.param("uid", ""));
        wallet.put("coin", 120);
        pay.refreshWallet();
        settle();
        assertTrue(coinsShown(pay).toString(), coinsShown(pay).contains("120"));

        RecyclerView products = null;
        for (View v : views(pay, "pay_recyclerview")) {
            if (((RecyclerView) v).getAdapter() != null) products = (RecyclerView) v;
        }
        assertNotNull("products listed", products);
        assertTrue("products listed", products.getAdapter().getItemCount() >= 3);
        products.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        products.layout(0, 0, 1080, 1920);
        products.getChildAt(1).performClick();
        settle();

        LocalServer.Request order = LocalServer.lastRequest("/pay/createOrder");
        assertNotNull("the order was placed", order);
        assertEquals("coin_30", order.param("product_id"));
        List<Map<String, Object>> orders = LocalServer.list("p8_orders");
        assertEquals("unpaid", orders.get(orders.size() - 1).get("status"));
        assertFalse("never reported paid", "支付成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(120, ((Number) wallet.get("coin")).intValue());
        assertTrue(coinsShown(pay).toString(), coinsShown(pay).contains("120"));
        assertFalse(coinsShown(pay).toString(), coinsShown(pay).contains("420"));
    }
}
