/*
 * Parses the store page's banner object into its guid and one PackageModel per element of its
 * "packages" array.
 */
package com.valnezo.store.remote.model;

import com.valnezo.store.emoji.model.pack.PackageModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * The store page's banner: the packages it features, {"guid", "packages": [package, ...]}.
 */
public class AdBanner {
    public final String guid;
    public final List<PackageModel> packages;

    public AdBanner(JSONObject json) {
        guid = json.optString("guid", null);
        // packages is never null: it is empty when "packages" is missing, and elements that are
        // not objects are skipped.
        packages = new ArrayList<>();
        JSONArray list = json.optJSONArray("packages");
        if (list != null) {
            for (int i = 0; i < list.length(); i++) {
                JSONObject p = list.optJSONObject(i);
                if (p != null) packages.add(new PackageModel(p));
            }
        }
    }
}
