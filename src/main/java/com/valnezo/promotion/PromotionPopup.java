/*
 * Describes a popup action: an image, a title, a description, a size, a style, a display time and
 * a nested PromotionAction to run from the popup. PromotionAction.parsePopup builds it from
 * promotion_popup_info, and every field is read with a JsonReader default. getJson writes the same
 * keys back. Because open is itself a PromotionAction, popups and actions can nest as deeply as
 * the JSON does.
 */
package com.valnezo.promotion;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.json.wrap.JsonReader;
import com.valnezo.json.wrap.JsonWriter;

import java.io.Serializable;

import org.json.JSONObject;

public class PromotionPopup implements JsonSource , Serializable {
    public final String         image;
    public final String         title;
    public final String         description;
    public final int            width;
    public final int            height;
    public final String         style;
    public final int            displayTime;
    public final PromotionAction open;

    PromotionPopup(final JSONObject json) {
        JsonReader reader;
        reader = new JsonReader(json);
        this.image = reader.getString(
                "popup_image");
        this.title = reader.getString(
                "popup_title");
        this.description = reader.getString(
                "popup_desc");
        // An absent width or height defaults to 0, and an absent popup_displaytime defaults to
        // 1000.
        this.width   = reader.getInt(
                "popup_width",   0);
        this.height  = reader.getInt(
                "popup_height",  0);
        this.style   = reader.getString(
                "popup_style");
        this.displayTime  = reader.getInt(
                "popup_displaytime",  1000);

        // The nested action is read with PromotionAction.PARSER, which throws on a missing or
        // non-object key; that case is left to getObjectSafely.
        this.open = reader.getObjectSafely(
            "promotion_open",
            PromotionAction.PARSER);
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer = new JsonWriter();
        writer.putValue("popup_image", this.image);
        writer.putValue("popup_title", this.title);
        writer.putValue("popup_desc", this.description);
        writer.putInt("popup_width", this.width);
        writer.putInt("popup_height", this.height);
        writer.putValue("popup_style", this.style);
        writer.putInt("popup_displaytime", this.displayTime);

        // The nested action is written under the same promotion_open key it is read from, so the
        // popup round-trips together with its action.
        writer.putValue("promotion_open", this.open);

        return writer.json;
    }
}
