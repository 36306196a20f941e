/*
 * Sends noble, wallet and quick-recharge page visits through AnalyticsReporter.sendEvent.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;

public class PaymentEvents {

    public static void reportNobleVisit() {
        sendEvent("v1-贵族开通/续费页-访问");
    }

    private static void sendEvent(String name) {
        AnalyticsReporter.sendEvent(name, null);
    }

    /**
     * The url argument becomes the source page in EventParams.fromPage. reportWalletPageVisit
     * fixes it as "钱包页".
     */
    private static void sendEventWithUrl(String name, String url) {
        AnalyticsReporter.sendEvent(name, EventParams.fromPage(url));
    }

    public static void reportWalletPageVisit() {
        sendEventWithUrl("v1-礼包购买页-访问", "钱包页");
    }

    public static void reportQuickRechargeVisit(String fromPage) {
        sendEventWithUrl("v1-快速充值页-访问", fromPage);
    }
}
