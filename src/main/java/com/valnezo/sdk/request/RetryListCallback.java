/*
 * Takes the first page of a PagedLoader.search, adds it to the list shared with RetryFetchCallback
 * and asks the loader to apply it with the ad state known at that moment. If the ad flag is still
 * false, nothing is applied yet, and RetryFetchCallback completes the page once the ad answers.
 * Errors go to notifyFailure on the background handler.
 */
package com.valnezo.sdk.request;

import com.valnezo.ad.AdItem;
import com.valnezo.search.ListListener;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.image.ImageItem;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.model.query.PageQuery;

import java.util.ArrayList;
import java.util.List;

class RetryListCallback implements ListListener {
    final PagedLoader owner;
    final ArrayList   items;
    /**
     * Same array instance that RetryFetchCallback sets to true when the ad side finishes.
     */
    final boolean[]   flags;
    final AdItem[]    entries;
    final PageQuery   model;
    final AdSlot[]    metas;

    RetryListCallback(PagedLoader requester, ArrayList requestItems,
                      boolean[] metaFinished, AdItem[] adRef, AdSlot[] slotRef,
                      PageQuery query) {
        owner   = requester;
        items   = requestItems;
        flags   = metaFinished;
        entries = adRef;
        metas   = slotRef;
        model   = query;
    }

    @Override
    public void onItems(List<ImageItem> data) {
        final RetryListCallback callback = this;
        final ArrayList allItems = items;
        final boolean[] albumFinished = flags;
        final AdItem[] adItem = entries;
        final AdSlot[] adSlot = metas;
        final PageQuery req = model;
        TaskScheduler.runOnBackground(() -> {
            callback.addAlbumItem(allItems, data, albumFinished, adItem, adSlot, req);
        });
    }

    private void addAlbumItem(ArrayList allItems, List data, boolean[] albumFinished,
                              AdItem[] adItem, AdSlot[] adSlot, PageQuery req) {
        // After this add the list is non-empty, which is what dispatchResult needs from the page
        // side.
        allItems.add(data);
        owner.dispatchResult(albumFinished[0], adItem[0], adSlot[0], req, allItems);
    }

    @Override
    public void onError(int statusCode, String summary) {
        final PagedLoader requester = owner;
        final PageQuery req = model;
        TaskScheduler.backgroundHandler.post(() -> {
            // Drops the search only while this request is still pending; a newer call leaves it
            // ignored.
            requester.notifyFailure(req);
        });
    }
}
