package com.ixdetec.bqmmsdk.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

/**
 * State drawables of the store pages.
 */
public class Drawables {
    /** Grid cell selector: light grey while pressed, clear otherwise. */
    public static Drawable gridSelector(Context context) {
        StateListDrawable d = new StateListDrawable();
        d.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(0x22000000));
        d.addState(new int[]{}, new ColorDrawable(0x00000000));
        return d;
    }
}
