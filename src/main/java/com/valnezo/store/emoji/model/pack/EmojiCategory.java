/*
 * Wraps one store category object: "enabled" says whether it is on, "entries" becomes an array of
 * package entries, and "code" is its key.
 */
package com.valnezo.store.emoji.model.pack;

import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.callback.Keyed;
import com.valnezo.core.data.json.JsonObjectBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * A category of the store by code (e.g. "recommend", "preloads"): whether it is on, and the
 * packages it lists: {"code": ..., "enabled": true, "entries": [entry, ...]}.
 */
public class EmojiCategory implements JsonSource, Keyed<String> {
    public static final JsonObjectBuilder<EmojiCategory> FACTORY = EmojiCategory::new;

    public final boolean enabled;
    public final EmojiPackageEntry[] entries;
    private final JSONObject json;

    public EmojiCategory(JSONObject json) {
        this.json = json;
        // A category without an "enabled" key counts as on.
        this.enabled = json.optBoolean("enabled", true);
        JSONArray list = json.optJSONArray("entries");
        // A missing "entries" array leaves entries null, while an empty array gives a zero-length
        // one, so callers must handle both.
        if (list == null) {
            entries = null;
        } else {
            entries = new EmojiPackageEntry[list.length()];
            for (int i = 0; i < list.length(); i++) {
                JSONObject e = list.optJSONObject(i);
                // A non-object element keeps its slot as null, so indexes still match the JSON
                // array.
                entries[i] = e == null ? null : new EmojiPackageEntry(e);
            }
        }
    }

    @Override
    public String getKey() {
        // Read from the JSON on each call; null when "code" is absent.
        return json.optString("code", null);
    }

    @Override
    public JSONObject getJson() {
        return json;
    }
}
