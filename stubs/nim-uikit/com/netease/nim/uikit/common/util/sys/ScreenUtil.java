// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.res.Resources;
import android.util.DisplayMetrics;

public class ScreenUtil {
    public static int screenWidth;
    public static int screenHeight;
    public static int screenMin;
    public static int screenMax;
    public static float density;
    public static float scaleDensity;
    public static int densityDpi;

    static {
        init(Resources.getSystem().getDisplayMetrics());
    }

    private ScreenUtil() {
    }

    public static void init(Context context) {
        if (context != null) {
            init(context.getResources().getDisplayMetrics());
        }
    }

    private static void init(DisplayMetrics dm) {
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenMin = Math.min(screenWidth, screenHeight);
        screenMax = Math.max(screenWidth, screenHeight);
        density = dm.density;
        scaleDensity = dm.scaledDensity;
        densityDpi = dm.densityDpi;
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * density + 0.5f);
    }

    public static int px2dip(float pxValue) {
        return (int) (pxValue / density + 0.5f);
    }

    public static int sp2px(float spValue) {
        return (int) (spValue * scaleDensity + 0.5f);
    }
}
