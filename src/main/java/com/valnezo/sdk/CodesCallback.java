package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.core.api.PromotionListener;
import com.valnezo.core.cache.DiskCache;
import com.valnezo.core.data.promotion.PromotionItem;
import com.valnezo.core.task.TaskScheduler;

final class CodesCallback implements ApiCallback {
    final PromotionListener listener;
    final DiskCache cache;
    final String key;

    CodesCallback(PromotionListener listener, DiskCache cache, String key) {
        this.listener = listener;
        this.cache = cache;
        this.key = key;
    }

    /**
     * A null result is replaced with an empty PromotionItem. The listener therefore always
     * receives an item, and that empty item is cached as well.
     */
    public void handleResult(PromotionItem result) {
        PromotionListener l = listener;
        DiskCache c = cache;
        String k = key;
        TaskScheduler.runOnBackground(() -> {
            PromotionItem p = result;
            if (p == null) {
                p = new PromotionItem();
            }

            // The listener is called before the item is written to the disk cache.
            l.success(p);
            c.put(k, p);
        });
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        listener.fail(statusCode, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        handleResult((PromotionItem) result);
    }
}
