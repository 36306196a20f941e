package com.beltetix.quyouchat.push.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.home.activity.QycMainActivity;
import com.beltetix.quyouchat.push.PushMessageDispatcher;
import com.beltetix.quyouchat.start.activity.QycStartActivity;

/**
 * Target of a push notification (PushMessageDispatcher.buildHandlerIntent): hands the payload
 * ("data" extra) to home when the app is running, else starts the app from the splash, which
 * carries it on to home. Has no screen of its own.
 */
public class QycNotificationHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Class<?> target = ActivityStack.isMainActivityInStack() ? QycMainActivity.class : QycStartActivity.class;
        Intent intent = PushMessageDispatcher.buildHomeIntent(this, target);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
        finish();
    }
}
