/*
 * Reads a collected sticker from the "emoji_data" object of a collection item and keeps that
 * object, so getJson hands back the JSON it was built from. name defaults to code, and path falls
 * back to url when no cached file is recorded. getCode and getKey both return code, so collected
 * stickers are keyed by their code.
 */
package com.valnezo.store.data.model.message;

import com.valnezo.store.emoji.model.collect.MessageContent;

import org.json.JSONObject;

/**
 * A collected sticker: its code, id, text label, name, image url (and local path once cached)
 * and package.
 */
public class EmojiContent implements MessageContent.Content {
    public final String code;
    public final String emojiId;
    public final String label;
    public final String name;
    public final String packageId;
    public final String url;
    public final String path;
    private final JSONObject json;

    public EmojiContent(JSONObject json) {
        this.json = json;
        this.code = json.optString("code", null);
        this.emojiId = json.optString("guid", null);
        this.label = json.optString("text", null);
        this.name = json.optString("name", code);
        this.packageId = json.optString("package_id", null);
        this.url = json.optString("image", null);
        this.path = json.optString("path", url);
    }

    @Override
    public String getCode() {
        return code;
    }

    @Override
    public String getKey() {
        return code;
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
