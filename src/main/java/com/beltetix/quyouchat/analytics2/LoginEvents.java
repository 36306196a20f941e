/*
 * Sends one fixed-name visit event per login or registration page through
 * AnalyticsReporter.sendEvent.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;

public class LoginEvents {

    public static void reportPerfectInfoVisit() {
        sendEvent("v1-登录注册-完善注册信息页-访问");
    }

    public static void reportOneKeyLoginVisit() {
        sendEvent("v1-登录注册-一键登录页-访问");
    }

    public static void reportLoginMethodVisit() {
        sendEvent("v1-登录注册-登录方式选择页-访问");
    }

    public static void reportSmsLoginVisit() {
        sendEvent("v1-登录注册-手机验证码登录页-访问");
    }

    public static void reportPasswordLoginVisit() {
        sendEvent("v1-登录注册-账号密码登录页-访问");
    }

    public static void reportRecommendVisit() {
        sendEvent("v1-登录注册-为你推荐页-访问");
    }

    public static void reportRegisterVisit() {
        sendEvent("v1-登录注册-注册页-访问");
    }

    /**
     * Every public method here funnels through this helper, so no login-page event carries
     * properties.
     */
    private static void sendEvent(String name) {
        AnalyticsReporter.sendEvent(name, null);
    }
}
