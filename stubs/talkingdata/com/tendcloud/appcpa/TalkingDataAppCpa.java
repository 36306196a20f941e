// Stand-in for the TalkingData ad-tracking SDK (com.tendcloud.appcpa.TalkingDataAppCpa): nothing is sent.
package com.tendcloud.appcpa;

import android.content.Context;

public class TalkingDataAppCpa {
    private static boolean initialized;

    /**
     * Only records whether a context was passed. appId and channelId are ignored, whereas the SDK
     * registers them for its reports.
     */
    public static synchronized void init(Context context, String appId, String channelId) {
        initialized = context != null;
    }

    public static void onLogin(String accountId) {
    }

    public static void onRegister(String accountId) {
    }

    public static void onPay(String accountId, String orderId, int amount, String currencyType) {
    }
}
