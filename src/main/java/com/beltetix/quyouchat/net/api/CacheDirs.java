/*
 * Builds the app's local storage paths once, in the static initialiser, under an "app" folder
 * inside the directory given by NimSDKOptionConfig.getAppCacheDir. Each path ends with the file
 * separator. Only getPicDir creates its folder on demand. The screenshot and live-detection paths
 * are built through getPicDir, so their folder exists when they are returned.
 */
package com.beltetix.quyouchat.net.api;

import com.beltetix.quyouchat.app.AppContext;
import com.netease.nim.uikit.NimSDKOptionConfig;

import java.io.File;

/**
 * 存储本地文件的路径
 */

public class CacheDirs {

    public static final String root;  //app的根
    public static final String picDir;  //图片的路径
    public static final String videoDir;
    public static final String apkDir;
    public static final String beautyDir;
    public static final String giftDir;
    public static final String riderDir;

    static {
        // Runs when the class is first used, so AppContext must already hold a context at that
        // point.
        String appCacheDir = NimSDKOptionConfig.getAppCacheDir(AppContext.getContext());
        root = appCacheDir + File.separator + "app" + File.separator;
        picDir = root + "pic" + File.separator;
        videoDir = root + "video" + File.separator;
        apkDir = root + "apk" + File.separator;
        beautyDir = root + "st_beauty" + File.separator;
        giftDir = root + "gift" + File.separator;
        riderDir = root + "rider" + File.separator;

        String videoCacheDir = videoDir + "cache";
        String videoFile = videoDir + "recode.mp4";
    }

    public static final String getPicDir() {
        File file = new File(picDir);
        if (!file.exists()) {
            file.mkdirs();
        }
        return picDir;
    }

    public static final String getScreenshotPath() {
        return getPicDir() + "screenshot.jpg";
    }

    public static final String getLiveDetectionPath() {
        return getPicDir() + "live_detection.jpg";
    }
}
