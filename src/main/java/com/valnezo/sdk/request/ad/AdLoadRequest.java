package com.valnezo.sdk.request.ad;

import android.app.Activity;

import com.valnezo.ad.AdItem;
import com.valnezo.ads.space.AdSlot;
import com.valnezo.ads.space.AdSpace;

/**
 * An ad to show in an activity: the activity, texts of the ad page (title, description, button,
 * extra), its image, and the slot, item and space it came from.
 */
public class AdLoadRequest {
    public final Activity activity;
    public final String title;
    public final String description;
    public final String buttonText;
    public final String imageUrl;
    public final String extra;
    public final AdSlot slot;
    public final AdItem item;
    public final AdSpace.SpaceKey spaceKey;

    public AdLoadRequest(Activity activity, String title, String description, String buttonText,
                         String imageUrl, String extra, AdSlot slot, AdItem item, AdSpace.SpaceKey spaceKey) {
        this.activity = activity;
        this.title = title;
        this.description = description;
        this.buttonText = buttonText;
        this.imageUrl = imageUrl;
        this.extra = extra;
        this.slot = slot;
        this.item = item;
        this.spaceKey = spaceKey;
    }
}
