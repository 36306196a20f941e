/*
 * A single shared instance turns IM online-status events into one logout dialog.
 * registerKickOutListener(true) hooks statusObserver into the SDK, and false unhooks it. The
 * observer maps kick-out, ban and password-error codes to a message for showKickOutDialog and
 * ignores every other code. dialogShown stops further events from stacking more dialogs until OK
 * is pressed.
 */
package com.netease.nim.uikit;

import android.app.Activity;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.base.ui.view.dialog.KickPeopleDialog;
import com.beltetix.quyouchat.login.LoginManager;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.StatusCode;
import com.netease.nimlib.sdk.auth.AuthServiceObserver;

/**
 * Watches the IM login: when the account is logged in elsewhere or banned, tells the user and
 * logs out.
 */
public class NIMInitManager {
    private static final NIMInitManager INSTANCE = new NIMInitManager();

    private boolean dialogShown;

    private final Observer<StatusCode> statusObserver = new Observer<StatusCode>() {
        @Override
        public void onEvent(StatusCode code) {
            // Being kicked by the server and by another client both get the same message.
            if (code == StatusCode.KICKOUT || code == StatusCode.KICK_BY_OTHER_CLIENT) {
                showKickOutDialog("你的账号在其他设备登录");
            } else if (code == StatusCode.FORBIDDEN) {
                showKickOutDialog("你的账号已被禁止登录");
            } else if (code == StatusCode.PWD_ERROR) {
                showKickOutDialog("登录已过期");
            }
        }
    };

    public static NIMInitManager getInstance() {
        return INSTANCE;
    }

    public void registerKickOutListener(boolean register) {
        NIMClient.getService(AuthServiceObserver.class).observeOnlineStatus(statusObserver, register);
    }

    /** Tells the user why and, on OK, logs out to the login screen. */
    public void showKickOutDialog(String message) {
        final Activity activity = ActivityStack.getCurrentActivity();
        // Without a live current activity the event is dropped, not queued for later.
        if (activity == null || activity.isFinishing() || dialogShown) {
            return;
        }
        dialogShown = true;
        new KickPeopleDialog(activity, message, v -> {
            // The flag is reset before logout, with the activity the dialog was shown on.
            dialogShown = false;
            LoginManager.getInstance().logout(activity);
        }).show();
    }
}
