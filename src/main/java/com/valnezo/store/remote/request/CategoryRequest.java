/*
 * Loads category data in two forms: the full category list as CategoryInfo objects, and category
 * groups selected by code, returned as an expiry paired with a map of EmojiCategory. Each public
 * entry point defers to PackageFetcher.withResponse and builds the request inside the lambda from
 * the PackageResponse it receives. The code request joins its codes into one path and reaches the
 * caller through CategoryCodeParser and then CategoryCallback.
 */
package com.valnezo.store.remote.request;

import android.text.TextUtils;
import android.util.Pair;

import com.valnezo.core.SuccessCallback;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import com.valnezo.store.api.model.CategoryInfo;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;

public class CategoryRequest {
    /**
     * Element parser for requestList: builds one CategoryInfo from the object at the given array
     * index.
     */
    private static CategoryInfo parseCategory(JSONArray data, Integer index) throws JSONException {
        return new CategoryInfo(data.getJSONObject(index));
    }

    private static void fetchCategories(
            SuccessCallback callback,
            PackageResponse provider) {
        String path = "/category";
        provider.requestList(path, null, CategoryRequest::parseCategory, callback);
    }

    public static void loadCategories(SuccessCallback<List<CategoryInfo>> callback) {
        PackageFetcher.withResponse((PackageResponse provider) -> fetchCategories(callback, provider));
    }

    private static void fetchCategoryCode(
            String[] codes,
            SuccessCallback callback,
            PackageResponse provider) {
        // Codes are joined with "$", so the recommended pair becomes
        // "/category/code/recommend$preloads"; an empty array would leave just "/category/code/".
        String path = "/category/code/" + TextUtils.join("$", codes);
        provider.requestWrapped(path, null,
                new CategoryCodeParser(),
                new CategoryCallback(callback));
    }

    private static void loadCategoryCode(String[] codes,
                                         SuccessCallback<Pair<Long, Map<String, EmojiCategory>>> callback) {
        PackageFetcher.withResponse(
                (PackageResponse provider) -> fetchCategoryCode(codes, callback, provider));
    }

    /**
     * Always asks for exactly the "recommend" and "preloads" codes, in that order.
     */
    public static void loadRecommendedCategories(
            SuccessCallback<Pair<Long, Map<String, EmojiCategory>>> callback) {
        String[] codes = new String[]{"recommend", "preloads"};
        loadCategoryCode(codes, callback);
    }
}
