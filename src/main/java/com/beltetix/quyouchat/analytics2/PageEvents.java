/*
 * Sends visit, exposure and click events for user, private-chat, discover, live and profile
 * screens through AnalyticsReporter.sendEvent. Each public method picks a fixed event name and one
 * private helper, and the helper decides the params shape. The shapes are none, source page with
 * an optional target user, target user alone, dynamic plus user, or video source plus user.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;

public class PageEvents {

    public static void reportUserPageVisit(String fromPage, String targetUserId) {
        sendFromPageTargetEvent("v1-用户页-访问", fromPage, targetUserId);
    }

    public static void reportDiscoverVideoVisit() {
        sendEvent("v1-发现页-视频-访问");
    }

    public static void reportDiscoverVideoUserExpose(String fromPage, String targetUserId) {
        sendTargetVideoEvent("v1-发现页-视频-用户曝光", fromPage, targetUserId);
    }

    public static void reportPrivateVoiceClick(String targetUserId) {
        sendTargetUserEvent("v1-私聊页-音频聊-点击", targetUserId);
    }

    public static void reportPrivatePageVisit(String fromPage, String targetUserId) {
        sendFromPageTargetEvent("v1-私聊页-访问", fromPage, targetUserId);
    }

    public static void reportGiftClick(String fromPage, String targetUserId) {
        sendFromPageTargetEvent("v1-送礼-点击", fromPage, targetUserId);
    }

    public static void reportPrivateTextClick(String targetUserId) {
        sendTargetUserEvent("v1-私聊页-文字聊-点击", targetUserId);
    }

    public static void reportPrivateTopicClick(String targetUserId) {
        sendTargetUserEvent("v1-私聊页-趣味话题-点击", targetUserId);
    }

    public static void reportPrivateTrueHeartClick(String targetUserId) {
        sendTargetUserEvent("v1-私聊页-真心话-点击", targetUserId);
    }

    public static void reportPrivateVideoClick(String targetUserId) {
        sendTargetUserEvent("v1-私聊页-视频聊-点击", targetUserId);
    }

    public static void reportPrivateTextVoiceClick(String targetUserId) {
        sendTargetUserEvent("v1-私聊页-文字聊-语音-点击", targetUserId);
    }

    /**
     * Events without properties pass null params.
     */
    private static void sendEvent(String name) {
        AnalyticsReporter.sendEvent(name, null);
    }

    /**
     * A source-page event is the page-plus-target form with a null target user.
     * reportLiveListExpose is its only caller here.
     */
    private static void sendFromPageEvent(String name, String fromPage) {
        sendFromPageTargetEvent(name, fromPage, null);
    }

    /**
     * Used by user-page visits, private-chat visits and gift clicks, which record both the source
     * page and the target user.
     */
    private static void sendFromPageTargetEvent(String name, String fromPage, String targetUserId) {
        AnalyticsReporter.sendEvent(name, EventParams.fromPageTarget(fromPage, targetUserId));
    }

    /**
     * Most click and exposure events that concern one other user go through here.
     */
    private static void sendTargetUserEvent(String name, String targetUserId) {
        AnalyticsReporter.sendEvent(name, EventParams.targetUser(targetUserId));
    }

    /**
     * Only the discover dynamic exposure uses this form. It passes the dynamic id and user to
     * EventParams.targetDynamic.
     */
    private static void sendTargetDynamicEvent(String name, String dynamicId, String targetUserId) {
        AnalyticsReporter.sendEvent(name, EventParams.targetDynamic(dynamicId, targetUserId));
    }

    /**
     * Only the discover video exposure uses this form. It passes the source page and user to
     * EventParams.targetVideo.
     */
    private static void sendTargetVideoEvent(String name, String fromPage, String targetUserId) {
        AnalyticsReporter.sendEvent(name, EventParams.targetVideo(fromPage, targetUserId));
    }

    public static void reportDiscoverUserExpose(String targetUserId) {
        sendTargetUserEvent("v1-发现页-用户-曝光", targetUserId);
    }

    public static void reportDiscoverDynamicUserExpose(String dynamicId, String targetUserId) {
        sendTargetDynamicEvent("v1-发现页-动态-用户-曝光", dynamicId, targetUserId);
    }

    public static void reportDiscoverDynamicVisit() {
        sendEvent("v1-发现页-动态-访问");
    }

    public static void reportDiscoverVisit() {
        sendEvent("v1-发现页-访问");
    }

    public static void reportDiscoverLikeClick(String targetUserId) {
        sendTargetUserEvent("v1-发现页-喜欢-点击", targetUserId);
    }

    public static void reportDiscoverVoiceListen(String targetUserId) {
        sendTargetUserEvent("v1-发现页-用户-语音秀-播放", targetUserId);
    }

    public static void reportLiveListExpose(String fromPage) {
        sendFromPageEvent("v1-直播列表页-主播-曝光", fromPage);
    }

    public static void reportLiveWheelClick(String targetUserId) {
        sendTargetUserEvent("v1-直播间页-转盘-点击", targetUserId);
    }

    public static void reportVideoQuickVisit() {
        sendEvent("v1-视频速配-访问");
    }

    public static void reportMyPageEditClick() {
        sendEvent("v1-我的页-编辑-点击");
    }

    public static void reportSearch() {
        sendEvent("v1-搜索");
    }

    public static void reportPersonalLikeClick(String targetUserId) {
        sendTargetUserEvent("v1-个人主页-喜欢-点击", targetUserId);
    }
}
