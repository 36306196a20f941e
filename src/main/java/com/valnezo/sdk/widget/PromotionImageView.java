package com.valnezo.sdk.widget;

import android.content.Context;

/**
 * The image of a promotion overlay (a DTImageView).
 */
public class PromotionImageView extends DTImageView {
    public PromotionImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }
}
