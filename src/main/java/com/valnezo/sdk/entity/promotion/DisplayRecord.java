/*
 * An immutable show count and last-shown time of a promotion, read from and written back to the
 * JSON form named below.
 */
package com.valnezo.sdk.entity.promotion;

import com.valnezo.core.callback.JsonSource;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * How often a promotion was shown and when last: {"last_shown": ms, "count": n}.
 */
public class DisplayRecord implements JsonSource {
    public final long lastShownMs;
    public final int count;

    public DisplayRecord(long lastShownMs, int count) {
        this.lastShownMs = lastShownMs;
        this.count = count;
    }

    public DisplayRecord(JSONObject json) throws JSONException {
        // getLong and getInt throw JSONException when a key is missing or not a number, so a
        // partial record fails rather than defaulting to zero.
        this(json.getLong("last_shown"), json.getInt("count"));
    }

    @Override
    public JSONObject getJson() {
        JSONObject json = new JSONObject();
        // Both keys are fixed and both values are numbers, so these puts do not fail; the catch
        // only meets the checked exception.
        try {
            json.put("last_shown", lastShownMs);
            json.put("count", count);
        } catch (JSONException ignored) {
        }
        return json;
    }
}
