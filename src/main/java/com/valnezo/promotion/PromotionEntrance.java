/*
 * Parses one entrance element of a JSON array into a ButtonType and its content. The banner page
 * carries a list of PromotionEntry banners, while any other entrance carries a Promotion and a
 * list of PromotionSlot items. The fields of the branch not taken are null. getKey exposes the
 * ButtonType so a keyed collection can index entrances by it, and getJson writes the promotion and
 * both lists back under the keys they were read from.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.json.JsonKeyedSource;
import com.valnezo.core.sticker.ButtonType;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PromotionEntrance implements JsonKeyedSource {
    private final ButtonType            entrance;
    public final Promotion              promotionInfo;
    public final List<PromotionSlot>  promotions;
    public final List<PromotionEntry> banners;

    private PromotionEntrance(final JSONObject json) {
        JsonReader reader;

        reader = new JsonReader(json);

        // The raw entrance string is resolved through ButtonType.BY_KEY. getJson later writes the
        // resolved ButtonType value, not the original string.
        this.entrance =
            ButtonType.BY_KEY.get(reader.getString("entrance"));

        // The banner page carries a banner list; every other entrance carries promotions
        if (this.entrance != ButtonType.BANNER_PAGE) {
            // Promotion.PARSER substitutes an empty-object Promotion when promotion_info is absent
            // or is not an object.
            this.promotionInfo =
                reader.getObjectSafely("promotion_info",
                    Promotion.PARSER);

            this.promotions =
                reader.getListSafely(
                    "promotions",
                    PromotionSlot.PARSER
                );
            this.banners = null;
        } else {
            this.promotionInfo = null;
            this.promotions    = null;

            this.banners =
                reader.getListSafely(
                    "banners",
                    PromotionEntry.PARSER
                );
        }
    }

    public static IndexedBuilder<PromotionEntrance, Integer, JSONArray> PARSER =
        PromotionEntrance::fromArray;

    /**
     * Reads the element at position. getJSONObject throws JSONException if that element is not an
     * object.
     */
    private static PromotionEntrance fromArray(
        final JSONArray array,
        final int      position
    )
        throws JSONException {
        return new PromotionEntrance(array.getJSONObject(position));
    }

    @Override
    public Object getKey() {
        return getEntrance();
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer;

        writer = new JsonWriter();

        writer.putValue("entrance",       this.entrance);
        writer.putValue("promotion_info", this.promotionInfo);
        // Both collections are passed, although one of them is always null after construction;
        // putCollection decides how that null is written.
        writer.putCollection("banners",   this.banners);
        writer.putCollection("promotions",  this.promotions);

        return writer.json;
    }

    public ButtonType getEntrance() {
        return entrance;
    }
}
