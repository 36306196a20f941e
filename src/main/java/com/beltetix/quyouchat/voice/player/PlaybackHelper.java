package com.beltetix.quyouchat.voice.player;

/**
 * Ties a play callback to the clip now playing, so its ticks reach it.
 */
public final class PlaybackHelper {

    private PlaybackHelper() {
    }

    public static void bind(SessionManager.PlayCallback callback) {
        SessionManager.getInstance().setPlayCallback(callback);
    }
}
