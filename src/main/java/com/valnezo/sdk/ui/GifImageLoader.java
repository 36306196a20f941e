package com.valnezo.sdk.ui;

import com.valnezo.sdk.visible.DTOutcomeListener;
import com.valnezo.sdk.widget.DTImageView;

/**
 * Shows a GIF message's image (by url) in a DTImageView at the given size.
 */
public class GifImageLoader {
    public static void load(String gifId, String url, DTImageView imageView, int width, int height,
                            DTOutcomeListener listener) {
        if (imageView == null) return;
        imageView.setTag(gifId);
        imageView.loadImage(url, width, height, listener);
    }
}
