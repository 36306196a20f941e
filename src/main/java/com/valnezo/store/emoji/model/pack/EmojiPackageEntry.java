package com.valnezo.store.emoji.model.pack;

import org.json.JSONObject;

/**
 * A package a category recommends: its id, icon and title ({"guid", "chat_icon", "name"}).
 */
public class EmojiPackageEntry {
    public final String id;
    public final String packageId;
    public final String iconUrl;
    public final String title;
    final JSONObject json;

    public EmojiPackageEntry(JSONObject json) {
        this.json = json;
        this.id = json.optString("guid", null);
        this.packageId = id;
        this.iconUrl = json.optString("chat_icon", null);
        this.title = json.optString("name", null);
    }
}
