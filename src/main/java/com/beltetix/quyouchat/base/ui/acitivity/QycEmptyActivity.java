package com.beltetix.quyouchat.base.ui.acitivity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Target of a notification that names no page: brings the app to the front (its launcher screen,
 * or the task as it was) and closes itself.
 */
public class QycEmptyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (isTaskRoot()) {
            Intent launch = getPackageManager().getLaunchIntentForPackage(getPackageName());
            if (launch != null) {
                launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(launch);
            }
        }
        finish();
    }
}
