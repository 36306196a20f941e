package com.valnezo.sdk.widget;

import android.content.Context;

import com.valnezo.sdk.visible.DTOutcomeListener;

/**
 * A GIF or sticker image of the keyboard, loaded from a url at the given size (-1: as laid out).
 */
public class GifView extends DTImageView {
    public GifView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void load(String url, int width, int height, DTOutcomeListener listener) {
        loadImage(url, width, height, listener);
    }
}
