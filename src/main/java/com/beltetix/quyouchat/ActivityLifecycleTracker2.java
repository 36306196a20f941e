/*
 * Reports analytics visits as activities are created. The event depends on the activity's type,
 * and some events read extras such as sourceFrom from the activity's intent. Across all activities
 * it counts starts and stops. When stops catch up with starts, PageTimer is told the app went to
 * the background, and the next resume is reported as a return to the foreground. PageTimer also
 * receives every page show and hide. A room player screen may start a three-minute countdown that
 * reports a task mark when it ends, and destroying that screen cancels the countdown.
 */
package com.beltetix.quyouchat;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;

import com.common.diff.activity.UserInfoActivity;
import com.beltetix.quyouchat.login.activity.PerfectDataActivity;
import com.beltetix.quyouchat.login.activity.QycAttentionActivity;
import com.beltetix.quyouchat.login.activity.QycLoginActivity;
import com.beltetix.quyouchat.login.activity.QycPhoneLoginActivity;
import com.beltetix.quyouchat.login.activity.QycRegActivity;
import com.beltetix.quyouchat.login.activity.QycUserLoginActivity;
import com.beltetix.quyouchat.mission.activity.MissionNewActivity;
import com.beltetix.quyouchat.newlike.activity.QycSearchUserActivity;
import com.beltetix.quyouchat.noble.activity.QycNoblePayActivity;
import com.beltetix.quyouchat.pay.activity.QycPayActivity;
import com.beltetix.quyouchat.room.activity.QycRoomPlayerActivity;
import com.beltetix.quyouchat.task.TaskManager;
import com.beltetix.quyouchat.analytics.PageTimer;
import com.beltetix.quyouchat.analytics2.LoginEvents;
import com.beltetix.quyouchat.analytics2.PageEvents;
import com.beltetix.quyouchat.analytics2.PaymentEvents;
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity;

/**
 * Reports page visits when activities are created and tracks when the app moves between
 * foreground and background.
 */
public class ActivityLifecycleTracker2 implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // The checks form one else-if chain, so only the first matching type reports; an activity
        // that extends two listed classes gets only the earlier event.
        if (activity instanceof QycLoginActivity) {
            LoginEvents.reportLoginMethodVisit();
        } else if (activity instanceof QycRegActivity) {
            LoginEvents.reportRegisterVisit();
        } else if (activity instanceof PerfectDataActivity) {
            LoginEvents.reportPerfectInfoVisit();
        } else if (activity instanceof QycAttentionActivity) {
            LoginEvents.reportRecommendVisit();
        } else if (activity instanceof QycPhoneLoginActivity) {
            LoginEvents.reportPasswordLoginVisit();
        } else if (activity instanceof QycUserLoginActivity) {
            LoginEvents.reportSmsLoginVisit();
        } else if (activity instanceof QycNoblePayActivity) {
            PaymentEvents.reportNobleVisit();
        } else if (activity instanceof QycPayActivity) {
            String sourceFrom = activity.getIntent().getStringExtra("sourceFrom");
            // An intent with no sourceFrom extra, or an empty one, reports nothing for this page.
            if (!TextUtils.isEmpty(sourceFrom)) {
                PaymentEvents.reportQuickRechargeVisit(sourceFrom);
            }
        } else if (activity instanceof QycSearchUserActivity) {
            PageEvents.reportSearch();
        } else if (activity instanceof MissionNewActivity) {
            PageEvents.reportVideoQuickVisit();
        } else if (activity instanceof P2PMessageActivity) {
            Intent intent = activity.getIntent();
            // Both extras are forwarded as read, including null when the intent lacks them.
            PageEvents.reportPrivatePageVisit(intent.getStringExtra("sourceFrom"), intent.getStringExtra("account"));
        } else if (activity instanceof UserInfoActivity) {
            Intent intent = activity.getIntent();
            PageEvents.reportUserPageVisit(intent.getStringExtra("sourceFrom"), intent.getStringExtra("touid"));
        } else if (activity instanceof QycRoomPlayerActivity) {
            // The countdown starts only when TaskManager reports isTenthTaskDone at creation time;
            // otherwise this visit starts no timer.
            if (TaskManager.Companion.getInstance().isTenthTaskDone())
                timeoutTimer.start();
        }
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startCount++;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // needsReport starts true, so the first resume after launch, and the first after each
        // background notice, reports foreground once; clearing it stops later resumes from
        // repeating it.
        if (needsReport) {
            needsReport = false;
            PageTimer.onAppForeground(activity);
        }
        PageTimer.onPageShow(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Android starts the incoming activity before stopping the outgoing one, so stops only
        // catch up with starts when nothing is visible. Example: A starts (1), B starts (2), A
        // stops (1 < 2, no report), B stops (2 >= 2) and the app is reported as backgrounded.
        if (++stopCount >= startCount) {
            needsReport = true;
            PageTimer.onAppBackground(activity);
        }
        PageTimer.onPageHide(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        if (activity instanceof QycRoomPlayerActivity) {
            // Any room player being destroyed cancels the shared timer; cancelling a
            // CountDownTimer that never started does nothing.
            timeoutTimer.cancel();
        }
    }

    /**
     * Static and never reset, so both counters grow for the whole process and only their relation
     * matters.
     */
    private static int stopCount;
    private static int startCount;

    private static boolean needsReport = true;

    /**
     * 180000 ms is three minutes, and the one-second ticks are ignored; each tracker instance owns
     * one such timer.
     */
    private final CountDownTimer timeoutTimer = new CountDownTimer(180000L, 1000L) {
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            TaskManager.Companion companion = TaskManager.Companion;
            companion.getInstance().reportTaskMark(companion.getTenthTaskId());
        }
    };
}
