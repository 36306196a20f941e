package com.valnezo.store.ui.model;

import com.valnezo.ad.AdItem;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.promotion.PromotionSlot;

/**
 * What a promotion page of the keyboard shows: a promotion slot of the config, or an ad (slot and
 * item; the keyboard's tap handler names them adId and adType).
 */
public class PromotionData {
    public PromotionSlot slot;
    public AdSlot adSlot;
    public AdItem adItem;
    public AdSlot adId;
    public AdItem adType;

    public PromotionData(PromotionSlot slot) {
        this.slot = slot;
    }

    public PromotionData(AdSlot adSlot, AdItem adItem) {
        this.adSlot = adSlot;
        this.adItem = adItem;
        this.adId = adSlot;
        this.adType = adItem;
    }
}
