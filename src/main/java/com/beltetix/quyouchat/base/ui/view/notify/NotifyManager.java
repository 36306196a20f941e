/*
 * A process-wide holder for the one banner on screen. show replaces any existing banner and adds
 * the new one to the current activity when that activity can host views. A banner's dismiss calls
 * back clearCurrentView.
 */
package com.beltetix.quyouchat.base.ui.view.notify;

import android.app.Activity;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.base.ui.acitivity.ActivityViewHost;

public class NotifyManager {

    private static NotifyManager instance;

    /**
     * The instance is created on first call.
     */
    public static NotifyManager getInstance() {
        if (null == instance) {
            synchronized (NotifyManager.class) {
                if (null == instance) {
                    instance = new NotifyManager();
                }
            }
        }
        return instance;
    }

    private BaseNotifyView currentView;

    private NotifyManager() {

    }

    public BaseNotifyView getCurrentView() {
        return currentView;
    }

    /**
     * 清除数据
     */
    public void clearCurrentView() {
        currentView = null;
    }

    /**
     * 展现界面
     */
    public void show(BaseNotifyView baseNotifyView) {
        //移除之前的
        if (currentView != null) {
            // dismiss already calls clearCurrentView; the explicit null keeps the field cleared
            // either way.
            currentView.dismiss();
            currentView = null;
        }
        //添加到界面里面
        Activity currentActivity = ActivityStack.getCurrentActivity();
        // If the activity is not an ActivityViewHost, or isAddView is false, nothing is added and
        // currentView stays null, so the banner is dropped.
        if (currentActivity instanceof ActivityViewHost) {
            ActivityViewHost activityViewHost = (ActivityViewHost) currentActivity;
            if (activityViewHost.isAddView()) {
                activityViewHost.addView(baseNotifyView);
                currentView = baseNotifyView;
            }
        }
    }
}
