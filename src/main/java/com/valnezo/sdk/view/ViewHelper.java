package com.valnezo.sdk.view;

import android.graphics.drawable.Drawable;
import android.view.View;

/**
 * View helpers of the SDK's overlays.
 */
public class ViewHelper {
    public static void setBackground(View view, Drawable drawable) {
        view.setBackground(drawable);
    }
}
