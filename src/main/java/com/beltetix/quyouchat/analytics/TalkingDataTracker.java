/*
 * Forwards login, register and payment milestones to TalkingDataAppCpa behind the sdkEnabled
 * switch. Register and late-payment signals go to AdsActivationTracker regardless of that switch.
 */
package com.beltetix.quyouchat.analytics;

import android.text.TextUtils;

import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.netease.nim.uikit.common.util.sys.TimeUtil;
import com.tendcloud.appcpa.TalkingDataAppCpa;

import app.core.CoreServices;
import app.theme.api.ThemeTextProvider;

public class TalkingDataTracker {

    private static boolean sdkEnabled = true;

    /**
     * The SDK starts only with a non-empty key. Otherwise sdkEnabled is cleared and the later
     * calls here skip TalkingDataAppCpa.
     */
    public static void initSdk() {
        if (sdkEnabled) {
            if (!TextUtils.isEmpty("")) {
                TalkingDataAppCpa.init(AppContext.getContext(), "", LoginManager.getInstance().getChannel() + "");
            } else {
                sdkEnabled = false;
            }
        }
    }

    public static void onLogin(String userId) {
        if (sdkEnabled) {
            TalkingDataAppCpa.onLogin(userId);
        }
    }

    public static void onRegister(String userId) {
        AdsActivationTracker.Companion.reportRegister();
        if (sdkEnabled) {
            TalkingDataAppCpa.onRegister(userId);
        }
    }

    /**
     * An empty getLocation() text ends the method before both the 14-day check and the SDK call.
     * 1000 * 3600 * 24 * 14 is 1,209,600,000 ms, within int range. The price is the parsed theme
     * title when isMuted() is true and 0 otherwise, and a non-numeric title throws
     * NumberFormatException.
     */
    public static void onPay(String orderId, String productName) {
        CoreServices.getCoreService().getAccountService().refresh(AppContext.getContext());
        String timeText = AppConfig.getInstance().getLocation();
        if (TextUtils.isEmpty(timeText)) {
            return;
        }
        long time = TimeUtil.dateToLong(timeText);
        // 14 days
        if (System.currentTimeMillis() - time >= 1000 * 3600 * 24 * 14) {
            AdsActivationTracker.Companion.reportPayAfterTwoWeeks();
        }
        if (!sdkEnabled || !AppConfig.getInstance().isInited()) {
            return;
        }
        ThemeTextProvider config = CoreServices.getCoreService().getThemeService().getThemeTextProvider();
        String productId = config.getDescription();
        String convertPrice = config.getTitle();
        if (AppConfig.getInstance().isMuted()) {
            TalkingDataAppCpa.onPay(orderId, ChatUtils.md5(productId), Integer.valueOf(convertPrice).intValue(), "CNY");
        } else {
            TalkingDataAppCpa.onPay(orderId, ChatUtils.md5(productId), 0, "CNY");
        }
    }
}
