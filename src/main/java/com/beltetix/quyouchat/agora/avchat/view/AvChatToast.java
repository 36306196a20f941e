package com.beltetix.quyouchat.agora.avchat.view;

import android.widget.Toast;

import com.beltetix.quyouchat.app.AppContext;

/**
 * Toasts of the call screen, shown from the application context so they outlive the screen.
 */
public class AvChatToast {

    public static Toast makeText(String msg, int duration) {
        return Toast.makeText(AppContext.getContext(), msg, duration);
    }
}
