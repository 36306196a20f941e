/*
 * Represents one promotion slot inside a non-banner PromotionEntrance: a picture, the Promotion it
 * opens, a position type string and an advert position number. PromotionEntrance builds each
 * element of its promotions array through PARSER, which reads the object at an array index.
 * getJson writes the four values back under the keys they were read from.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionSlot implements JsonSource {
    public final PromotionPicture imageInfo;
    public final Promotion        info;
    public final String             positionType;
    public final int                advertPosition;

    public PromotionSlot(final JSONObject json) {
        JsonReader reader;

        reader = new JsonReader(json);

        // PromotionPicture.PARSER throws on a missing or non-object key, whereas Promotion.PARSER
        // below substitutes an empty-object Promotion.
        this.imageInfo =
            reader.getObjectSafely("promotion_image_info",
                PromotionPicture.PARSER);

        this.info =
            reader.getObjectSafely("promotion_info",
                Promotion.PARSER);

        this.positionType =
            reader.getString("position_type");

        // advert_position defaults to 0 when absent.
        this.advertPosition =
            reader.getInt("advert_position", 0);
    }

    public static final IndexedBuilder<PromotionSlot, Integer, JSONArray> PARSER =
        PromotionSlot::fromArray;

    /**
     * getJSONObject throws JSONException when the element at position is not an object.
     */
    private static PromotionSlot fromArray(
        final JSONArray array,
        final int      position
    )
        throws JSONException {
        return new PromotionSlot(array.getJSONObject(position));
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer;

        writer = new JsonWriter();

        writer.putValue("promotion_image_info",     this.imageInfo);
        writer.putValue("promotion_info",           this.info);
        writer.putValue("position_type",            this.positionType);
        writer.putInt(  "advert_position",          this.advertPosition);
        return writer.json;
    }
}
