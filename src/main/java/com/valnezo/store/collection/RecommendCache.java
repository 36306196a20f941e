/*
 * Serves recommended packages from a preferences-backed cache and fetches again once the stored
 * expiry time has passed. The constructor restores the cached category and its expiry, and
 * fetchRecommendPackages moves the work onto the background handler. On a miss the work goes
 * through PackageFetcher and then CategoryRequest, whose RecommendResponseHandler rewrites this
 * object's fields and the saved preferences.
 */
package com.valnezo.store.collection;

import android.content.Context;

import com.valnezo.a.codec.JsonWrapper;
import com.valnezo.a.codec.TypedPreferences;
import com.valnezo.core.callback.BaseCallback;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.PackageFetcher;
import com.valnezo.store.api.PackageResponse;
import com.valnezo.store.emoji.model.pack.EmojiCategory;
import com.valnezo.store.remote.request.CategoryRequest;

/**
 * Cache for package and category recommendation.
 */
class RecommendCache {

    final TypedPreferences preferences;
    /**
     * Both this field and expireTime are replaced by RecommendResponseHandler after each fetch.
     */
    EmojiCategory recommendPackages;
    long expireTime;

    RecommendCache(Context context) {
        this.preferences = new TypedPreferences("recommend_and_preload_category_file", context);
        final String recommendJson = this.preferences.getString(PreferenceKey.RECOMMEND_PACKAGES, null);
        this.recommendPackages = JsonWrapper.parseObject(recommendJson, EmojiCategory.FACTORY);
        // A missing expiry reads as -1, so a cache with no saved expiry always fetches.
        this.expireTime = this.preferences.getLong(PreferenceKey.RECOMMEND_PACKAGES_EXPIRE_TIME, -1);
    }

    void fetchRecommendPackages(final RecommendCallback callback) {
        TaskScheduler.backgroundHandler.post(() -> loadCachedOrFetch(callback));
    }

    private void loadCachedOrFetch(final RecommendCallback callback) {
        // A cache hit reports no preload package names, because only a fresh response supplies
        // them.
        if (recommendPackages != null && System.currentTimeMillis() <= expireTime) {
            callback.onResult(recommendPackages, null);
        } else {
            PackageFetcher.withResponse(response -> onPackagesFetched(callback, response));
        }
    }

    private void onPackagesFetched(RecommendCallback callback, PackageResponse response) {
        // The PackageResponse is not read here; it only makes the category request wait until the
        // package fetch has finished.
        CategoryRequest.loadRecommendedCategories(new RecommendResponseHandler(this, callback));
    }

    public interface RecommendCallback extends BaseCallback {
        void onResult(EmojiCategory recommendedPackages, String[] preloadPackageNames);
    }

    private enum PreferenceKey implements TypedPreferences.PrefKey {
        RECOMMEND_PACKAGES("recommend_packages"),
        /**
         * RecommendResponseHandler repeats these strings as literals, and they must stay equal for
         * the saved values to be read back.
         */
        RECOMMEND_PACKAGES_EXPIRE_TIME("recommend_and_preload_category_expiretime");

        private final String key;

        PreferenceKey(String key) {
            this.key = key;
        }

        @Override
        public String getKey() {
            return key;
        }
    }
}
