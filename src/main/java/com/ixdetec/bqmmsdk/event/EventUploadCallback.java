/*
 * Finishes one upload batch started by EventTracker. On success it writes back to EventStore only
 * the fetched events whose openId differs from the uploaded one. On failure it writes back the
 * whole batch. Both paths run as a background task and end by cancelling the STORE_EVENT_UPLOAD
 * job.
 */
package com.ixdetec.bqmmsdk.event;

import android.text.TextUtils;
import android.util.Log;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.sop.api.models.open.forms.BQMMEvent;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

class EventUploadCallback implements SuccessCallback {
    final EventTracker tracker;
    final List events;
    final String openId;
    final EventStore store;

    EventUploadCallback(EventTracker tracker, List events, String openId, EventStore store) {
        this.tracker = tracker;
        this.events = events;
        this.openId = openId;
        this.store = store;
    }

    public void handleResponse(JSONObject object) {
        TaskScheduler.runOnBackground(this::removeUploadedEvents);
    }

    @Override
    public void onFailure(int status, String errorResponse) {
        Log.w("DT", "Failure, code: " + status + "reason: " + errorResponse);
        TaskScheduler.runOnBackground(this::restoreEvents);
    }

    @Override
    public void onSuccess(Object response) {
        // A response that is not a JSONObject throws ClassCastException here.
        handleResponse((JSONObject) response);
    }

    private void removeUploadedEvents() {
        try {
            List<BQMMEvent> cacheEvents = new ArrayList<>();
            for (BQMMEvent event : (List<BQMMEvent>) events) {
                if (!TextUtils.equals(event.getOpen_id(), openId)) {
                    cacheEvents.add(event);
                }
            }
            store.addEvents(cacheEvents);
            // If the store holds no events afterwards, the job is triggered. cancelJob in the
            // finally block runs on every path, errors included.
            if (tracker.pendingCount() <= 0) {
                TaskScheduler.triggerJob(TaskScheduler.JobType.STORE_EVENT_UPLOAD);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            TaskScheduler.cancelJob(TaskScheduler.JobType.STORE_EVENT_UPLOAD);
        }
    }

    private void restoreEvents() {
        store.addEvents(events);
        TaskScheduler.cancelJob(TaskScheduler.JobType.STORE_EVENT_UPLOAD);
    }
}
