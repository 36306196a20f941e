/*
 * Represents a package tag with a guid and a label. The constructor parses it from JSON and
 * getJson writes it back under the same two keys, so the two round-trip. FACTORY is what
 * EmojiPackage passes to JsonWrapper to build its Tag arrays.
 */
package com.valnezo.store.emoji.model;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.core.callback.JsonSource;
import com.valnezo.core.data.json.ArrayConstructor;
import com.valnezo.json.wrap.JsonWriter;

import org.json.JSONObject;

public class Tag implements JsonSource {

    public static final ArrayConstructor<Tag> FACTORY = new TagArrayFactory();

    public final String guid;

    public final String label;

    public Tag(JSONObject json) {
        JsonWrapper wrapper = new JsonWrapper(json);
        guid = wrapper.getString("guid");
        label = wrapper.getString("label");
    }

    @Override
    public JSONObject getJson() {
        JsonWriter writer = new JsonWriter();
        writer.putValue("guid", guid);
        writer.putValue("label", label);
        return writer.json;
    }
}
