/*
 * Holds one emoticon's strings and its display order, read from a JSON object through JsonReader.
 */
package com.valnezo.store.emoji.model;

import com.valnezo.json.wrap.JsonReader;

import org.json.JSONObject;

public class Emoticon {

    public final String guid;
    public final String emoText;
    public final String emoCode;
    public final String thumbnail;
    public final String mainImage;
    public final String packageId;
    public final int displayOrder;

    public Emoticon(JSONObject json) {
        JsonReader reader = new JsonReader(json);
        guid = reader.getString("guid");
        emoText = reader.getString("emo_text");
        emoCode = reader.getString("emo_code");
        thumbnail = reader.getString("thumbail");
        mainImage = reader.getString("main_image");
        packageId = reader.getString("package_id");
        // A missing display order reads as -1, so an absent order can be told apart from 0.
        displayOrder = reader.getInt("display_order", -1);
    }
}
