/*
 * Converts dp and sp to pixels by the context's density and scaled density; dpToPx and toPx round
 * to the nearest pixel. For example, 10 dp at density 2.75 is 27.5, which rounds to 28.
 */
package com.valnezo.sdk.util;

import android.content.Context;

/**
 * dp to px by the display density of the context.
 */
public class DpUtil {
    public static int dpToPx(Context context, float dp) {
        return Math.round(dpToPxFloat(context, dp));
    }

    public static float dpToPxFloat(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    public static int toPx(Context context, float dp) {
        return dpToPx(context, dp);
    }

    public static float toSp(Context context, float sp) {
        return sp * context.getResources().getDisplayMetrics().scaledDensity;
    }
}
