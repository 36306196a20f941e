/*
 * Reads a new-emoji count and its timestamp from JSON; the count defaults to 0 and the timestamp,
 * kept as a string, defaults to null.
 */
package com.valnezo.store.emoji.model;

import com.valnezo.json.wrap.JsonReader;

import org.json.JSONObject;

public class NewEmojiCount {

    public final int newEmojiCount;

    public final String newEmojiCountTimestamp;

    public NewEmojiCount(JSONObject json) {
        JsonReader reader = new JsonReader(json);
        newEmojiCount = reader.getInt("newEmojiCount", 0);
        newEmojiCountTimestamp = reader.getStringOr("newEmojiCountTimestamp", (String) null);
    }
}
