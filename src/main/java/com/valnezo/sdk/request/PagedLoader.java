/*
 * Loads image results page by page and keeps them, with an optional ad tile, in the public items
 * list. refresh and search start a first page together with an ad request, and the two callbacks
 * meet in dispatchResult; loadMore asks only for the next page. Each new request becomes pending,
 * and applyResult and notifyFailure ignore any response whose id differs from it, so a newer call
 * supersedes an older one still in flight. Paging state is copied from the request that was
 * applied, and the listener is told after each applied page or failure.
 */
package com.valnezo.sdk.request;

import android.text.TextUtils;

import com.valnezo.ad.AdItem;
import com.valnezo.core.callback.ArrayCallback;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace.SpaceKey;
import com.valnezo.ads.image.ImageItem;
import com.valnezo.a.codec.ListUtils;
import com.valnezo.sdk.SdkManager;
import com.valnezo.sdk.model.query.PageQuery;

import java.util.ArrayList;
import java.util.List;

public class PagedLoader {

    /**
     * Cleared by refresh and search; each applied page appends its non-null items here.
     */
    public final ArrayList<Entry> items = new ArrayList<>();

    private final int pageSize;
    private final boolean forceNetwork;
    private Listener listener;
    /**
     * Request whose response is awaited; null when nothing is in flight or the last request has
     * been applied or has failed.
     */
    private PageQuery pending = null;
    private int pageIndex = 0;
    private boolean hasNext = true;
    private boolean finished = false;
    private String cursor = null;

    public PagedLoader(int itemsPerPage, boolean throughProxy) {
        pageSize = itemsPerPage;
        forceNetwork = throughProxy;
    }

    /**
     * Append the next page using the current paging cursor.
     */
    public void loadMore() {
        if (!hasNext) { return; }
        // Reuses the flag and cursor stored from the last applied page, so after a search the
        // query text carries forward, and a last page index of 1 asks for 2.
        final PageQuery request = new PageQuery(finished, cursor, pageIndex + 1);
        // Replacing pending makes any response still due for an earlier request be dropped.
        pending = request;

        SdkManager.loadModelView(request, forceNetwork, pageSize, true,
                new ItemCallback(PagedLoader.this, request));
    }

    /**
     * Clear the current query paging cursor.
     */
    public void reset() {
        // items and hasNext are left as they are; only the next PageQuery built by loadMore
        // changes.
        pageIndex = 0;
        finished = false;
        cursor = null;
    }

    /**
     * Return whether another page can be requested.
     */
    public boolean canLoadMore() { return hasNext; }

    /**
     * Return the last loaded page index.
     */
    public int getPageIndex() { return pageIndex; }

    /**
     * Return whether the current query is finished.
     */
    public boolean isFinished() { return finished; }

    /**
     * Return the current paging cursor.
     */
    public String getCursor() { return cursor; }

    /**
     * Return the number of items requested per page.
     */
    public int getPageSize() { return pageSize; }

    /**
     * Reload the trending query from the first page.
     */
    public void refresh() {
        items.clear();
        pageIndex = 0;
        hasNext = true;

        // The ad callback and the page callback hold these same instances, so either one can see
        // what the other stored.
        final boolean[] adFinished = {false};
        final AdItem[] adRef = {null};
        final AdSlot[] slotRef = {null};
        final ArrayList reqResults = new ArrayList();
        final PageQuery request = new PageQuery(true, null, 1);
        pending = request;

        final SpaceKey slotKey = forceNetwork ? SpaceKey.ASSOCIATION_TRENDING : SpaceKey.TRENDING_INSERT_AD;
        SdkManager.requestAd(slotKey, new FetchCallback(PagedLoader.this,
                adFinished, adRef, slotRef, request, reqResults));

        SdkManager.loadModelView(request, forceNetwork, pageSize,
                true, new ListCallback(PagedLoader.this,
                reqResults, adFinished, adRef, slotRef, request));
    }

    /**
     * Reload the search query for the provided keyword.
     *
     * @param query search text to load
     */
    public void search(String query, boolean useCache) {
        items.clear();
        pageIndex = 0;
        hasNext = true;

        final boolean[] adFinished = {false};
        final AdItem[] adRef = {null};
        final AdSlot[] slotRef = {null};
        final ArrayList reqResults = new ArrayList();
        // The search text is passed as the cursor, which applyResult later copies for loadMore.
        final PageQuery request = new PageQuery(false, query, 1);
        pending = request;

        final SpaceKey slotKey = forceNetwork ? SpaceKey.ASSOCIATION_AD : SpaceKey.SEARCH_INSERT_AD;
        SdkManager.requestAd(slotKey, new RetryFetchCallback(PagedLoader.this,
                adFinished, adRef, slotRef, request, reqResults));

        // refresh and loadMore always pass true here; search passes the caller's useCache.
        SdkManager.loadModelView(request, forceNetwork, pageSize,
                useCache, new RetryListCallback(PagedLoader.this,
                reqResults, adFinished, adRef, slotRef, request));
    }

    final void dispatchResult(boolean adFinished,
                              AdItem adContent, AdSlot slot,
                              PageQuery request,
                              List<List<ImageItem>> results) {
        // Goes on only when both sides are done. For example, if the ad answers first with an
        // empty list it returns here, and the later page callback then sees the flag true and one
        // list.
        if (!adFinished || results.size() <= 0) { return; }
        applyResult(request, adContent, slot, results);
    }

    final synchronized void applyResult(PageQuery request,
                                        AdItem adContent,
                                        AdSlot slot,
                                        List<List<ImageItem>> results) {
        final PageQuery current = pending;
        // Stale or already-handled responses stop here; a second dispatch for the same request
        // finds pending null after the first one was applied.
        if (current == null || !TextUtils.equals(request.id, current.id)) {
            return;
        }

        // Only the first list is used; null entries are skipped but still count toward the page
        // length checked below.
        for (ImageItem entry : results.get(0)) {
            if (entry == null) { continue; }
            items.add(new Entry(forceNetwork, request, entry));
        }

        // The ad tile is inserted only when the page carries no ad entry of its own.
        if (!items.isEmpty() && adContent != null) {
            // The scan covers every accumulated entry, not only this page; ad rows are passed over
            // because their item is null.
            boolean hasAdEntry = false;
            for (Entry check : items) {
                final ImageItem loaded;
                if (check == null || (loaded = check.item) == null) { continue; }
                if (loaded.type == 2) {
                    hasAdEntry = true;
                    break;
                }
            }

            if (!hasAdEntry) {
                // slot.position is treated as one-based: position 3 gives index 2.
                final int index = slot.position - 1;
                ListUtils.insertClamped(index, items,
                        new Entry(forceNetwork, request, adContent, slot));
            }
        }

        pending = null;
        finished = request.finished;
        cursor = request.cursor;
        pageIndex = request.pageIndex;
        // With a pageSize of 20, a page of 20 keeps hasNext true and a page of 13 sets it to
        // false.
        hasNext = results.get(0).size() == pageSize;

        if (listener != null) {
            // The listener gets the raw page list, not the Entry rows or the ad.
            listener.onLoaded(this, results.get(0));
        }
    }

    synchronized void notifyFailure(PageQuery request) {
        final PageQuery current = pending;
        if (current == null || !TextUtils.equals(request.id, current.id)) {
            return;
        }

        // Paging state is left unchanged, so loadMore asks for the same page index again.
        pending = null;
        if (listener != null) {
            listener.onFailed();
        }
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressWarnings("unused")
    public static class Entry implements ArrayCallback {

        public final ImageItem item;
        public final PageQuery model;
        public final AdItem ad;
        public final AdSlot slot;
        private final boolean large;

        private Entry(boolean large, PageQuery query, ImageItem result) {
            this.large = large;
            model = query;
            item = result;
            ad = null;
            slot = null;
        }

        private Entry(boolean large, PageQuery query, AdItem tile, AdSlot slot) {
            this.large = large;
            model = query;
            item = null;
            ad = tile;
            this.slot = slot;
        }

        @Override
        public void onResult(int[] sizes) {
            if (item != null) {
                item.onResult(sizes);
                return;
            }

            if (large) {
                sizes[0] = 400;
            } else {
                sizes[0] = 750;
            }
            if (large) {
                sizes[1] = 400;
            } else {
                sizes[1] = 280;
            }
        }
    }

    public interface Listener {

        void onLoaded(PagedLoader source, List<ImageItem> results);

        void onFailed();
    }
}
