/*
 * Runs one payment at a time. Each create method adds kind-specific fields to the signed auth
 * params, and createOrder posts them to /pay/createOrder. On a good answer the order data goes to
 * WeChat (payByWechat) or Alipay (payByAlipay). Every outcome passes through deliver, which clears
 * PayStatus.paying and calls whichever listener is set at that moment, so setPayResultListener
 * must come before the create call. WeChat's result arrives later through onPayResult, while
 * Alipay's is read from PayTask on a worker thread and posted back to the main thread. orderId is
 * reset for each order and reported with each result.
 */
package com.beltetix.quyouchat.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.bean.pay.PayMode;
import com.beltetix.quyouchat.event.Cancelable;
import com.beltetix.quyouchat.event.PayResultListener;
import com.beltetix.quyouchat.login.ShareConfig;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.noble.NobleHelper;
import com.beltetix.quyouchat.pay.PayStatus;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

/**
 * Places one order at a time with the server (/pay/createOrder) and hands the returned pay data to
 * WeChat or Alipay; the outcome goes to the listener set last. Result codes, as the pay screens
 * read them: 200 paid (data = order id), 1000000 WeChat is not installed, 1000 network error,
 * anything else failed or cancelled (msg says which). Cancelling drops the listener, so a late
 * answer is not delivered.
 */
public class PayHandler implements Cancelable<String> {

    public static final int CODE_PAID = 200;
    public static final int CODE_NETWORK = 1000;
    public static final int CODE_NO_WECHAT = 1000000;
    /**
     * Failed and cancelled both carry a message for the caller to show.
     */
    public static final int CODE_FAILED = -1;
    public static final int CODE_CANCELLED = -2;

    /**
     * Alipay's worker thread posts its result here, so deliver runs on the main thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private PayResultListener listener;
    /**
     * Set from the server's answer and passed as data with each later result; it is null for
     * results that arrive before the order exists.
     */
    private String orderId;

    public void setPayResultListener(PayResultListener listener) {
        this.listener = listener;
    }

    /** A gift package order: totalFee to pay, val the package id, type the room id. */
    public void createRoomOrder(PayMode mode, long totalFee, int val, String type) {
        Map<String, String> params = SignedApi.authParams();
        params.put("kind", "package");
        params.put("totalfee", String.valueOf(totalFee));
        params.put("pkgid", String.valueOf(val));
        // Null ids become empty strings, so every key is still sent.
        params.put("roomid", type == null ? "" : type);
        createOrder(mode, params);
    }

    public void createProductOrder(PayMode mode, String productId, String roomId) {
        Map<String, String> params = SignedApi.authParams();
        params.put("kind", "product");
        params.put("product_id", productId == null ? "" : productId);
        params.put("roomid", roomId == null ? "" : roomId);
        createOrder(mode, params);
    }

    /** A nobility order; source names where the purchase started (room, chat...). */
    public void createNobilityOrder(PayMode mode, String productId, String roomId, NobleHelper.NobleSource source) {
        Map<String, String> params = SignedApi.authParams();
        params.put("kind", "nobility");
        params.put("product_id", productId == null ? "" : productId);
        params.put("roomid", roomId == null ? "" : roomId);
        // Without a source, neither source nor sourceid is sent.
        if (source != null) {
            params.put("source", source.getSource() == null ? "" : source.getSource());
            params.put("sourceid", source.getSourceId() == null ? "" : source.getSourceId());
        }
        createOrder(mode, params);
    }

    /** WeChat's answer for the running order: 0 paid, -2 cancelled by the user, else failed. */
    public void onPayResult(int result) {
        // WeChat reports 0 for paid and -2 for a user cancel; any other value is treated as a
        // failure.
        if (result == 0) {
            deliver(CODE_PAID, "", orderId, null);
        } else if (result == -2) {
            deliver(CODE_CANCELLED, "支付取消", orderId, null);
        } else {
            deliver(CODE_FAILED, "支付失败", orderId, null);
        }
    }

    @Override
    public void cancel(String reason) {
        // Only the listener is dropped; the request or the pay app may still finish, and deliver
        // then finds no one to tell.
        listener = null;
        PayStatus.paying = false;
    }

    private void createOrder(final PayMode mode, Map<String, String> params) {
        // Cleared so a failure before the server answers never reports an earlier order's id.
        orderId = null;
        // A null mode sends an empty channel and later takes the Alipay path.
        params.put("channel", mode == null ? "" : mode.getChannel());
        // Stays true until deliver or cancel clears it.
        PayStatus.paying = true;
        SignedApi.post(ServerUrls.getApiUrl("/pay/createOrder"), params, new JsonHttpResponseHandler(OrderResponse.class) {
            @Override
            public void onFailure(Throwable throwable) {
                deliver(CODE_NETWORK, "", null, throwable);
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                OrderResponse orderResponse = (OrderResponse) response;
                // Result 1 with data is the only success; otherwise the server's msg goes to the
                // listener with no order id.
                if (orderResponse.getResult() != 1 || orderResponse.data == null) {
                    deliver(CODE_FAILED, orderResponse.getMsg(), null, null);
                    return;
                }
                orderId = orderResponse.data.order_id;
                // WeChat is chosen either by identity or by a matching channel string, so any mode
                // carrying WeChat's channel goes there too. Everything else, null included, goes
                // to Alipay.
                if (mode == PayMode.WechatPay || (mode != null && PayMode.WechatPay.getChannel().equals(mode.getChannel()))) {
                    payByWechat(orderResponse.data);
                } else {
                    payByAlipay(orderResponse.data);
                }
            }
        });
    }

    private void payByWechat(OrderData data) {
        IWXAPI api = WXAPIFactory.createWXAPI(AppContext.getContext(), ShareConfig.getAppId());
        // Checked before registering, so a phone without WeChat gets CODE_NO_WECHAT along with the
        // order id.
        if (!api.isWXAppInstalled()) {
            deliver(CODE_NO_WECHAT, "", orderId, null);
            return;
        }
        api.registerApp(ShareConfig.getAppId());
        PayReq req = new PayReq();
        req.appId = ShareConfig.getAppId();
        req.partnerId = data.partnerid;
        req.prepayId = data.prepayid;
        req.packageValue = data.packagevalue;
        req.nonceStr = data.noncestr;
        req.timeStamp = data.timestamp;
        req.sign = data.sign;
        // The answer comes back through PayService.notifyPayResult.
        if (!api.sendReq(req)) {
            deliver(CODE_FAILED, "支付失败", orderId, null);
        }
    }

    private void payByAlipay(final OrderData data) {
        // The current top activity hosts Alipay's pay page.
        final Activity activity = ActivityStack.getCurrentActivity();
        final String payInfo = data.pay_info == null ? "" : data.pay_info;
        // PayTask.payV2 blocks, so it runs off the main thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // The true flag asks the SDK to show its own loading indicator.
                Map<String, String> result = new PayTask(activity).payV2(payInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Status 9000 counts as paid and 6001 as cancelled; any other status, or a
                        // null result, is a failure.
                        if ("9000".equals(status)) {
                            deliver(CODE_PAID, "", orderId, null);
                        } else if ("6001".equals(status)) {
                            deliver(CODE_CANCELLED, "支付取消", orderId, null);
                        } else {
                            deliver(CODE_FAILED, "支付失败", orderId, null);
                        }
                    }
                });
            }
        }, "alipay").start();
    }

    private void deliver(int code, String msg, String data, Throwable e) {
        // Cleared even when no listener is set, so a cancelled handler does not leave the flag on.
        PayStatus.paying = false;
        PayResultListener l = listener;
        if (l != null) {
            // A null or empty msg reaches the listener as an empty string.
            l.onResult(code, TextUtils.isEmpty(msg) ? "" : msg, data, e);
        }
    }

    /** The server's answer to /pay/createOrder. */
    public static class OrderResponse extends HttpBaseResponse {
        /**
         * Null when the answer has no data, which onSuccess treats as a failure.
         */
        OrderData data;
    }

    /** The order id plus what WeChat (prepay fields) or Alipay (pay_info) needs. */
    public static class OrderData {
        String order_id;
        /**
         * Alipay's order string; the fields after it fill WeChat's PayReq.
         */
        String pay_info;
        String partnerid;
        String prepayid;
        String packagevalue;
        String noncestr;
        String timestamp;
        String sign;
    }
}
