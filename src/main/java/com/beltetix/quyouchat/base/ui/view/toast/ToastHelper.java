package com.beltetix.quyouchat.base.ui.view.toast;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import com.beltetix.quyouchat.app.AppContext;

/**
 * Shows the app's toasts from any thread. A new toast replaces the one still on screen; the
 * duration (in ms) picks Android's short (up to 2 s) or long toast. Empty text shows nothing.
 */
public class ToastHelper {

    private static final ToastHelper INSTANCE = new ToastHelper();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private Toast current;

    private ToastHelper() {
    }

    public static ToastHelper getInstance() {
        return INSTANCE;
    }

    public void show(CharSequence message) {
        show(message, 1500);
    }

    public void show(final CharSequence message, final int durationMs) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            showNow(message, durationMs);
        } else {
            mainHandler.post(() -> showNow(message, durationMs));
        }
    }

    private void showNow(CharSequence message, int durationMs) {
        if (current != null) {
            current.cancel();
        }
        current = Toast.makeText(AppContext.getContext(), message,
                durationMs > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        current.show();
    }
}
