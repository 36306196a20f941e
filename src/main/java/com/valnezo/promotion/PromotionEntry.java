/*
 * Pairs a banner image (PromotionBanner) with the Promotion it opens, for one element of the
 * banners array of a banner-page PromotionEntrance. PARSER builds an entry from the object at an
 * array position, and getJson writes both parts back under their original keys.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionEntry implements JsonSource {
    public final PromotionBanner promotionImageInfo;
    public final Promotion promotionInfo;

    private PromotionEntry(final JSONObject json) {
        JsonReader reader;

        reader = new JsonReader(json);

        // PromotionBanner.PARSER throws JSONException if the key is missing or is not an object,
        // and getObjectSafely wraps that call.
        this.promotionImageInfo =
            reader.getObjectSafely(
                "promotion_image_info",
                PromotionBanner.PARSER
            );

        // Unlike the banner parser, Promotion.PARSER does not reject a missing key; it yields an
        // empty-object Promotion instead.
        this.promotionInfo =
            reader.getObjectSafely(
                "promotion_info",
                Promotion.PARSER
            );
    }

    public static final IndexedBuilder<PromotionEntry, Integer, JSONArray> PARSER =
        PromotionEntry::fromArray;

    private static PromotionEntry fromArray(
        final JSONArray array,
        final int      position
    )
        throws JSONException {
        // getJSONObject throws JSONException when the array element is not an object.
        return new PromotionEntry(array.getJSONObject(position));
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer;

        writer = new JsonWriter();

        writer.putValue("promotion_image_info", this.promotionImageInfo);
        writer.putValue("promotion_info",       this.promotionInfo);

        return writer.json;
    }
}
