/*
 * Central static entry point for analytics. It reads the channel id from manifest meta-data,
 * starts CrashReport and TCAgent, and routes events to two back ends. Page start/end, custom
 * events and global key-values go to TCAgent, while named events, user identity and super
 * properties go to ZhugeTracker through sendEvent. initCrashAndStats sets up LoginManager and
 * TCAgent and applies the global key-values that the later TCAgent calls rely on.
 */
package com.beltetix.quyouchat.analytics;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.AppInfo;
import com.beltetix.quyouchat.share.request.ReportEvent;
import com.beltetix.quyouchat.analytics2.ZhugeTracker;
import com.beltetix.quyouchat.analytics.params.EventParams;
import com.tencent.bugly.crashreport.CrashReport;
import com.tendcloud.tenddata.TCAgent;

import org.json.JSONException;
import org.json.JSONObject;

public class AnalyticsReporter {

    /**
     * Reads TD_CHANNEL_ID from the application meta-data. Bundle.getInt yields 0 when the value is
     * absent or not an int, so a string fallback follows. A value stored as "1005" gives 0 from
     * getInt, then "1005" from getString, which parses to 1005. A non-numeric string makes
     * Integer.parseInt throw NumberFormatException, and an absent key returns 0.
     */
    public static int getChannelId(Context context) throws PackageManager.NameNotFoundException {
        ApplicationInfo appInfo = context.getPackageManager()
                .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
        Bundle bundle = appInfo.metaData;
        int channelId = bundle.getInt("TD_CHANNEL_ID");
        if (channelId == 0) {
            String channel = bundle.getString("TD_CHANNEL_ID");
            if (channel != null) {
                channelId = Integer.parseInt(channel);
            }
        }
        return channelId;
    }

    public static void initCrashAndStats(Context context) {
        // Any exception from the channel lookup or the crash setup is logged and skips the rest of
        // this block, including AppInfo.setChannelId. TCAgent is still initialized and the global
        // key-values still set below.
        try {
            int channelId = getChannelId(context);
            Logger.getInstance().info("TD_CHANNEL_ID:" + channelId);

            LoginManager.getInstance().init(context, channelId);

            // Bugly
            CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(context);
            // LoginManager was initialized just above, before its version code is read here. For
            // example, code 120 gives "soul_120".
            strategy.setAppVersion("soul_" + LoginManager.getInstance().getVersionCode());
            strategy.setAppChannel(channelId + "");
            CrashReport.initCrashReport(context, "YOUR_BUGLY_APP_ID", false, strategy);
            CrashReport.setUserId(AppConfig.getInstance().getGender() + "");
            AppInfo.getInstance().setChannelId(channelId);
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }

        TCAgent.LOG_ON = true;
        TCAgent.init(context);
        TCAgent.setReportUncaughtExceptions(true);

        setGlobalKv();
    }

    /**
     * Identifies the user to ZhugeTracker under the same id string it stores as "用户ID". getAge()
     * == 2 maps to "女" and every other value to "男", the same rule setGlobalKv uses. A
     * JSONException is printed and identify still runs with whatever keys were already put.
     */
    public static void reportUserProfile() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("用户ID", AppConfig.getInstance().getGender() + "");
            deviceInfo.put("性别", AppConfig.getInstance().getAge() == 2 ? "女" : "男");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeTracker.identify2(AppConfig.getInstance().getGender() + "", deviceInfo);
    }

    /**
     * Clears the super properties that reportDeviceInfo installs.
     */
    public static void flushUserData() {
        ZhugeTracker.clearSuperProperties();
    }

    public static void reportEvent(ReportEvent event) {
        JSONObject params = EventParams.withExtras(event.getSource(), event.getPageName(), event.getPageClass(), event.getParams());
        sendEvent(event.getEventName(), params);
    }

    /**
     * Goes to TCAgent, not ZhugeTracker, with the id prefixed: "login" is sent as "app_login".
     */
    public static void onCustomEvent(String eventId) {
        TCAgent.onEvent(AppContext.getContext(), "app_" + eventId);
    }

    /**
     * @param stayDuration 停留时长(秒)
     * @param targetId     目标用户id
     * @param fromPage     来源页
     */
    public static void reportStayDuration(String eventType, int stayDuration, String targetId, String fromPage) {
        JSONObject params = new JSONObject();
        try {
            params.put("停留时长(秒)", stayDuration);
            params.put("目标用户id", targetId);
            params.put("来源页", fromPage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ZhugeTracker.track2(eventType, params);
    }

    /**
     * 发送事件
     */
    public static void sendEvent(String eventId, JSONObject params) {
        // Single funnel to ZhugeTracker for named events. The analytics2 event classes pass null
        // params for events without properties.
        ZhugeTracker.track2(eventId, params);
    }


    public static void onPageEnd(String pageName) {
        TCAgent.onPageEnd(AppContext.getContext(), pageName);
    }

    public static void onPageStart(String pageName) {
        TCAgent.onPageStart(AppContext.getContext(), pageName);
    }

    /**
     * Removes exactly the two keys that setGlobalKv sets.
     */
    public static void clearGlobalKv() {
        TCAgent.removeGlobalKV("性别");
        TCAgent.removeGlobalKV("uid");
    }

    public static void setGlobalKv() {
        TCAgent.setGlobalKV("uid", AppConfig.getInstance().getGender());
        if (AppConfig.getInstance().getAge() == 2) {
            TCAgent.setGlobalKV("性别", "女");
        } else {
            TCAgent.setGlobalKV("性别", "男");
        }
    }

    /**
     * Everything runs in one try block. If getChannelId throws, only "包名" has been put, yet
     * setSuperProperties still runs with that partial object.
     */
    public static void reportDeviceInfo() {
        JSONObject deviceInfo = new JSONObject();
        try {
            deviceInfo.put("包名", AppContext.getContext().getPackageName());
            deviceInfo.put("渠道号", getChannelId(AppContext.getContext()));
            deviceInfo.put("平台", "趣友聊");
            deviceInfo.put("马甲包", NetworkUtil2.getVestPackage());
            deviceInfo.put("APP名", AppInfo.getInstance().getAppName());
            deviceInfo.put("客户端版本", AppInfo.getInstance().getClientVersion());
            deviceInfo.put("版本名称", AppInfo.getInstance().getVersionName());
            deviceInfo.put("buvid", SignedApi.buvid);
            deviceInfo.put("设备", "android");
            deviceInfo.put("手机信息", AppInfo.getInstance().getBrand() + " " + AppInfo.getInstance().getModel() + " " + AppInfo.getInstance().getOsVersion());
            deviceInfo.put("设备号", AppInfo.getInstance().getDeviceId());
            deviceInfo.put("MAC", AppInfo.getInstance().getMac());
            deviceInfo.put("语言", "zh-CN");
            deviceInfo.put("埋点版本", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }
        ZhugeTracker.setSuperProperties(deviceInfo);
    }
}
