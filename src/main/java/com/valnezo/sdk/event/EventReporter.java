/*
 * Event pipeline singleton. logEvent turns a title, type and parameters into a JSON record and
 * submits it; BaseUploader runs store on a background thread, which appends the record to an
 * EventLog. Uploads run as the EVENT_UPLOAD job: each run reads up to 200 records and posts those
 * that share the first record's appId and openId, and UploadCallback handles the outcome.
 */
package com.valnezo.sdk.event;

import android.text.TextUtils;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.json.wrap.JsonArrayBuilder;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.net.auth.AppIdentityProvider;
import com.valnezo.core.task.TaskScheduler;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class EventReporter extends BaseUploader<EventRecord> {

    /**
     * Built when the class first loads, and the constructor reads BaseUploader.context, so
     * BaseUploader.init must have run before this class is touched.
     */
    public static final EventReporter instance = new EventReporter();
    private EventLog eventLog;

    private EventReporter() {
        this.eventLog = new EventLog(context);
        final EventReporter self = this;
        TaskScheduler.scheduleRunnable(TaskScheduler.JobType.EVENT_UPLOAD, new Runnable() {
            @Override
            public void run() {
                self.uploadEvents();
            }
        });
    }

    private void uploadEvents() {
        EventLog.Reader reader = eventLog.openReader();
        List<EventRecord> records = reader.readEvents(200);
        if (records.size() > 0) {
            try {
                JsonWriter writer = new JsonWriter();
                String appId = records.get(0).getAppId();
                String openId = records.get(0).getOpenId();
                writer.putValue("app_id", appId);
                writer.putValue("openid", openId);
                JsonArrayBuilder array = new JsonArrayBuilder();
                for (EventRecord record : records) {
                    // Only records matching the first record's identity go into this request; the
                    // others are queued again when the reader is committed. Content that
                    // JsonWrapper cannot parse is left out and is not queued again.
                    if (TextUtils.equals(record.getAppId(), appId) && TextUtils.equals(record.getOpenId(), openId)) {
                        JsonWrapper wrapper = JsonWrapper.parse(record.getContent());
                        if (wrapper != null) {
                            array.addSerializable(wrapper);
                        }
                    }
                }
                writer.putArrayBuilder("event_list", array);
                AppIdentityProvider identityProvider = new AppIdentityProvider(BaseUploader.appId, appSecret, openId);
                identityProvider.postJson("/event/callback", null,
                        writer.json.toString().getBytes(), (json, url) -> passThrough(json, url), new UploadCallback(this,
                                reader, records, appId, openId));
                // Once a request is sent, the job stays active and UploadCallback decides whether
                // to cancel it.
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With nothing to send, the job is triggered here and then cancelled below. A caught
            // exception also reaches that cancel, without committing the reader.
            TaskScheduler.triggerJob(TaskScheduler.JobType.EVENT_UPLOAD);
        }

        TaskScheduler.cancelJob(TaskScheduler.JobType.EVENT_UPLOAD);
    }

    /**
     * 记录一条事件
     *
     * @param title  事件标题
     * @param openId 用户身份标识
     * @param type   事件类型
     * @param params 事件参数
     */

    public static void logEvent(String appId, String openId, String title, String type,
                                Map<String, Object> params) {

        // For count events, a missing count defaults to 1. This writes into the caller's map, so
        // params must be non-null and mutable here.
        if (TextUtils.equals(type, "count")) {
            if (!params.containsKey("count")) {
                params.put("count", 1);
            }
        }

        JsonWriter jsonWriter = new JsonWriter();
        jsonWriter.putValue("event_title", title);
        jsonWriter.putValue("event_type", type);
        jsonWriter.putMap("event_params", params);

        long time = System.currentTimeMillis();

        jsonWriter.putValue("timestamp", time);

        EventReporter.instance.submit(new EventRecord(appId, openId, jsonWriter.json.toString()));
    }

    @Override
    protected int pendingCount() {
        return eventLog.pendingCount();
    }

    @Override
    public void store(EventRecord info) {

        eventLog.addEvent(info);
    }

    private static JSONObject passThrough(JSONObject input, String url) {
        return input;
    }
}
