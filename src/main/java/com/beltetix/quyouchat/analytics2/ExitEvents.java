/*
 * Sends fixed-name exit-prompt and encounter events through AnalyticsReporter.sendEvent.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;

public class ExitEvents {

    public static void reportExitPromptClick(String targetUserId) {
        sendEventWithData("v1-退出提示-点击", targetUserId);
    }

    public static void reportExitPromptPopup() {
        sendEventNoParam("v1-退出提示-弹出");
    }

    public static void reportReunionExpose(String targetUserId) {
        sendEventWithData("v1-缘份遇见-曝光", targetUserId);
    }

    public static void reportOneKeyHeartClick() {
        sendEventNoParam("v1-一键心动-点击");
    }

    /**
     * Events without properties pass null params.
     */
    private static void sendEventNoParam(String name) {
        AnalyticsReporter.sendEvent(name, null);
    }

    /**
     * Events about another user carry EventParams.targetUser(targetUserId) as their params.
     */
    private static void sendEventWithData(String name, String targetUserId) {
        AnalyticsReporter.sendEvent(name, EventParams.targetUser(targetUserId));
    }

    public static void reportTodayReunionClick() {
        sendEventNoParam("v1-今日缘份-点击");
    }
}
