/*
 * Completes one upload batch. On success it commits the reader that produced the batch; on failure
 * it logs and cancels the upload job without committing, so the same records are read again on a
 * later run. Both paths move their work to background threads.
 */
package com.valnezo.sdk.event;

import android.util.Log;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;

import java.util.List;

import org.json.JSONObject;

/**
 * Implements the raw SuccessCallback, so the result arrives as Object and is cast in onSuccess.
 */
class UploadCallback implements SuccessCallback {
    final EventReporter owner;
    final EventLog.Reader reader;
    final List events;
    final String appId;
    final String openId;

    UploadCallback(EventReporter owner, EventLog.Reader reader, List records, String appId, String openId) {
        this.owner = owner;
        this.reader = reader;
        this.events = records;
        this.appId = appId;
        this.openId = openId;
    }

    /**
     * The response body is not examined; a success callback alone commits the batch on a
     * background thread.
     */
    public void handleResponse(JSONObject json) {
        final EventLog.Reader reader2 = reader;
        final List events2 = events;
        final String appId2 = appId;
        final String openId2 = openId;
        final UploadCallback self = this;
        TaskScheduler.runOnBackground(new Runnable() {
            @Override
            public void run() {
                self.removeSent(reader2, events2, appId2, openId2);
            }
        });
    }

    @Override
    public void onFailure(final int code, final String reason) {
        TaskScheduler.backgroundHandler.post(new Runnable() {
            @Override
            public void run() {
                logFailure(code, reason);
            }
        });
    }

    @Override
    public void onSuccess(Object t) {
        handleResponse((JSONObject) t);
    }

    private void removeSent(EventLog.Reader reader, List events, String appId, String openId) {

        reader.removeUploaded(events, appId, openId);
        // Once no records remain, or the cursors give -1, the job is triggered and then cancelled.
        if (owner.pendingCount() <= 0) {
            TaskScheduler.JobType jobType = TaskScheduler.JobType.EVENT_UPLOAD;
            TaskScheduler.triggerJob(jobType);
            TaskScheduler.cancelJob(jobType);
        }
    }

    private static void logFailure(int code, String reason) {
        Log.w("Valnezo", "Access Failure, code: " + code + "reason: " + reason);
        TaskScheduler.cancelJob(TaskScheduler.JobType.EVENT_UPLOAD);
    }
}
