/*
 * Looks up drawable and color resource ids by name in the host app's package once, at run time,
 * and shares them through a static instance. initialize must run before getInstance, which
 * otherwise returns null, and ThemeColors reads its color ids from here. Calling initialize again
 * replaces the instance.
 */
package com.valnezo.store.collection;

import android.content.Context;
import android.content.res.Resources;

public class StoreResources {

    public final int backIcon;

    public final int settingIcon;

    public final int emojiFailIcon;

    public final int stickerFailIcon;

    public final int tipBackgroundColor;

    public final int tipTextColor1;

    public final int tipTextColor2;

    private StoreResources(Context context) {
        Resources res = context.getResources();
        String pkg = context.getPackageName();
        // getIdentifier returns 0 for a name the package lacks, so any field whose resource is
        // absent holds 0.
        backIcon = res.getIdentifier("dt_store_back", "drawable", pkg);
        settingIcon = res.getIdentifier("dt_store_setting2x", "drawable", pkg);
        emojiFailIcon = res.getIdentifier("dt_store_emoji_fail", "drawable", pkg);
        stickerFailIcon = res.getIdentifier("dt_store_sticker_fail", "drawable", pkg);
        tipBackgroundColor = res.getIdentifier("bqmm_message_tip_background_color", "color", pkg);
        tipTextColor1 = res.getIdentifier("bqmm_message_tip_text_color_1", "color", pkg);
        tipTextColor2 = res.getIdentifier("bqmm_message_tip_text_color_2", "color", pkg);
    }

    //////////////////////////////
    ////  init and getInstance
    //////////////////////////////

    private static StoreResources instance;

    public static void initialize(Context context) {
        instance = new StoreResources(context);
    }

    public static StoreResources getInstance() {
        return instance;
    }
}
