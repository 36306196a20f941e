/*
 * Maps a banner image entry (guid, image, style, width and height) between JSON and immutable
 * fields. The constructor is private, so instances come through PARSER, which reads the object
 * stored under a key. PromotionEntry uses PARSER for its promotion_image_info field.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionBanner implements JsonSource {
    public final String guid;
    public final String image;
    public final int    style;
    public final int    width;
    public final int    height;

    private PromotionBanner(final JSONObject json) {
        JsonReader reader;

        reader = new JsonReader(json);

        this.guid =
            reader.getString(    "guid");

        this.image =
            reader.getString(    "image");

        // style defaults to 1 when absent, while width and height default to 0.
        this.style =
            reader.getInt(    "style", 1);

        this.width =
            reader.getInt(    "width", 0);

        this.height =
            reader.getInt(    "height", 0);
    }

    static final IndexedBuilder<PromotionBanner, String, JSONObject> PARSER =
        PromotionBanner::fromObject;

    /**
     * getJSONObject throws JSONException when key is absent or holds a non-object value, and the
     * caller's getObjectSafely receives that exception.
     */
    private static PromotionBanner fromObject(
        final JSONObject json,
        final String     key)
        throws JSONException {
        return new PromotionBanner(json.getJSONObject(key));
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer;

        writer = new JsonWriter();

        writer.putValue("guid",  this.guid);
        writer.putValue("image", this.image);
        writer.putInt(  "style", this.style);
        writer.putInt(  "width", this.width);
        writer.putInt(  "height", this.height);

        return writer.json;
    }
}
