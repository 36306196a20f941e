package com.beltetix.quyouchat.voice.player;

/**
 * Registers a row's tick listener with the clip now playing.
 */
public final class TickListeners {

    private TickListeners() {
    }

    public static void register(SessionManager.TickListener listener) {
        SessionManager manager = SessionManager.getInstance();
        // setTickListener calls onPrepare again; register only the listener not yet set.
        if (manager.currentTickListener() != listener) {
            manager.setTickListener(listener);
        }
    }
}
