package com.ixdetec.bqmmsdk.res;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

import com.valnezo.sdk.widget.drawable.AssetDrawable;

/**
 * Images of the store pages from the SDK's assets, and the reload button's background.
 */
public class DrawableLoader {

    public static Drawable loadDrawable(String assetName, Context context) {
        return AssetDrawable.fromAsset(context, assetName);
    }

    public static Drawable load(String assetName, Context context) {
        return loadDrawable(assetName, context);
    }

    /** A white rounded button with a light grey border. */
    public static Drawable getButtonBackground(Context context) {
        GradientDrawable d = new GradientDrawable();
        float density = context.getResources().getDisplayMetrics().density;
        d.setColor(0xffffffff);
        d.setCornerRadius(4 * density);
        d.setStroke(Math.max(1, Math.round(density)), 0xffbcbcbc);
        return d;
    }
}
