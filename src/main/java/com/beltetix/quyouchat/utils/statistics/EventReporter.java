package com.beltetix.quyouchat.utils.statistics;

import com.beltetix.quyouchat.analytics2.ExposureGate;
import com.beltetix.quyouchat.analytics2.ZhugeTracker;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Exposure reports of the live lists.
 */
public class EventReporter {

    private EventReporter() {
    }

    /** A live room was shown in a list (reported while exposures are allowed). */
    public static void reportLiveListExpose(String roomId) {
        if (!ExposureGate.INSTANCE.isReportEnabled()) {
            return;
        }
        JSONObject params = new JSONObject();
        try {
            params.put("房间id", roomId);
        } catch (JSONException ignored) {
            // a string value never fails
        }
        ZhugeTracker.track2("直播列表曝光", params);
    }
}
