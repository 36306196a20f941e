/*
 * Receives the ad-slot answer for PagedLoader.search and handles it as FetchCallback does for
 * refresh. On the background handler it sets the shared flag, stores the tile and slot in the
 * shared holders and calls dispatchResult. It is paired with RetryListCallback through the same
 * flag, ad, slot and result list, so whichever side answers last applies the first search page. A
 * failed ad request still counts as finished, so results show without a tile.
 */
package com.valnezo.sdk.request;

import com.valnezo.ads.SlotCallback;
import com.valnezo.ad.AdItem;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.sdk.model.query.PageQuery;

import java.util.ArrayList;

class RetryFetchCallback implements SlotCallback {

    final PagedLoader owner;
    /**
     * Set to true once the ad request has answered, whether it succeeded or failed; the page
     * callback reads it to decide whether to apply.
     */
    final boolean[]   successFlags;
    final AdItem[]    entries;
    final PageQuery   model;
    final AdSlot[]    metas;
    /**
     * Shared list of page lists; it stays empty until RetryListCallback adds the first page.
     */
    final ArrayList   results;

    RetryFetchCallback(PagedLoader owner,
                       boolean[] adFinished, AdItem[] adRef,
                       AdSlot[] slotRef, PageQuery request, ArrayList results) {
        this.owner        = owner;
        successFlags = adFinished;
        entries      = adRef;
        metas        = slotRef;
        model        = request;
        this.results      = results;
    }

    @Override
    public void onSlotLoaded(AdItem tile, AdSlot slot) {
        final RetryFetchCallback callback = this;
        final boolean[] success = successFlags;
        final AdItem[] adItem = entries;
        final AdSlot[] adSlot = metas;
        final PageQuery req = model;
        final ArrayList reqItems = results;
        TaskScheduler.backgroundHandler.post(() -> {
            callback.applyAdSuccess(success, adItem, tile, adSlot, slot, req, reqItems);
        });
    }

    @Override
    public void onFailure(int reason, String summary) {
        final RetryFetchCallback callback = this;
        final boolean[] success = successFlags;
        final PageQuery req = model;
        final ArrayList reqItems = results;
        TaskScheduler.backgroundHandler.post(() -> {
            callback.applyAdEmpty(success, req, reqItems);
        });
    }

    private void applyAdSuccess(boolean[] success, AdItem[] adItem, AdItem tile,
                                AdSlot[] adSlot, AdSlot slot, PageQuery req, ArrayList reqItems) {
        success[0] = true;
        adItem[0] = tile;
        adSlot[0] = slot;
        // Passes true because this side is done. If no page is stored yet, dispatchResult returns,
        // and the page callback applies it later using the tile saved above.
        owner.dispatchResult(true, tile, adSlot[0], req, reqItems);
    }

    private void applyAdEmpty(boolean[] success, PageQuery req, ArrayList reqItems) {
        success[0] = true;
        // Nulls for the ad and slot mean applyResult skips the ad insertion entirely.
        owner.dispatchResult(true, null, null, req, reqItems);
    }
}
