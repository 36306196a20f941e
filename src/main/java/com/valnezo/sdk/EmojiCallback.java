/*
 * Completes an emoji promotion lookup whose cache hits are already in the results map. Each record
 * the server returns is added to the results and to the disk cache under its code. Every pending
 * code that is still missing gets an empty Promotion, and then the whole map goes to the
 * MapCallback on the background thread.
 */
package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.search.MapCallback;
import com.valnezo.core.cache.DiskCache;
import com.valnezo.promotion.Promotion;
import com.valnezo.promotion.PromotionRecord;
import com.valnezo.cache.CacheEntry;
import com.valnezo.core.task.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

final class EmojiCallback implements ApiCallback {
    final HashMap results;
    final DiskCache cache;
    final ArrayList pendingIds;
    final MapCallback listener;

    EmojiCallback(HashMap results, DiskCache cache, ArrayList pendingIds, MapCallback listener) {
        this.results = results;
        this.cache = cache;
        this.pendingIds = pendingIds;
        this.listener = listener;
    }

    public void handleResults(List<PromotionRecord> result) {
        HashMap r = results;
        DiskCache c = cache;
        ArrayList m = pendingIds;
        MapCallback l = listener;
        TaskScheduler.runOnBackground(() -> {
            if (result != null) {
                for (PromotionRecord pl : result) {
                    // Entries are keyed by the code the server echoes back, which is assumed to
                    // match one of the requested emoji strings.
                    r.put(pl.code, pl.promotionInfo);
                    CacheEntry entry = new CacheEntry(pl.promotionInfo);
                    c.put(pl.code, entry);
                }
            }

            // Codes the server did not return are cached as empty promotions.
            Promotion backup = new Promotion();
            // pendingIds holds only the codes that missed the cache. One shared empty Promotion is
            // stored for all of them, so they are not requested again until the entry expires.
            for (Object missingKey : m) {
                if (!r.containsKey(missingKey)) {
                    r.put(missingKey, backup);
                    CacheEntry entry = new CacheEntry(backup);
                    c.put((String) missingKey, entry);
                }
            }

            l.onWordMap(r);
        });
    }

    @Override
    public void onFailure(int statusCode, String errMessage) {
        listener.onFailure(statusCode, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        // The response is expected to be the list produced by PromotionRecord.PARSER_LIST, and a
        // null list leaves every pending code to be filled with an empty Promotion.
        handleResults((List<PromotionRecord>) result);
    }
}
