/*
 * Handles the response to one promotion-code request: it gives the parsed record to the
 * RequestListener and then writes it to the DiskCache under the key that PromotionManager built.
 * Success is handled on the background task thread, while a failure goes straight to the listener
 * with the server's status code and message.
 */
package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.search.RequestListener;
import com.valnezo.core.cache.DiskCache;
import com.valnezo.promotion.PromotionRecord;
import com.valnezo.core.task.TaskScheduler;

final class CodesCallback implements ApiCallback {
    final RequestListener listener;
    final DiskCache cache;
    final String key;

    CodesCallback(RequestListener listener, DiskCache cache, String key) {
        this.listener = listener;
        this.cache = cache;
        this.key = key;
    }

    /**
     * A null result is replaced with an empty PromotionRecord. The listener therefore always
     * receives an item, and that empty item is cached as well.
     */
    public void handleResult(PromotionRecord result) {
        RequestListener l = listener;
        DiskCache c = cache;
        String k = key;
        TaskScheduler.runOnBackground(() -> {
            PromotionRecord p = result;
            if (p == null) {
                p = new PromotionRecord();
            }

            l.success(p);
            // The cache is written only after the listener has been called, and under the same
            // "type/code" key that queryPromotionCodes reads on later calls.
            c.put(k, p);
        });
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        listener.fail(statusCode, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        // A result that is not a PromotionRecord throws ClassCastException here; a null result
        // passes through and is replaced in handleResult.
        handleResult((PromotionRecord) result);
    }
}
