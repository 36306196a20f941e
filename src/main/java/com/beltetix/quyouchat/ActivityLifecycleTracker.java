/*
 * Counts activity lifecycle events process-wide to tell foreground from background. When every
 * started activity has stopped, it turns message notifications on and, unless a floating call or
 * room window exists, schedules finishing all activities; any later start cancels that. The first
 * resume afterwards turns notifications off again. Resumes and destroys also keep ActivityStack's
 * entries and current activity in step.
 */
package com.beltetix.quyouchat;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;

import com.beltetix.quyouchat.avchat.call.AgoraAVChatManager;
import com.beltetix.quyouchat.base.ui.acitivity.ActivityViewHost;
import com.beltetix.quyouchat.base.ui.view.notify.BaseNotifyView;
import com.beltetix.quyouchat.base.ui.view.notify.NotifyManager;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.startup.AppInitializer;
import com.netease.nimlib.sdk.NIMClient;

import java.lang.ref.WeakReference;

public class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Static and never reset; starts are compared with stops and resumes with pauses, so 3 starts
     * against 3 stops counts as background.
     */
    private static int startedCount;
    private static int stoppedCount;
    private static int resumedCount;
    private static int pausedCount;
    private static int destroyedCount;
    private static boolean msgNotificationEnabled = true;

    /**
     * Starts true, so the first resume after launch also turns notifications off.
     */
    private static boolean firstResumeSinceBackground = true;

    /**
     * The no-argument Handler uses the looper of the thread that builds the tracker;
     * destroyAppTask is posted and cancelled through it.
     */
    private Handler handler = new Handler();

    private void setMsgNotificationEnabled(boolean enableMsgNotification) {
        // Unchanged values return early, so toggleNotification runs only on a real switch.
        if (enableMsgNotification == msgNotificationEnabled) {
            return;
        }
        Logger.getInstance().log("enableMsgNotification-->enableMsgPush:" + msgNotificationEnabled + ",enable:" + enableMsgNotification);
        msgNotificationEnabled = enableMsgNotification;
        NIMClient.toggleNotification(enableMsgNotification);
    }

    // 关闭所有Activity
    private final Runnable destroyAppTask = new Runnable() {
        @Override
        public void run() {
            Logger.getInstance().logWithTag("Application", "destroy application");
            ActivityStack.finishAll();
        }
    };

    public static boolean isAppInForeground() {
        return resumedCount > pausedCount;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // No op
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        // Cancels a pending shutdown, so returning within the delay keeps the activities.
        handler.removeCallbacks(destroyAppTask);

    }

    @Override
    public void onActivityStopped(Activity activity) {
        stoppedCount++;
        // Stops have caught up with starts, for example 2 and 2, so no activity is started any
        // more.
        if (startedCount <= stoppedCount) {

            firstResumeSinceBackground = true;

            // app in foreground and put to background
            // 应用由前台到后台 多个Activity生命周期组成
            if (AgoraAVChatManager.getInstance().getFloatingView() == null
                    && RoomManager.getInstance().getFloatingWindow() == null) {
                Logger.getInstance().logWithTag("Application", "post destroy application runnable");
                // 2 * 60 * 1000 is 120000 ms, two minutes before ActivityStack.finishAll runs.
                handler.postDelayed(destroyAppTask, 2 * 60 * 1000);
            }
            setMsgNotificationEnabled(true);
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Each resume pushes a new reference, so one activity can sit in the stack several times;
        // removal on destroy drops every entry of its class.
        ActivityStack.pushActivity(new WeakReference<Activity>(activity));
        ActivityStack.setCurrentActivityRef(new WeakReference<Activity>(activity));

        resumedCount++;
        BaseNotifyView view = NotifyManager.getInstance().getCurrentView();
        if (view != null) {
            if (activity instanceof ActivityViewHost) {
                ActivityViewHost viewHost = (ActivityViewHost) activity;
                // Only hosts that ask for it take the current notify view: it is dismissed first,
                // then passed to the host's addView.
                if (viewHost.isAddView()) {
                    view = NotifyManager.getInstance().getCurrentView();
                    if (view != null) {
                        view.dismiss();
                    }
                    viewHost.addView(view);
                }
            }
        }

        if (AppInitializer.Companion.isInitDone()) {
            g.w.d.a.a.a().i().T(activity);
        }

        if (firstResumeSinceBackground) {
            // 回到前台时关闭通知栏提醒
            setMsgNotificationEnabled(false);
            firstResumeSinceBackground = false;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        pausedCount++;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // No op
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> ref = new WeakReference<Activity>(activity);
        // finish is false because the activity is already being destroyed; only its stack entries
        // go.
        ActivityStack.removeActivity(ref, false);
        destroyedCount++;

    }
}
