/*
 * Parses one promotion from JSON into immutable fields: identity, a display time window, a show
 * count and interval, an icon, two text lines with two colours, a nested click action and picture
 * info. getJson writes the same keys back, so a parsed instance can be fed to the JSON constructor
 * again. Plain values are read through JsonReader with fixed defaults, while nested objects are
 * built by IndexedBuilder callbacks passed to getObjectSafely. PARSER lets container types build a
 * Promotion from a keyed field and falls back to an empty-object instance rather than failing. The
 * no-argument constructor sets the same numeric defaults without any JSON.
 */
package com.valnezo.promotion;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Promotion implements JsonSource {
    public final String           guid;
    /**
     * Both arrays have two fixed slots that fillStrings and fillArray write into. They are
     * allocated even when the no-argument constructor runs, which leaves both entries of each
     * array null.
     */
    public final String[]         textList   = new String[2];
    public final Integer[]        textColors = new Integer[2];
    public final long             beginTime;
    public final long             endTime;
    public final int              showTimes;
    public final double           showIntervals;
    public final String           icon;
    public final PromotionAction open;
    public final PromotionText    picInfo;

    public Promotion(final JSONObject json) {
        JsonReader reader;

        reader = new JsonReader(json);

        this.guid =
            reader.getString("guid");
        // Absent times default to 0 and Long.MAX_VALUE, so a promotion with no times set spans the
        // whole long range.
        this.beginTime =
            reader.getLong("promotion_begin_time", 0);
        this.endTime =
            reader.getLong("promotion_end_time", Long.MAX_VALUE);
        // -1 is the default for an absent show_times, and getJson writes it back unchanged.
        this.showTimes =
            reader.getInt("show_times", -1);
        this.showIntervals =
            reader.getDouble("show_intervals", 0);
        this.icon =
            reader.getString("promotion_icon");

        reader.fillStrings("promotion_text_list", this.textList);
        // Each colour element goes through parseColor, which accepts either a number or a hex
        // string.
        reader.fillArray("promotion_text_color",
            this.textColors, COLOR_ARRAY_PARSER);

        this.open =
            reader.getObjectSafely("promotion_open",
                PromotionAction.PARSER);

        this.picInfo =
            reader.getObjectSafely("pic_info",
                Promotion::parsePicInfo);
    }

    private static final IndexedBuilder<Integer, Integer, JSONArray> COLOR_ARRAY_PARSER =
        Promotion::parseColor;

    /**
     * Numeric elements are returned as int, with non-integers truncated by intValue. Any other
     * value is cast to String, so a boolean or a nested object throws ClassCastException.
     */
    private static Integer parseColor(
        final JSONArray json,
        final int    index
    )
        throws JSONException {
        Object value = json.get(index);
        if (value instanceof Integer) {
            return (Integer) value;
        } else if (value instanceof Number) {
            return ((Number) value).intValue();
        } else {
            // Hex colour string; values without an alpha component are made opaque
            String colorStr = (String) value;
            // The length test counts the '#'. For "#FF0000", parsing "FF0000" in base 16 gives
            // 0x00FF0000, and because the full string has 7 characters 0xFF000000 is added, giving
            // 0xFFFF0000. "#80FF0000" has 9 characters, so its own alpha 0x80 is kept, and the int
            // cast turns the long value into a negative int.
            return (int) Long.parseLong(colorStr.startsWith("#") ?
                    colorStr.substring(1) : colorStr, 16)
                + (colorStr.length() < 8 ? 0xFF000000 : 0);
        }
    }

    public static final IndexedBuilder<Promotion, String, JSONObject> PARSER =
       Promotion::parse;

    /**
     * The object under key is used only when json is non-null and the value is present, not null
     * and a JSONObject. In every other case the result is a Promotion built from an empty
     * JSONObject, so null input, a missing key and a wrong type all yield a non-null instance.
     */
    private static Promotion parse(
        final JSONObject json,
        final String     key
    )
        throws JSONException {
        if (json != null &&
            json.has(key) &&
            !json.isNull(key) &&
            json.get(key) instanceof JSONObject) {
            return new Promotion(json.getJSONObject(key));
        } else {
            return new Promotion(new JSONObject());
        }
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer;
        writer = new JsonWriter();
        writer.putValue("guid",   this.guid);
        writer.putValue("promotion_begin_time",
            this.beginTime);
        writer.putValue("promotion_end_time",
            this.endTime);
        writer.putInt("show_times", this.showTimes);
        writer.putValue("show_intervals",
            this.showIntervals);
        writer.putValue("promotion_icon", this.icon);
        writer.putArray("promotion_text_list", this.textList);
        writer.putArray("promotion_text_color", this.textColors);
        writer.putValue(
            "promotion_open", this.open);
        writer.putValue("pic_info",
            this.picInfo);

        return writer.json;
    }

    private static PromotionText parsePicInfo(
        final JSONObject json,
        final String     key)
        throws JSONException {
        // getJSONObject throws JSONException when pic_info is not an object, and the exception
        // goes back to getObjectSafely.
        return new PromotionText(json.getJSONObject(key));
    }

    /**
     * Uses the same numeric defaults as the JSON path uses for absent keys. Both text slots and
     * both colour slots stay null.
     */
    public Promotion() {
        this.guid          = null;
        this.beginTime     = 0;
        this.endTime       = Long.MAX_VALUE;
        this.showTimes     = -1;
        this.showIntervals = 0;
        this.icon          = null;
        this.open          = null;
        this.picInfo       = null;
    }
}
