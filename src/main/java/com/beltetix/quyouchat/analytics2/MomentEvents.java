/*
 * Sends moment like, unlike and comment events through AnalyticsReporter.sendEvent. Each event
 * carries the source page and target user, combined by EventParams.fromPageTarget.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;

public class MomentEvents {

    public static void reportMomentUnlike(String fromPage, String targetUserId) {
        AnalyticsReporter.sendEvent("v1-动态点赞取消", EventParams.fromPageTarget(fromPage, targetUserId));
    }

    public static void reportMomentComment(String fromPage, String targetUserId) {
        AnalyticsReporter.sendEvent("v1-动态评论", EventParams.fromPageTarget(fromPage, targetUserId));
    }

    public static void reportMomentLike(String fromPage, String targetUserId) {
        AnalyticsReporter.sendEvent("v1-动态点赞", EventParams.fromPageTarget(fromPage, targetUserId));
    }
}
