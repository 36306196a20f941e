/*
 * Resolves three tip colors from the ids in StoreResources into ARGB ints, falls back to fixed
 * defaults, and shares the result as a static instance. StoreResources.initialize must run first,
 * because its instance is read outside the try, so a null instance makes construction throw.
 */
package com.valnezo.store.collection;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;

public class ThemeColors {

    public final int backgroundColor;

    public final int textColor1;

    public final int textColor2;

    private ThemeColors(Context context) {
        backgroundColor = getColor2(context, StoreResources.getInstance().tipBackgroundColor, 0xffcbcbcb);
        textColor1 = getColor2(context, StoreResources.getInstance().tipTextColor1, 0xffffffff);
        textColor2 = getColor2(context, StoreResources.getInstance().tipTextColor2, 0xffff0066);
    }

    @SuppressLint("NewApi")
    private static int getColor2(Context context, int colorId, int def) {
        // Any lookup failure, such as an id of 0, leaves def as the result. Android M and later
        // use Context.getColor and older releases use Resources.getColor; the lint suppression
        // covers the version-guarded call.
        int ret = def;
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                ret = context.getColor(colorId);
            } else {
                Resources r = context.getResources();
                ret = r.getColor(colorId);
            }
        } catch (Exception e) {
            ret = def;
            e.printStackTrace();
        }
        return ret;
    }

    //////////////////////////////
    ////  init and getInstance
    //////////////////////////////

    private static ThemeColors instance;

    public static void initialize(Context context) {
        instance = new ThemeColors(context);
    }

    public static ThemeColors getInstance() {
        return instance;
    }
}
