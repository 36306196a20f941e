/*
 * Collects analytics events and uploads them in batches. Page views are timed by start and end
 * calls keyed by title, while counters and JSON payloads become count events, and every event goes
 * through BaseUploader. The store override routes each event through the identity lookup into
 * EventStore. A scheduled job, registered by the singleton, reads stored events, sends those
 * sharing the first event's openId to /callback/events, and lets EventUploadCallback put back
 * whatever was not sent.
 */
package com.ixdetec.bqmmsdk.event;

import android.text.TextUtils;

import com.valnezo.sdk.event.BaseUploader;
import com.valnezo.json.wrap.JsonArrayBuilder;
import com.valnezo.json.wrap.JsonWriter;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.api.PackageResponse;
import com.ixdetec.bqmmsdk.storage.EventStore;
import com.ixdetec.sop.api.models.open.forms.BQMMEvent;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventTracker extends BaseUploader<BQMMEvent> {

    /**
     * Holds one start time per page title. A second startPageView for the same title overwrites
     * the first, and endPageView removes the entry.
     */
    private static final Map<String, Long> pageStartTimes;

    static {
        pageStartTimes = new HashMap<>();
    }

    public static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
        // The constructor runs only once, for INSTANCE when the class loads, so uploadStoredEvents
        // is registered as the STORE_EVENT_UPLOAD runnable a single time.
        TaskScheduler.scheduleRunnable(TaskScheduler.JobType.STORE_EVENT_UPLOAD, this::uploadStoredEvents);
    }

    private static BQMMEvent createEvent(String eventTitle, String type, String timestamp, HashMap<String, ?> paramMap) {
        BQMMEvent event = new BQMMEvent();
        event.setEvent_title(eventTitle);
        event.setEvent_type(type);
        event.setTimestamp(timestamp);
        if (paramMap != null) {
            event.setEvent_param(new JSONObject(paramMap).toString());
        }
        return event;
    }

    public static void startPageView(String eventTitle) {
        pageStartTimes.put(eventTitle, System.currentTimeMillis());
    }

    public static void endPageView(String eventTitle) {
        Long startTime = pageStartTimes.get(eventTitle);
        // With no start recorded, or a start of -1, nothing is sent. Example: a start of 1000 and
        // an end of 4500 give a duration of 3500 and the timestamp "4500".
        if (startTime == null || startTime == -1) {
            return;
        }

        long endTime = System.currentTimeMillis();
        long duration = endTime - startTime;

        HashMap<String, Object> paramMap = new HashMap<>(1);
        paramMap.put("duration", duration);
        BQMMEvent event = createEvent(eventTitle, "pageView", endTime + "", paramMap);

        pageStartTimes.remove(eventTitle);
        INSTANCE.submit(event);
    }

    public static void trackEvent(String eventTitle) {
        trackEventWithParam(eventTitle, new BQMMEventParam());
    }

    public static void trackEventWithParam(String eventTitle, BQMMEventParam eventParam) {
        // count is forced to 1 on the caller's object, overwriting any value it held.
        eventParam.setCount(1);
        BQMMEvent event = createEvent(eventTitle, "count", System.currentTimeMillis() + "", EventHelper.buildParamMap(eventParam));
        INSTANCE.submit(event);
    }

    public static void trackEventWithJson(String eventTitle, JsonWriter jsonWriter) {
        BQMMEvent event = new BQMMEvent();
        event.setEvent_title(eventTitle);
        event.setEvent_type("count");
        event.setTimestamp(String.valueOf(System.currentTimeMillis()));
        if (jsonWriter != null) {
            // A count already in the caller's JSON is kept. A null writer yields an event with no
            // parameters.
            if (!jsonWriter.json.has("count")) {
                jsonWriter.putValue("count", 1);
            }
            event.setEvent_param(jsonWriter.json.toString());
        }
        INSTANCE.submit(event);
    }

    @Override
    public void store(BQMMEvent event) {
        EventHelper.submitIdentifiedEvent(event);
    }

    @Override
    protected int pendingCount() {
        // The stored event count is narrowed from long to int.
        return (int) EventStore.getInstance().countEvents();
    }

    private static JSONObject handleUploadResult(JSONObject response, String path) {
        return response;
    }

    private void uploadStoredEvents() {
        final EventStore store = EventStore.getInstance();
        // At most 200 events are read per run. With none, the job is triggered and then cancelled,
        // and nothing is uploaded.
        final List<BQMMEvent> events = store.fetchEvents(200);
        if (events == null || events.size() <= 0) {
            TaskScheduler.triggerJob(TaskScheduler.JobType.STORE_EVENT_UPLOAD);
            TaskScheduler.cancelJob(TaskScheduler.JobType.STORE_EVENT_UPLOAD);
            return;
        }
        // The batch is keyed by the first event's openId. Events with other openIds are left out
        // of the payload but are still passed to the callback. Example: openIds [A, A, B] send the
        // two A events, and B is written back to the store after success.
        String openId = events.get(0).getOpen_id();

        JsonArrayBuilder builder = new JsonArrayBuilder();
        for (BQMMEvent event : events) {
            if (!TextUtils.equals(openId, event.getOpen_id())) {
                continue;
            }
            JsonWriter writer = new JsonWriter();
            writer.putValue("event_title", event.getEvent_title());
            writer.putValue("event_type", event.getEvent_type());
            writer.putValue("timestamp", event.getTimestamp());
            // The stored parameter string is parsed back into an object, so it nests as JSON
            // rather than as a quoted string.
            if (!TextUtils.isEmpty(event.getEvent_param())) {
                writer.putValue("event_param", JsonWriter.parseObject(event.getEvent_param()));
            }
            builder.addWriter(writer);
        }
        JSONArray jsonArray = builder.array;

        JsonWriter writer = new JsonWriter();
        writer.putValue("sdk_mode", "im");
        writer.putValue("events", jsonArray);
        writer.putValue("openid", openId);

        new PackageResponse(context, openId)
                .uploadSingle("/callback/events", null, writer.json.toString().getBytes(),
                        EventTracker::handleUploadResult, new EventUploadCallback(this, events, openId, store));
    }
}
