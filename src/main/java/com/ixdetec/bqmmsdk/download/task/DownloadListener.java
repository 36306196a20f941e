package com.ixdetec.bqmmsdk.download.task;

/**
 * Told of every step of every package download.
 */
public interface DownloadListener {
    void onDownload(DownloadTask task);
}
