package com.beltetix.quyouchat.room.ksyfloat;

import android.view.View;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.room.state.RoomManager;

/**
 * State of the live room's floating window (kept in RoomManager): whether the room went to the
 * float, whether showing it is suppressed (another room is being entered), and closing it.
 */
public class FloatWindowManager {
    private static FloatWindowManager instance;

    private boolean floating;
    private boolean suppressed;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null) {
            instance = new FloatWindowManager();
        }
        return instance;
    }

    /** Removes the floating window, if one is showing. */
    public static void dismissFloat() {
        RoomManager.getInstance().removeFloatingWindow(AppContext.getContext());
    }

    public boolean isFloating() {
        return floating;
    }

    public void setFloating(boolean floating) {
        this.floating = floating;
    }

    public boolean isSuppressed() {
        return suppressed;
    }

    public void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
    }

    /** Shows or hides the floating window without closing it. */
    public void setVisible(boolean visible) {
        AgoraFloatingWindowView view = RoomManager.getInstance().getFloatingWindow();
        if (view != null) {
            view.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
        RoomManager.getInstance().setFloatingVisible(visible && view != null);
    }

    /** Closes the floating window; with leaveRoom the room's chat room is left too. */
    public void close(boolean leaveRoom) {
        if (leaveRoom) {
            RoomManager.getInstance().leaveRoom(AppContext.getContext());
        } else {
            dismissFloat();
        }
        floating = false;
    }
}
