/*
 * Wraps the system DownloadManager in a process-wide singleton. It queues a download to a fixed
 * APK file, reports a download's status and returns the downloaded file's URI. The status and URI
 * lookups both take the ID that enqueue returned.
 */
package com.beltetix.quyouchat.download;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.beltetix.quyouchat.net.api.CacheDirs;

import java.io.File;

public class DownloadManagerWrapper {
    /**
     * Built from whichever context first calls getInstance; contexts passed on later calls are
     * ignored.
     */
    private static DownloadManagerWrapper instance;

    private DownloadManager downloadManager;

    private DownloadManagerWrapper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        context.getApplicationContext();
    }

    public static DownloadManagerWrapper getInstance(Context context) {
        if (instance == null) {
            instance = new DownloadManagerWrapper(context);
        }
        return instance;
    }

    public DownloadManager getDownloadManager() {
        return downloadManager;
    }

    /**
     * Returns the DownloadManager status constant from the first row that matches the ID. It
     * returns -1 when the cursor is null or has no row, for example for an ID that was removed.
     */
    public int getDownloadStatus(long downloadId) {
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
                }
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    public Uri getDownloadedUri(long downloadId) {
        return downloadManager.getUriForDownloadedFile(downloadId);
    }

    public long enqueue(String url, String title, String description) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        // Wi-Fi and mobile data are allowed but roaming is not; the notification is hidden while
        // the entry stays listed in the Downloads UI.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN);
        request.setAllowedOverRoaming(false);
        request.setVisibleInDownloadsUi(true);
        // Every download targets the same file in CacheDirs.apkDir, so each new download writes to
        // the path the previous one used.
        request.setDestinationUri(Uri.fromFile(new File(CacheDirs.apkDir, "app_quyouchat.apk")));
        request.setTitle(title);
        request.setDescription(description);
        return downloadManager.enqueue(request);
    }
}
