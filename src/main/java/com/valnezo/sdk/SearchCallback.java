package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.core.api.GifListListener;
import com.valnezo.core.api.model.gif.Gif;

import java.util.List;

/**
 * Passes search results to the listener. A null list is reported as error 500.
 */
final class SearchCallback implements ApiCallback {
    final GifListListener listener;

    SearchCallback(GifListListener listener) {
        this.listener = listener;
    }

    public void handleSearchResult(List<Gif> list) {
        if (list != null) {
            listener.onItems(list);
        } else {
            listener.onError(500, "Server response error.");
        }
    }

    @Override
    public void onFailure(int statusCode, String errMessage) {
        listener.onError(statusCode, errMessage);
    }

    @Override
    public void onSuccess(Object result) {
        handleSearchResult((List<Gif>) result);
    }
}
