package com.beltetix.quyouchat.base.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.start.activity.QycStartActivity;

/**
 * Target of a push notification that carries no action: it only brings the app up (from the
 * splash when it is not running) and closes.
 */
public class QycEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (ActivityStack.getCurrentActivity() == null) {
            startActivity(new Intent(this, QycStartActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        }
        finish();
    }
}
