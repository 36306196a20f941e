/*
 * Records wall-clock timestamps for startup milestones and foreground/background switches in
 * static fields. It turns pairs of them into duration events sent through
 * AnalyticsReporter.reportEvent. The mark methods only stamp times, while markHomePageShown and
 * reportStartupTimingsIfReady decide, by cfgLoaded, when startup timings are reported. Per-page
 * stay times are kept in a map keyed by Context between onPageShow and onPageHide.
 */
package com.beltetix.quyouchat.analytics;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PageTimer {
    private static long launchTime;

    private static long splashShownTime;
    private static long loginPageTime;
    private static long protocolDialogTime;

    /**
     * Selects the startup path that is reported. True means the cfg, ad and home-page milestones;
     * false means the protocol-dialog or login-page one.
     */
    private static boolean cfgLoaded;

    private static long cfgCallbackTime;
    private static long adDownloadTime;
    private static long homePageTime;
    private static long foregroundTime;
    private static long backgroundTime;
    private static Map<Context, Long> pageEnterTimes;

    public static void setCfgLoaded(boolean cfgLoaded) {
        PageTimer.cfgLoaded = cfgLoaded;
    }

    /**
     * The splash event is always sent. With cfgLoaded false, only the first nonzero of protocol
     * dialog, then login page, is reported. Otherwise the cfg callback and home page are reported,
     * plus the ad download when it was stamped.
     */
    private static void reportStartupTimings() {
        Boolean boolCfgLoaded;

        AnalyticsReporter.reportEvent(new StayDurationEvent("启动到显示启动页", cfgLoaded, launchTime, splashShownTime));

        if (!cfgLoaded) {
            if (protocolDialogTime > 0) {
                AnalyticsReporter.reportEvent(new StayDurationEvent("启动到显示启动页协议弹层", false, launchTime, protocolDialogTime));
                return;
            }
            if (loginPageTime > 0) {
                AnalyticsReporter.reportEvent(new StayDurationEvent("启动到显示登录页", false, launchTime, loginPageTime));
                return;
            }
            return;
        }
        AnalyticsReporter.reportEvent(new StayDurationEvent("启动到获取cfg接口回调", boolCfgLoaded = true, launchTime, cfgCallbackTime));
        if (adDownloadTime > 0) {
            AnalyticsReporter.reportEvent(new StayDurationEvent("启动到广告图下载成功", boolCfgLoaded, launchTime, adDownloadTime));
        }
        AnalyticsReporter.reportEvent(new StayDurationEvent("启动到显示首页", boolCfgLoaded, launchTime, homePageTime));
    }

    /**
     * Reports the span since the last onAppForeground once a foreground time exists. For example,
     * 1000 to 6000 ms is sent as a "前台停留时长" event.
     */
    public static void onAppBackground(Activity activity) {
        backgroundTime = System.currentTimeMillis();
        long l10 = foregroundTime;
        if (l10 > 0) {
            AnalyticsReporter.reportEvent(new PageStayEvent("前台停留时长", l10, backgroundTime, activity != null ? activity.getClass().getSimpleName() : "", activity != null ? activity.getClass().getName() : ""));
        }
    }

    public static void onAppForeground(Activity activity) {
        foregroundTime = System.currentTimeMillis();
        long l10 = backgroundTime;
        if (l10 > 0) {
            AnalyticsReporter.reportEvent(new PageStayEvent("后台停留时长", l10, foregroundTime, activity != null ? activity.getClass().getSimpleName() : "", activity != null ? activity.getClass().getName() : ""));
        }
    }

    public static void markAdDownloaded() {
        adDownloadTime = System.currentTimeMillis();
    }

    public static void markCfgCallback() {
        cfgCallbackTime = System.currentTimeMillis();
    }

    /**
     * The home page is stamped only the first time, so on the cfg path startup timings are
     * reported at most once from here.
     */
    public static void markHomePageShown() {
        if (homePageTime > 0) {
            return;
        }
        homePageTime = System.currentTimeMillis();
        if (cfgLoaded) {
            reportStartupTimings();
        }
    }

    public static void markSplashShown() {
        splashShownTime = System.currentTimeMillis();
    }

    /**
     * This also opens the first foreground span. While backgroundTime is still 0, no background
     * event is sent.
     */
    public static void markLaunch() {
        launchTime = System.currentTimeMillis();
        onAppForeground(null);
    }

    public static void markLoginPageShown() {
        loginPageTime = System.currentTimeMillis();
    }

    public static void markProtocolDialogShown() {
        protocolDialogTime = System.currentTimeMillis();
    }

    /**
     * Removing the entry means each show is measured once. A hide without a matching show sends
     * only the page-leave event.
     */
    public static void onPageHide(Context context) {
        if (pageEnterTimes != null) {
            Long enterTimestamp = pageEnterTimes.remove(context);
            if (enterTimestamp != null) {
                PageStayEvent stayEvent = new PageStayEvent("自定义页面停留时长", enterTimestamp, System.currentTimeMillis(), context != null ? context.getClass().getSimpleName() : "", context != null ? context.getClass().getName() : "");
                AnalyticsReporter.reportEvent(stayEvent);
            }
        }
        AnalyticsReporter.reportEvent(new PageViewEvent("页面离开", context != null ? context.getClass().getSimpleName() : "", context != null ? context.getClass().getName() : ""));
    }

    /**
     * The map is created on first use. A repeated show for the same Context overwrites the earlier
     * time, so the stay counts from the latest show.
     */
    public static void onPageShow(Context context) {
        if (pageEnterTimes == null) {
            pageEnterTimes = new HashMap<>();
        }
        pageEnterTimes.put(context, System.currentTimeMillis());
        AnalyticsReporter.reportEvent(new PageViewEvent("页面访问", context != null ? context.getClass().getSimpleName() : "", context != null ? context.getClass().getName() : ""));
    }

    /**
     * Reports only on the path where cfg is not loaded. The loaded path is reported from
     * markHomePageShown instead.
     */
    public static void reportStartupTimingsIfReady() {
        if (!cfgLoaded) {
            reportStartupTimings();
        }
    }
}
