package com.valnezo.store.api.model;

import com.valnezo.store.emoji.model.pack.PackageModel;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * A group of the store's package list: {"guid", "name", "packages": [package, ...]}.
 */
public class CategoryInfo {
    public final String guid;
    public final String name;
    public final List<PackageModel> packages;

    public CategoryInfo(JSONObject json) {
        guid = json.optString("guid", null);
        name = json.optString("name", null);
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
