/*
 * Builds small JSON payloads for banner, activity-entry, home-popup and splash interactions and
 * sends each through AnalyticsReporter.sendEvent. A JSONException while building is printed, and
 * the event is still sent.
 */
package com.beltetix.quyouchat.analytics2;

import com.beltetix.quyouchat.analytics.AnalyticsReporter;
import com.beltetix.quyouchat.analytics.params.EventParams;

import org.json.JSONException;
import org.json.JSONObject;

public class BannerEvents {

    /**
     * The event name is the caller's bannerType. Exposure and click are told apart only by the
     * name passed, since both methods put the image under "banner图片url".
     */
    public static void reportBannerExpose(String bannerType, String bannerImage) {
        JSONObject params = new JSONObject();
        try {
            params.put("banner图片url", bannerImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.sendEvent(bannerType, params);
    }

    public static void reportBannerClick(String bannerType, String bannerImage) {
        JSONObject params = new JSONObject();
        try {
            params.put("banner图片url", bannerImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.sendEvent(bannerType, params);
    }

    public static void reportActivityEntryClick(String fromPage, String activityImage) {
        // Starts from the source-page params built by EventParams.fromPage and adds the image url
        // to them.
        JSONObject params = EventParams.fromPage(fromPage);
        try {
            params.put("活动入口图片url", activityImage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.sendEvent("活动入口点击", params);
    }

    /**
     * The home-popup and splash methods use fixed event names and share the "图片名称url" key.
     */
    public static void reportHomePopupExpose(String imageName) {
        JSONObject params = new JSONObject();
        try {
            params.put("图片名称url", imageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.sendEvent("首页弹层广告曝光", params);
    }

    public static void reportHomePopupClick(String imageName) {
        JSONObject params = new JSONObject();
        try {
            params.put("图片名称url", imageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.sendEvent("首页弹层广告点击", params);
    }

    public static void reportSplashClick(String imageName) {
        JSONObject params = new JSONObject();
        try {
            params.put("图片名称url", imageName);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        AnalyticsReporter.sendEvent("启动页点击", params);
    }
}
