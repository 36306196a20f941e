/*
 * Passes the result of a promotion GIF search to a ListListener. A parsed list goes to onItems, a
 * null list becomes onError with code 500, and request failures pass on their own status code and
 * message.
 */
package com.valnezo.sdk;

import com.valnezo.core.ApiCallback;
import com.valnezo.search.ListListener;
import com.valnezo.ads.image.ImageItem;

import java.util.List;

final class SearchCallback implements ApiCallback {
    final ListListener listener;

    SearchCallback(ListListener listener) {
        this.listener = listener;
    }

    public void handleSearchResult(List<ImageItem> list) {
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
        handleSearchResult((List<ImageItem>) result);
    }
}
