package com.valnezo.store.emoji.model.collect;

import com.valnezo.core.data.IndexedBuilder;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.LinkedList;

/**
 * The user's collection, newest first, as the list API returns it ({"list": [...]}) and as it is
 * stored on the device (a JSON array).
 */
public class MessageList extends LinkedList<MessageContent> {

    public static final IndexedBuilder<MessageList, String, JSONObject> PARSER = (json, key) -> {
        Object value = json.opt(key);
        if (value instanceof JSONArray) return new MessageList((JSONArray) value);
        JSONObject obj = json.getJSONObject(key);
        JSONArray list = obj.optJSONArray("list");
        return new MessageList(list != null ? list : new JSONArray());
    };

    public MessageList() {
    }

    public MessageList(JSONArray array) {
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            if (item != null) add(new MessageContent(item));
        }
    }

    public JSONArray toJson() {
        JSONArray array = new JSONArray();
        for (MessageContent item : this) {
            array.put(item.getJson());
        }
        return array;
    }
}
