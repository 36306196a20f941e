package com.ixdetec.baseframe.utils;

import android.content.res.Resources;

/**
 * dp to px by the system display density.
 */
public class DensityUtils {
    public static int dp2px(float dp) {
        return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static int dpToPx(float dp) {
        return dp2px(dp);
    }
}
