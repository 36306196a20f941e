/*
 * Builds a horizontally scrolling row of fixed-size image tiles, one per item, where each item is
 * a package, a promotion or an ad. setItems replaces the held list and rebuilds the row from
 * scratch. For each item it adds a cropped ImageView, loads a picture and attaches a tap action
 * chosen by which field of the item is set. getItems returns that same live list.
 */
package com.valnezo.store.ui.header;

import android.app.Activity;
import android.content.Intent;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.ixdetec.bqmmsdk.bean.EmojiPackage;
import com.ixdetec.bqmmsdk.util.ImageLoader;
import com.valnezo.ad.AdItem;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.promotion.PromotionEntry;
import com.valnezo.sdk.link.ShareUrlBuilder;
import com.valnezo.store.activity.DTStorePackageDetailActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner row at the top of the store list: featured packages (tap for the package's
 * details), promotion banners and ads. The "auto slots" are the positions of the promotion/ad
 * items in the row.
 */
public class PackageListHeaderView extends HorizontalScrollView {

    /** One banner: a package, a promotion banner, or an ad. */
    public static class Item {
        /**
         * Each public constructor fills exactly one kind: pack, promotion, or the slot/ad pair.
         * setItems checks them in that order.
         */
        final EmojiPackage pack;
        final PromotionEntry promotion;
        final AdSlot slot;
        final AdItem ad;

        public Item(EmojiPackage pack) {
            this(pack, null, null, null);
        }

        public Item(PromotionEntry promotion) {
            this(null, promotion, null, null);
        }

        public Item(AdSlot slot, AdItem ad) {
            this(null, null, slot, ad);
        }

        private Item(EmojiPackage pack, PromotionEntry promotion, AdSlot slot, AdItem ad) {
            this.pack = pack;
            this.promotion = promotion;
            this.slot = slot;
            this.ad = ad;
        }
    }

    /**
     * Used for screen density, for creating the tiles and for starting screens from taps.
     */
    private final Activity activity;
    /**
     * The scroll view's only child; setItems removes all its tiles before adding new ones.
     */
    private final LinearLayout row;
    /**
     * The list instance returned by getItems. It is cleared and refilled on each setItems call.
     */
    private final List<Item> items = new ArrayList<>();
    private int expectedAutoSlot;
    /**
     * Stays -1 until the first setItems call stores the caller's value.
     */
    private int firstAutoSlot = -1;

    public PackageListHeaderView(Activity activity) {
        super(activity);
        this.activity = activity;
        row = new LinearLayout(activity);
        addView(row);
    }

    public List<Item> getItems() {
        return items;
    }

    /**
     * newItems must be a different list from getItems(), since items is cleared before the copy
     * and would then stay empty.
     */
    public void setItems(List<Item> newItems, int expectedAutoSlot, int firstAutoSlot) {
        this.expectedAutoSlot = expectedAutoSlot;
        this.firstAutoSlot = firstAutoSlot;
        items.clear();
        items.addAll(newItems);
        row.removeAllViews();
        float density = activity.getResources().getDisplayMetrics().density;
        // At density 2.0 a tile is 480 by 200 px.
        int width = Math.round(240 * density);
        int height = Math.round(100 * density);
        for (final Item item : items) {
            ImageView image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
            // Gives 6 dp left, top and bottom, with no right margin; at density 1.5 that is 9 px
            // each.
            lp.setMargins(Math.round(6 * density), Math.round(6 * density), 0, Math.round(6 * density));
            row.addView(image, lp);
            if (item.pack != null) {
                // Uses the cover when present, else falls back to the chat icon.
                ImageLoader.with(image).load(item.pack.getCover() != null ? item.pack.getCover() : item.pack.getChatIcon());
                image.setOnClickListener(v -> {
                    Intent intent = new Intent(activity, DTStorePackageDetailActivity.class);
                    // The detail screen gets only the package guid, under the "EmojiPackages" key.
                    intent.putExtra("EmojiPackages", item.pack.getGuid());
                    activity.startActivity(intent);
                });
            } else if (item.promotion != null && item.promotion.promotionInfo != null) {
                if (item.promotion.promotionImageInfo != null) {
                    ImageLoader.with(image).load(item.promotion.promotionImageInfo.image);
                }
                image.setOnClickListener(v -> ShareUrlBuilder.launch(activity, item.promotion.promotionInfo.open,
                        item.promotion.promotionInfo.guid, "banner", null, null));
            } else if (item.ad != null) {
                // Ad tiles show an image but get no click listener.
                ImageLoader.with(image).load(item.ad.url);
            }
        }
        // An empty list hides the whole row rather than leaving an empty strip.
        setVisibility(items.isEmpty() ? GONE : VISIBLE);
    }
}
