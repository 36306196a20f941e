package com.beltetix.quyouchat.download;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.net.api.CacheDirs;

import java.io.File;

public class ApkDownloader {
    public static final String TAG = "a";

    /**
     * A download still pending, running or paused is left to finish; every other path ends in
     * enqueueDownload.
     */
    public static void startDownload(Context context, String url, String title) {
        // The ID of the previous download is stored under "version_sp"/"download_id". -1 means no
        // download was ever recorded.
        long longValue = ((Long) PrefsStore.getInstance(context, "version_sp").getValue("download_id", -1L)).longValue();
        if (longValue != -1) {
            DownloadManagerWrapper instance = DownloadManagerWrapper.getInstance(context);
            int downloadStatus = instance.getDownloadStatus(longValue);
            Log.d(TAG, "apk download status:" + downloadStatus);
            // 8 is DownloadManager.STATUS_SUCCESSFUL. Its finished entry is removed before a fresh
            // download is queued.
            if (downloadStatus == 8) {
                // Previous download finished: drop it and download again
                if (instance.getDownloadedUri(longValue) != null) {
                    instance.getDownloadManager().remove(longValue);
                }
                enqueueDownload(context, url, title);
            } else if (downloadStatus != 16 && downloadStatus != -1) {
                Log.d(TAG, "apk is already downloading");
            } else {
                enqueueDownload(context, url, title);
            }
        } else {
            enqueueDownload(context, url, title);
        }
    }

    /**
     * Deletes any old APK before each new download, but only while external storage is mounted.
     * Overwrites the stored ID, so the next startDownload checks only the newest download.
     */
    private static void enqueueDownload(Context context, String url, String title) {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File file = new File(CacheDirs.apkDir, "app_quyouchat.apk");
            if (file.exists()) {
                file.delete();
            }
        }
        long enqueue = DownloadManagerWrapper.getInstance(context).enqueue(url, title, "下载完成后点击打开");
        PrefsStore.getInstance(context, "version_sp").putValue("download_id", enqueue);
        Log.d(TAG, "apk start download " + enqueue);
    }
}
