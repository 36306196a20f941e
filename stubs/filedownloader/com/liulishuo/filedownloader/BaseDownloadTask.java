// Stand-in for FileDownloader (com.liulishuo.filedownloader, lingochamp/FileDownloader);
// downloads over HttpURLConnection.
package com.liulishuo.filedownloader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

/** One download: url to path; the listener hears pending, progress, then completed or error. */
public class BaseDownloadTask {
    private static final AtomicInteger IDS = new AtomicInteger();
    private static final Set<String> RUNNING = Collections.synchronizedSet(new HashSet<String>());

    private final FileDownloader downloader;
    private final String url;
    /**
     * Ids here come from a counter shared by all tasks in the process, so two tasks for the same
     * url and path get different ids; the library derives the id from the url and path.
     */
    private final int id = IDS.incrementAndGet();
    private String path;
    private FileDownloadListener listener;
    private volatile int soFarBytes;
    private volatile int totalBytes;
    private volatile boolean paused;
    private volatile boolean started;

    BaseDownloadTask(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    public BaseDownloadTask setPath(String path) {
        this.path = path;
        return this;
    }

    public String getPath() {
        return path;
    }

    public String getTargetFilePath() {
        return path;
    }

    public String getUrl() {
        return url;
    }

    public int getId() {
        return id;
    }

    public int getSmallFileSoFarBytes() {
        return soFarBytes;
    }

    public int getSmallFileTotalBytes() {
        return totalBytes;
    }

    public BaseDownloadTask setListener(FileDownloadListener listener) {
        this.listener = listener;
        return this;
    }

    public FileDownloadListener getListener() {
        return listener;
    }

    public boolean pause() {
        paused = true;
        return started;
    }

    public int start() {
        if (started) {
            throw new IllegalStateException("This task is running " + id);
        }
        started = true;
        final String key = url + " -> " + path;
        if (!RUNNING.add(key)) {
            post(() -> listener.warn(this));
            return id;
        }
        post(() -> listener.pending(this, 0, 0));
        downloader.executor.execute(() -> {
            try {
                boolean done = download();
                RUNNING.remove(key);
                if (done) {
                    post(() -> listener.completed(this));
                } else {
                    post(() -> listener.paused(this, soFarBytes, totalBytes));
                }
            } catch (Throwable e) {
                RUNNING.remove(key);
                post(() -> listener.error(this, e));
            }
        });
        return id;
    }

    private void post(Runnable r) {
        if (listener != null) {
            downloader.mainHandler.post(r);
        }
    }

    private boolean download() throws IOException {
        if (url == null || url.isEmpty()) {
            throw new IOException("No url");
        }
        if (path == null) {
            throw new IOException("No path for " + url);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        conn.setInstanceFollowRedirects(true);
        File file = new File(path);
        File temp = new File(path + ".temp");
        try {
            int code = conn.getResponseCode();
            if (code / 100 != 2) {
                throw new IOException("Http " + code + " for " + url);
            }
            totalBytes = (int) conn.getContentLengthLong();
            File parent = file.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(temp)) {
                byte[] buf = new byte[16384];
                int n;
                long lastReport = 0;
                while ((n = in.read(buf)) > 0) {
                    if (paused) {
                        return false;
                    }
                    out.write(buf, 0, n);
                    soFarBytes += n;
                    long now = System.currentTimeMillis();
                    if (now - lastReport > 200) {
                        lastReport = now;
                        final int soFar = soFarBytes;
                        final int total = totalBytes;
                        post(() -> listener.progress(this, soFar, total));
                    }
                }
            }
            if (file.exists() && !file.delete()) {
                throw new IOException("Cannot replace " + path);
            }
            if (!temp.renameTo(file)) {
                throw new IOException("Cannot move the download to " + path);
            }
            return true;
        } finally {
            conn.disconnect();
            // The partial .temp file is deleted whenever the download ends, a pause included, so a
            // paused task starts again from zero; the library keeps it so that the download can
            // resume where it stopped.
            temp.delete();
        }
    }
}
