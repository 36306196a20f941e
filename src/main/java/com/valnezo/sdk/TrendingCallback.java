package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.core.api.GifListListener;
import com.valnezo.core.api.model.gif.Gif;

import java.util.List;

/**
 * Passes trending results to the listener. A null list is reported as error 500.
 */
final class TrendingCallback implements ApiCallback {
    final GifListListener listener;

    TrendingCallback(GifListListener listener) {
        this.listener = listener;
    }

    public void handleTrendingResult(List<Gif> list) {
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
        handleTrendingResult((List<Gif>) result);
    }
}
