/*
 * Sends family events under fixed names through AnalyticsReporter.sendEvent. Each event carries
 * params built by EventParams from the source page, family id and target user.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;

public class FamilyEvents {

    public static void reportFamilyApply(String familyId, String fromPage, String targetUserId) {
        // The call passes fromPage, familyId, targetUserId, which is a different order from this
        // method's own parameters.
        AnalyticsReporter.sendEvent("v1-申请加入家族", EventParams.fromPageFamily(fromPage, familyId, targetUserId));
    }

    public static void reportFamilyChatEnter(String familyId, String fromPage, String targetUserId) {
        AnalyticsReporter.sendEvent("v1-进入家族群聊", EventParams.fromPageFamily(fromPage, familyId, targetUserId));
    }

    public static void reportFamilyPlazaEnter(String targetUserId, String fromPage) {
        // fromPage is passed before targetUserId, the reverse of this method's parameter order.
        AnalyticsReporter.sendEvent("v1-进入家族广场", EventParams.fromPageTarget(fromPage, targetUserId));
    }

    public static void reportHomeFamilyPlazaClick(String targetUserId) {
        AnalyticsReporter.sendEvent("v1-首页-家族广场点击", EventParams.targetUser(targetUserId));
    }

    public static void reportMessageFamilyClick(String targetUserId) {
        AnalyticsReporter.sendEvent("v1-消息-家族点击", EventParams.targetUser(targetUserId));
    }

    public static void reportUserHomeFamilyClick(String targetUserId) {
        AnalyticsReporter.sendEvent("v1-用户主页-家族点击", EventParams.targetUser(targetUserId));
    }
}
