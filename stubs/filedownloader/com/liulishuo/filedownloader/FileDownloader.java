// Stand-in for FileDownloader (com.liulishuo.filedownloader, lingochamp/FileDownloader);
// downloads over HttpURLConnection.
package com.liulishuo.filedownloader;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FileDownloader {
    private static final FileDownloader INSTANCE = new FileDownloader();

    private static Context context;
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final ExecutorService executor = Executors.newFixedThreadPool(3, r -> {
        Thread t = new Thread(r, "file-download");
        t.setDaemon(true);
        return t;
    });

    /**
     * Only the application is kept; downloads run in this process, not through the library's
     * download service.
     */
    public static void setup(Application application) {
        context = application;
    }

    public static FileDownloader getImpl() {
        return INSTANCE;
    }

    public BaseDownloadTask create(String url) {
        return new BaseDownloadTask(this, url);
    }

    static Context getContext() {
        return context;
    }
}
