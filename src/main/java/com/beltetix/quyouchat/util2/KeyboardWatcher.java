package com.beltetix.quyouchat.util2;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when it opens the listener hears its
 * height, when it closes the height it last had.
 */
public class KeyboardWatcher implements ViewTreeObserver.OnGlobalLayoutListener {

    /** Override the callbacks of interest (the pairs are the same event). */
    public abstract static class Listener {
        public void onKeyboardShown(int heightPx) {
        }

        public void onKeyboardHidden(int heightPx) {
        }

        public void onKeyboardShow(int keyboardHeight) {
        }

        public void onKeyboardHide(int keyboardHeight) {
        }
    }

    private final View root;
    private Listener listener;
    private boolean shown;
    private int lastHeight;

    private KeyboardWatcher(Activity activity, Listener listener) {
        this.root = activity.getWindow().getDecorView();
        this.listener = listener;
        root.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    public static KeyboardWatcher attach(Activity activity, Listener listener) {
        return new KeyboardWatcher(activity, listener);
    }

    public static KeyboardWatcher watch(Activity activity, Listener listener) {
        return attach(activity, listener);
    }

    /** null stops the reports and lets go of the window. */
    public void setListener(Listener listener) {
        this.listener = listener;
        if (listener == null) {
            root.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    @Override
    public void onGlobalLayout() {
        Rect visible = new Rect();
        root.getWindowVisibleDisplayFrame(visible);
        int height = root.getHeight() - visible.bottom;
        boolean nowShown = height > root.getHeight() / 5;
        if (nowShown == shown) {
            return;
        }
        shown = nowShown;
        Listener l = listener;
        if (nowShown) {
            lastHeight = height;
            if (l != null) {
                l.onKeyboardShown(height);
                l.onKeyboardShow(height);
            }
        } else if (l != null) {
            l.onKeyboardHidden(lastHeight);
            l.onKeyboardHide(lastHeight);
        }
    }
}
