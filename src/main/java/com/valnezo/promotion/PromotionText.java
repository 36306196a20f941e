/*
 * Holds the picture-info text of a Promotion: a text string, two picture slots and optional
 * background and text colours. A colour may be a JSON number or a colour string parsed by
 * Android's Color.parseColor. getJson writes the resolved integers back, so a colour given as a
 * string reappears as a number and is read on the next pass by the numeric branch.
 */
package com.valnezo.promotion;

import android.graphics.Color;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONException;
import org.json.JSONObject;

public class PromotionText implements JsonSource {
    public final String  text;
    /**
     * Two fixed slots that fillStrings writes into, as with Promotion's text list.
     */
    public final String[] pics       = new String[2];
    public final Integer  textBgColor;
    public final Integer  textColor;


    public PromotionText(final JSONObject json) {
        JsonReader reader = new JsonReader(json);

        this.text = reader.getString("text");

        reader.fillStrings("pics", pics);

        this.textBgColor =
            reader.getObjectSafely("text_bg_color", PARSER_COLOR);
        this.textColor =
            reader.getObjectSafely("text_color", PARSER_COLOR);
    }

    private static final IndexedBuilder<Integer, String, JSONObject> PARSER_COLOR =
        PromotionText::parseColor;
    /**
     * Numbers pass through, with non-integers truncated by intValue. Strings go to
     * Color.parseColor, which accepts forms such as "#RRGGBB" and "#AARRGGBB"; for example,
     * "#FF0000" yields 0xFFFF0000. Unlike Promotion.parseColor, a bare "FF0000" is looked up as a
     * colour name and rejected with IllegalArgumentException.
     */
    private static Integer parseColor(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        Object value = json.get(key);
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else {
            return Color.parseColor((String) value);
        }
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer = new JsonWriter();
        writer.putValue("text",    this.text);
        writer.putArray("pics",    this.pics);
        writer.putValue("text_bg_color", this.textBgColor);
        writer.putValue("text_color", this.textColor);
        return writer.json;
    }
}
