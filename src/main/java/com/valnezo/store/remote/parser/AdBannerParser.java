/*
 * Builds an AdBanner from the object stored under the given key of the parent JSON.
 */
package com.valnezo.store.remote.parser;

import com.valnezo.core.data.IndexedBuilder;
import com.valnezo.store.remote.model.AdBanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the banner under the key.
 */
public class AdBannerParser implements IndexedBuilder<AdBanner, String, JSONObject> {
    @Override
    public AdBanner construct(JSONObject json, String key) throws JSONException {
        // getJSONObject throws JSONException when the key is missing or not an object, and
        // construct passes it on.
        return new AdBanner(json.getJSONObject(key));
    }
}
