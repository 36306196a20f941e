/*
 * Converts a JSON array into a Tag array of the same length, holding one Tag per index.
 */
package com.valnezo.store.emoji.model;

import com.valnezo.core.data.json.ArrayConstructor;

import org.json.JSONArray;
import org.json.JSONObject;

final class TagArrayFactory implements ArrayConstructor<Tag> {

    public Tag[] parseTags(JSONArray array) {
        final int length = array.length();
        final Tag[] tags = new Tag[length];
        for (int i = 0; i < length; i++) {
            try {
                final JSONObject obj = array.getJSONObject(i);
                if (obj != null) {
                    tags[i] = new Tag(obj);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return tags;
    }

    @Override
    public Tag[] constructArrayFromJSONArray(JSONArray jsonArray) {
        return parseTags(jsonArray);
    }
}
