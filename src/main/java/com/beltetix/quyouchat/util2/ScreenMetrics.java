package com.beltetix.quyouchat.util2;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * Screen size of the device, read once from the display when the class loads; the startup task
 * (AppInitializer) refines density, widthPx/heightPx and widthDp/heightDp. screenWidth, width and
 * SCREEN_WIDTH are the width in pixels, screenHeight and height the height in pixels.
 */
public class ScreenMetrics {

    public static float density;
    public static float widthPx;
    public static float heightPx;
    public static float widthDp;
    public static float heightDp;

    public static float screenWidth;
    public static float width;
    public static float SCREEN_WIDTH;
    public static float screenHeight;
    public static float height;

    /** Width of the app's centred dialogs: 80 % of the screen width. */
    public static float dialogWidth;
    /** Start x of the floating call window, at the right edge of the screen. */
    public static float floatWindowX;

    static {
        DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
        density = metrics.density;
        widthPx = metrics.widthPixels;
        heightPx = metrics.heightPixels;
        widthDp = widthPx / density;
        heightDp = heightPx / density;
        screenWidth = widthPx;
        width = widthPx;
        SCREEN_WIDTH = widthPx;
        screenHeight = heightPx;
        height = heightPx;
        dialogWidth = widthPx * 0.8f;
        floatWindowX = widthPx;
    }

    private ScreenMetrics() {
    }
}
