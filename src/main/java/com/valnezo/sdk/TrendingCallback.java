/*
 * Passes the result of a trending promotion GIF request to a ListListener. A parsed list goes to
 * onItems, a null list becomes onError with code 500 and a parsing message, and request failures
 * pass on their own status and message.
 */
package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.search.ListListener;
import com.valnezo.ads.image.ImageItem;

import java.util.List;

final class TrendingCallback implements ApiCallback {
    final ListListener listener;

    TrendingCallback(ListListener listener) {
        this.listener = listener;
    }

    public void handleTrendingResult(List<ImageItem> list) {
        if (list != null) {
            listener.onItems(list);
        } else {
            listener.onError(500, "Failed parsing gif list.");
        }
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        listener.onError(statusCode, errorMsg);
    }

    @Override
    public void onSuccess(Object result) {
        handleTrendingResult((List<ImageItem>) result);
    }
}
