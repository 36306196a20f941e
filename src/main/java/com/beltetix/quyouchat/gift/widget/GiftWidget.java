package com.beltetix.quyouchat.gift.widget;

import android.content.Context;

/**
 * The voice room's gift banners: a GiftFrameController over its GiftFrameLayout2 rows.
 */
public class GiftWidget extends GiftFrameController {
    public GiftWidget(Context context) {
        super(context);
    }

    public void setFrameLayouts(GiftFrameLayout2... frameLayouts) {
        bindLayouts(frameLayouts);
    }

    /** Drops the queued gifts and empties the banners. */
    public void clear() {
        release();
    }
}
