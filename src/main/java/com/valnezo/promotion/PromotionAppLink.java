/*
 * Holds the Android and iOS URL schemes of an app-link action, read from and written back under
 * the same two keys.
 */
package com.valnezo.promotion;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import java.io.Serializable;

import org.json.JSONObject;

public class PromotionAppLink implements JsonSource , Serializable {

    public final String     androidSchema;
    /**
     * This field is private and has no accessor in this class, yet getJson still writes it, so it
     * survives a round trip.
     */
    private final String   iosSchema;

    /**
     * Package-private; PromotionAction.parseApp builds it from the promotion_app_info object.
     */
    PromotionAppLink(final JSONObject json) {
        JsonReader reader;
        reader = new JsonReader(json);
        this.androidSchema = reader.getString(
                "promotion_url_schema_android");
        this.iosSchema = reader.getString(
                "promotion_url_schema_ios");
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer = new JsonWriter();
        writer.putValue("promotion_url_schema_android", this.androidSchema);
        writer.putValue("promotion_url_schema_ios", this.iosSchema);
        return writer.json;
    }
}
