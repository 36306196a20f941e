package com.beltetix.quyouchat.util.stat;

import com.beltetix.quyouchat.analytics2.ZhugeTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports a completed payment (user and order) to the event tracker.
 */
public class PayTracker {

    private PayTracker() {
    }

    public static void onPay(String userId, String orderId) {
        JSONObject params = new JSONObject();
        try {
            params.put("用户ID", userId);
            params.put("订单号", orderId);
        } catch (JSONException ignored) {
            // string values never fail
        }
        ZhugeTracker.track2("支付成功", params);
    }
}
