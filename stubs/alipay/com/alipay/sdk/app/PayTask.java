// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), for the app's Alipay pay mode (its pay
// handler is one of the app's missing classes). Alipay cannot be reached here, so every payment comes
// back unpaid: resultStatus 6001, cancelled by the user. Like the SDK, pay blocks the calling thread,
// so call it off the main thread.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public static final String RESULT_CANCELLED = "6001";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /** Keys resultStatus, result and memo; never a paid status. */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_CANCELLED);
        result.put("result", "");
        result.put("memo", "Alipay is not available; the payment was cancelled");
        return result;
    }
}
