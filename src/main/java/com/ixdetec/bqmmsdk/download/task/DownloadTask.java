package com.ixdetec.bqmmsdk.download.task;

import com.ixdetec.bqmmsdk.bean.EmojiPackage;

/**
 * A package download as its listeners see it: the package, state, and files done of total.
 */
public class DownloadTask {
    public enum DownloadState {
        DOWNLOADING,
        DONE,
        FAIL
    }

    private final EmojiPackage emojiPackage;
    volatile DownloadState state = DownloadState.DOWNLOADING;
    volatile float downloaded;
    volatile float total;

    public DownloadTask(EmojiPackage emojiPackage) {
        this.emojiPackage = emojiPackage;
    }

    public EmojiPackage getEmojiPackage() { return emojiPackage; }
    public DownloadState getState() { return state; }
    public float getDownloaded() { return downloaded; }
    public float getTotal() { return total; }

    public void update(DownloadState state, float downloaded, float total) {
        this.state = state;
        this.downloaded = downloaded;
        this.total = total;
    }
}
