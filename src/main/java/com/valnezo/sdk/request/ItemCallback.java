/*
 * Handles the page response for loadMore. Each page is wrapped in a one-element list and applied
 * straight away on the background handler with no ad, and errors are reported through
 * notifyFailure.
 */
package com.valnezo.sdk.request;

import com.valnezo.search.ListListener;
import com.valnezo.ads.image.ImageItem;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.model.query.PageQuery;

import java.util.ArrayList;
import java.util.List;

class ItemCallback implements ListListener {
    final PagedLoader owner;
    final PageQuery model;

    ItemCallback(PagedLoader requester, PageQuery request) {
        owner   = requester;
        model = request;
    }

    @Override
    public void onItems(List<ImageItem> data) {
        // applyResult reads only index 0, so the single page goes there.
        final ArrayList results = new ArrayList(1);
        results.add(data);

        final PagedLoader requester = owner;
        final PageQuery req = model;
        TaskScheduler.backgroundHandler.post(() -> {
            requester.applyResult(req, null, null, results);
        });
    }

    @Override
    public void onError(int statusCode, String summary) {
        final PagedLoader requester = owner;
        final PageQuery req = model;
        TaskScheduler.backgroundHandler.post(() -> {
            requester.notifyFailure(req);
        });
    }
}
