/*
 * Turns a recommended-categories response into cache updates and a callback result. onSuccess
 * casts the result to a pair of expiry seconds and a name-to-category map, then moves handling
 * onto the background handler. handleResponse stores the expiry and the "recommend" category in
 * RecommendCache's fields and preferences, then reports the ids found under "preloads". A failure
 * goes straight to the callback on whichever thread reported it.
 */
package com.valnezo.store.collection;

import android.content.SharedPreferences;
import android.util.Pair;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import java.util.Map;

class RecommendResponseHandler implements SuccessCallback {

    final RecommendCache cache;
    final RecommendCache.RecommendCallback callback;

    RecommendResponseHandler(RecommendCache cache,
                             RecommendCache.RecommendCallback callback) {
        this.cache = cache;
        this.callback = callback;
    }

    public void postResult(Pair<Long, Map<String, EmojiCategory>> result) {
        TaskScheduler.backgroundHandler.post(() -> handleResponse(result, callback));
    }

    @Override
    public void onFailure(int code, String reason) {
        callback.onFailure(code, reason);
    }

    @Override
    public void onSuccess(Object result) {
        postResult((Pair<Long, Map<String, EmojiCategory>>) result);
    }

    private void handleResponse(Pair<Long, Map<String, EmojiCategory>> result, RecommendCache.RecommendCallback callback) {
        if (result != null) {
            long expire = result.first;
            // Expiry is given in seconds; anything above a week falls back to one day
            if (expire > 604800L) {
                expire = 86400L;
            }
            this.cache.expireTime = System.currentTimeMillis() + expire * 1000;
            final SharedPreferences.Editor editor = this.cache.preferences.edit();
            // The expiry is written even when no recommend category came back. In that case the
            // previously saved JSON stays in preferences while the in-memory field becomes null.
            editor.putLong("recommend_and_preload_category_expiretime", this.cache.expireTime);
            final Map<String, EmojiCategory> map = result.second;
            this.cache.recommendPackages = map.get("recommend");
            if (this.cache.recommendPackages != null) {
                editor.putString("recommend_packages", this.cache.recommendPackages.getJson().toString());
            }
            editor.apply();
            final EmojiCategory preloadPackage = map.get("preloads");
            // Each preload entry's id is copied in order; a missing category or entry array gives
            // null names instead.
            if (preloadPackage != null && preloadPackage.entries != null) {
                final int size = preloadPackage.entries.length;
                final String[] preloadPackages = new String[size];
                for (int i = 0; i < size; ++i) {
                    preloadPackages[i] = preloadPackage.entries[i].id;
                }
                callback.onResult(this.cache.recommendPackages, preloadPackages);
            } else {
                callback.onResult(this.cache.recommendPackages, null);
            }
        } else {
            // A null result leaves the cache untouched and reports no packages.
            callback.onResult(null, null);
        }
    }
}
