/*
 * Handles the download manager's completion broadcast and starts installing the app update. It
 * acts only for the download whose id is saved under "download_id" in the "version_sp" store. The
 * install step checks that the download manager returns a URI for that id, then installs the file
 * with a fixed name in CacheDirs.apkDir. It passes that file's path to LinkRouter.installUpdate.
 * If the download manager, the URI or the file is missing, it logs a failure instead.
 */
package com.beltetix.quyouchat.update.receivers;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.net.api.CacheDirs;
import com.beltetix.quyouchat.media.LinkRouter;

import java.io.File;

/**
 * 安装apk更新的广播
 */
public class ApkInstallReceiver extends BroadcastReceiver {
    
    @Override
    public void onReceive(Context context, Intent intent) {
        // A null action returns early here, because the equals call below would otherwise throw.
        if (intent.getAction() == null){
            return;
        }
        if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1L);
            PrefsStore prefs = PrefsStore.getInstance(context, "version_sp");
            long storedId = (Long) prefs.get("download_id", -1L);
            //判断给的ID是否符合存储的ID
            if (downId == storedId) {
                //安装最新版本apk
                installDownloadedApk(context, downId);
            }
        }
    }
    
    /**
     * 安装更新包
     *
     * @param context
     */
    
    private static void installDownloadedApk(Context context, long downId) {
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        if (downloadManager != null) {
            Uri downloadFileUri = downloadManager.getUriForDownloadedFile(downId);
            if (downloadFileUri != null) {
                File file = new File(CacheDirs.apkDir, "app_quyouchat.apk");
                if (file.exists()) {
                    Logger.getInstance().debug("DownloadManager", "downloadFileUri.getPath():" + file.getAbsolutePath());
                    LinkRouter.installUpdate(file.getAbsolutePath(), false);
                    return;
                }
            }
        }
        Logger.getInstance().error("DownloadManager", "下载失败");
    }
}
