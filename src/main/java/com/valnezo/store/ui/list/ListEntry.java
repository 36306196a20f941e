package com.valnezo.store.ui.list;

import com.valnezo.ad.AdItem;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.promotion.PromotionSlot;

/**
 * A row of a store list group: a package (its index in the group's packages), a promotion slot
 * of the config, or an ad.
 */
public class ListEntry {
    public final Integer packageIndex;
    public final PromotionSlot slot;
    public final AdSlot adSlot;
    public final AdItem adItem;

    public ListEntry(int packageIndex) {
        this.packageIndex = packageIndex;
        this.slot = null;
        this.adSlot = null;
        this.adItem = null;
    }

    public ListEntry(PromotionSlot slot) {
        this.packageIndex = null;
        this.slot = slot;
        this.adSlot = null;
        this.adItem = null;
    }

    public ListEntry(AdSlot adSlot, AdItem adItem) {
        this.packageIndex = null;
        this.slot = null;
        this.adSlot = adSlot;
        this.adItem = adItem;
    }
}
