package com.valnezo.core.api.parser.gif;

import com.valnezo.ads.image.ImageItem;
import com.valnezo.core.data.IndexedBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads a GIF list: an array of images under the key, or an object holding it as "list".
 */
public class GifListBuilder implements IndexedBuilder<List<ImageItem>, String, JSONObject> {
    @Override
    public List<ImageItem> construct(JSONObject json, String key) throws JSONException {
        Object value = json.get(key);
        JSONArray array = value instanceof JSONArray ? (JSONArray) value
                : ((JSONObject) value).getJSONArray("list");
        List<ImageItem> items = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            items.add(new ImageItem(array.getJSONObject(i)));
        }
        return items;
    }
}
