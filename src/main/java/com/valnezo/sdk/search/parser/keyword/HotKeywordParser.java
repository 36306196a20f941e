package com.valnezo.sdk.search.parser.keyword;

import com.valnezo.core.data.IndexedBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads the hot search keywords: a JSON array of strings under the key, or an object holding it
 * as "keywords".
 */
public class HotKeywordParser implements IndexedBuilder<List<String>, String, JSONObject> {
    @Override
    public List<String> construct(JSONObject json, String key) throws JSONException {
        Object value = json.get(key);
        JSONArray array = value instanceof JSONArray ? (JSONArray) value
                : ((JSONObject) value).getJSONArray("keywords");
        List<String> words = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            words.add(array.getString(i));
        }
        return words;
    }
}
