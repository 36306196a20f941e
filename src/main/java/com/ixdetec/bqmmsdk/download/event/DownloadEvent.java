package com.ixdetec.bqmmsdk.download.event;

import com.ixdetec.bqmmsdk.bean.EmojiPackage;

/**
 * Progress of a package download as sent to PackageStore's observers.
 */
public class DownloadEvent {
    public enum State {
        DOWNLOADING,
        DONE,
        FAIL
    }

    private final EmojiPackage emojiPackage;
    private final State state;
    private final float current;
    private final float total;

    public DownloadEvent(EmojiPackage emojiPackage, State state, float current, float total) {
        this.emojiPackage = emojiPackage;
        this.state = state;
        this.current = current;
        this.total = total;
    }

    public EmojiPackage getEmojiPackage() { return emojiPackage; }
    public State getState() { return state; }
    public float getCurrent() { return current; }
    public float getTotal() { return total; }
}
