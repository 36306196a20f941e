package com.beltetix.quyouchat.start.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;

import com.beltetix.quyouchat.AnimResources;
import com.beltetix.quyouchat.AppInitHelper;
import com.beltetix.quyouchat.QycApplication;
import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.analytics.PageTimer;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.login.activity.QycLoginActivity;
import com.beltetix.quyouchat.login.view.ProtocolDialog;
import com.beltetix.quyouchat.push.PushMessageDispatcher;
import com.beltetix.quyouchat.startup.StartupTasks;

/**
 * 启动页
 * <p>
 * Shows the consent dialog until version_sp/start_protocol_permission is stored, runs the splash
 * startup tasks and fetches the launch config, then opens home when an IM account and token are
 * stored (NIM logs in with them, see QycApplication) and the login chooser otherwise.
 */
public class QycStartActivity extends BaseActivity {

    /**
     * How long the splash stays once startup has begun.
     */
    private static final long SPLASH_DELAY_MS = 1500L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private ProtocolDialog protocolDialog;
    private boolean started;

    private final Runnable goNextTask = this::goNext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The splash is where BaseActivity restarts to after process death, so it starts afresh
        // instead of restarting itself again.
        super.onCreate(null);
        setContentView(R.layout.activity_qyc_start);
        PageTimer.markSplashShown();

        if (QycApplication.hasAcceptedProtocol()) {
            startUp(false);
        } else {
            showProtocolDialog();
        }
    }

    private void showProtocolDialog() {
        protocolDialog = new ProtocolDialog(this, this::onProtocolAgreed);
        protocolDialog.show();
        PageTimer.markProtocolDialogShown();
    }

    private void onProtocolAgreed(View view) {
        PrefsStore.getInstance(this, "version_sp").put("start_protocol_permission", true);
        if (protocolDialog != null) {
            protocolDialog.dismiss();
            protocolDialog = null;
        }
        startUp(true);
    }

    /**
     * @param consentJustGiven true when the consent was given on this screen: the core tasks that
     *                         wait for consent have not run yet and run together with the splash
     *                         tasks.
     */
    private void startUp(boolean consentJustGiven) {
        if (started) {
            return;
        }
        started = true;
        if (consentJustGiven) {
            new StartupTasks().initCoreAndSplash();
        } else {
            new StartupTasks().initSplash();
        }
        AppInitHelper.Companion.fetchLaunchConfig();
        handler.postDelayed(goNextTask, SPLASH_DELAY_MS);
    }

    /**
     * Logged in means a stored IM account and token and a restored user session.
     */
    private static boolean isLoggedIn() {
        return !TextUtils.isEmpty(LoveClubPrefs.getImAccount())
                && !TextUtils.isEmpty(LoveClubPrefs.getImToken())
                && AppConfig.getInstance().isEnabled();
    }

    private void goNext() {
        if (isFinishing()) {
            return;
        }
        // A signed-in account under the minor lock goes to the locked screen instead of home.
        if (isLoggedIn() && AppConfig.getInstance().getPrefs().getBoolean("minor_lock_start", false)) {
            LinkRouter.startMinorLockActivity(this);
            return;
        }
        // A push notification's payload ("data") goes on to home.
        Intent intent = isLoggedIn()
                ? PushMessageDispatcher.buildHomeIntent(this, QycMainActivity.class)
                : new Intent(this, QycLoginActivity.class);
        startActivity(intent);
        overridePendingTransition(AnimResources.alpha_in, AnimResources.alpha_out);
        finish();
    }

    /**
     * Back on the splash leaves the app; startup goes on in the background.
     */
    @Override
    public void onBackPressed() {
        handler.removeCallbacks(goNextTask);
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacks(goNextTask);
        if (protocolDialog != null && protocolDialog.isShowing()) {
            protocolDialog.dismiss();
        }
        super.onDestroy();
    }
}
