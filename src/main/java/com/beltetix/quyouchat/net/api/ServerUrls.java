/*
 * Picks the backend hosts for API requests, image links and uploads from a table whose rows each
 * hold those three hosts; currentIndex selects the row. Loading the class registers request paths
 * with CacheInterceptor. When the qyc.server system property is set, loading also points row 4 at
 * that address. saveDomainSettings and loadDomainSettings persist and restore the chosen row, plus
 * row 4's custom API host, in the "version_sp" store. loadDomainSettings reapplies the system
 * property afterwards, so the property wins over stored choices. The URL builders read the current
 * row on every call, so they follow later index changes.
 */
package com.beltetix.quyouchat.net.api;

import android.text.TextUtils;

import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.app.AppContext;
import app.network.cache.CacheInterceptor;

/**
 * 功能描述:    管理服务器地址
 */

public class ServerUrls {

    /**
     * Rows 0 to 3 are fixed. Row 4 is the custom row: its API host starts empty and is filled by
     * saveDomainSettings, loadDomainSettings or the system property.
     */
    private static String[][] domainTable = new String[][]{
            {"https://api.mainsite.example", "https://h5.mainsite.example/imgs", "https://upload.mainsite.example"},
            {"http://api.testsite.example", "http://h5.testsite.example/imgs", "http://upload.testsite.example"},
            {"http://api.presite.example", "http://h5.presite.example/imgs", "http://upload.presite.example"},
            {"http://api.devsite.example", "http://h5.devsite.example/imgs", "http://upload.devsite.example"},
            {"", "http://h5.testsite.example/imgs", "http://upload.testsite.example"},
    };

    private static String apiHost = "http://news.newssite.example";

    private static String newsHost = "http://news.mainsite.example";

    /**
     * These page links are built from fixed hosts when the class loads, so changing the domain row
     * does not affect them.
     */
    public static final String articleUrl = apiHost + "/?p=3798";
    public static final String privacyUrl = apiHost + "/?p=4017";
    public static final String helpUrl = newsHost + "/?p=7356";
    public static final String faqUrl = apiHost + "/?p=2236";
    public static final String noticeUrl = apiHost + "/?p=4015";
    public static final String aboutUrl = newsHost + "/?p=8426";
    /**
     * Public and mutable. It stays at row 0 until a stored choice or the system property replaces
     * it.
     */
    public static int currentIndex = 0;

    static {
        CacheInterceptor.Companion.addPendingUrl("/cfg/initCfg");
        CacheInterceptor.Companion.addPendingUrl("/cfg/initCfgSync");
        CacheInterceptor.Companion.addPendingUrl("/cfg/cfgBeforeLogin");
        CacheInterceptor.Companion.addCachedUrl("/v1-1/match/my_list_v2");
        CacheInterceptor.Companion.addCachedUrl("/feed/users/message");
        String blacklist = apiHost + "/?p=917";
        applyLocalServer();
    }

    /**
     * Setting -Dqyc.server=http://127.0.0.1:port (the local backend stand-in, stubs/server) points
     * the api, image and upload hosts at it through the custom-domain row.
     */
    private static void applyLocalServer() {
        String local = System.getProperty("qyc.server");
        if (local != null && !local.isEmpty()) {
            // Replaces the whole row. For an address A, the API and upload hosts become A and the
            // image host becomes A + "/imgs".
            domainTable[4] = new String[]{local, local + "/imgs", local};
            currentIndex = 4;
        }
    }

    public static String getApiUrl(String path) {
        return getApiHost() + path;
    }

    public static String getApiHost() {
        return domainTable[currentIndex][0];
    }

    private static String getImageHost() {
        return domainTable[currentIndex][1];
    }

    public static String getUploadIndexUrl() {
        return domainTable[currentIndex][2] + "/image/index";
    }

    public static String getGiftImageUrl(int giftId) {
        // Ids of 50000 and above use the imgift folder and lower ids use gift. For example, 50001
        // gives "/images/imgift/webp/50001.webp" on the current image host.
        if(giftId >= 50000){
            return ServerUrls.getImageHost() + "/images/imgift/webp/" + giftId + ".webp";
        }else{
            return ServerUrls.getImageHost() + "/images/gift/webp/" + giftId + ".webp";
        }
    }

    public static String getImgiftUrl(String giftId) {
        return ServerUrls.getImageHost() + "/images/imgift/webp/" + giftId + ".webp";
    }

    /**
     * 获取勋章图片的地址
     */
    public static String getHonorImageUrlById(String type, int honorId) {
        return getHonorImageUrl(type, String.valueOf(honorId), 0);
    }

    /**
     * 获取勋章图片的地址
     */
    public static String getHonorImageUrl(String type, String honorName, int version) {
        // The version goes into the v query value. getHonorImageUrlById always passes 0.
        return ServerUrls.getImageHost() + "/images/honor/" + type + "/" + honorName + ".jpg?v=" + version;
    }

    /**
     * 获取勋章铭牌图片的地址
     */
    public static String getNameplateUrl(String honorName, String version) {
        return ServerUrls.getImageHost() + "/images/honor/group/nameplate/" + honorName + ".png?v=" + version;
    }

    /**
     * 获取贵族气泡图片的地址
     */
    public static String getNobilityBubbleUrl(String halo, String honorName) {
        return ServerUrls.getImageHost() + "/images/nobility/bubbles/android/" + halo + "/" + honorName + ".png";
    }


    /**
     * 保存域名地址
     */
    public static void saveDomainSettings(int index, String customDomain) {
        // The index is set before it is stored, so URLs change at once. Only index 4 writes the
        // custom domain into the table and the store; other indexes leave any saved custom domain
        // in place.
        currentIndex = index;
        PrefsStore prefs = PrefsStore.getInstance(AppContext.getContext(), "version_sp");
        prefs.put("domain_local_save", currentIndex);
        if (currentIndex == 4) {
            //设置自定义的文件
            ServerUrls.domainTable[currentIndex][0] = customDomain;
            prefs.put("domain_custom_save", customDomain);
        }
    }

    /**
     * 加载存储的域名地址
     */
    public static void loadDomainSettings() {
        //加载存储的文件配置信息
        PrefsStore prefs = PrefsStore.getInstance(AppContext.getContext(), "version_sp");
        // The current index is the default, so when nothing is stored the row stays as it is.
        int defaultIndex = (int) prefs.get("domain_local_save", ServerUrls.currentIndex);
        if (defaultIndex == 4) {
            //设置自定义的文件
            String customDomain = (String) prefs.get("domain_custom_save", "");
            // A stored row 4 without a saved custom host falls back to row 1, instead of using an
            // empty API host.
            if (!TextUtils.isEmpty(customDomain)) {
                ServerUrls.currentIndex = defaultIndex;
                ServerUrls.domainTable[ServerUrls.currentIndex][0] = customDomain;
            } else {
                //如果为空，使用测试域名
                ServerUrls.currentIndex = 1;
            }
        } else {
            ServerUrls.currentIndex = defaultIndex;
        }
        // Runs after the stored choice has been applied, so the system property, when set,
        // overrides it.
        applyLocalServer();
        //打印log日志
        boolean isShowLog = (boolean) prefs.get("domain_log_save", Logger.getInstance().isLogEnabled());
        // The log switch comes from the same store and defaults to the logger's current setting.
        Logger.getInstance().setLogEnabled(isShowLog);
    }

    public static String getRechargeProtocolPath() {
        return "/h5/guide/rechargeProtocol";
    }
}
