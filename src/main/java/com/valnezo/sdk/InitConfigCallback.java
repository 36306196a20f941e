/*
 * Receives the outcome of the ad-configuration fetch that loadAdConfig schedules through a
 * SlotTask. On success it triggers the AD_CONFIG_FETCHING job and then cancels it. On failure it
 * logs the code and message and cancels the same job.
 */
package com.valnezo.sdk;

import android.util.Log;

import com.valnezo.core.ActionCallback;
import com.valnezo.core.task.TaskScheduler;

class InitConfigCallback implements ActionCallback {

    final SdkManager sdk;

    InitConfigCallback(SdkManager sdk) {
        this.sdk = sdk;
    }

    @Override
    public void invoke() {
        TaskScheduler.triggerJob(TaskScheduler.JobType.AD_CONFIG_FETCHING);

        TaskScheduler.cancelJob(TaskScheduler.JobType.AD_CONFIG_FETCHING);
    }

    @Override
    public void onFailure(int errCode, String errMsg) {
        Log.e("Valnezo", "GAI initial config " + errCode + " " + errMsg);
        TaskScheduler.cancelJob(TaskScheduler.JobType.AD_CONFIG_FETCHING);
    }
}
