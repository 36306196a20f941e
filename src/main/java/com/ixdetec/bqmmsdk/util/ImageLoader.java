/*
 * with(view) makes a Request and placeholder is optional. load shows the placeholder at once,
 * decodes on a new thread, and posts the bitmap back to the main thread.
 */
package com.ixdetec.bqmmsdk.util;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.valnezo.sdk.widget.DTImageView;
import com.valnezo.sdk.widget.drawable.AssetDrawable;

/**
 * Loads an image (url or local path) into an ImageView off the main thread:
 * with(view).placeholder(assetName).load(url). The newest load of a view wins.
 */
public class ImageLoader {
    /**
     * Main-thread handler; after a background decode the view is touched only through it.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static Request with(ImageView view) {
        return new Request(view);
    }

    public static class Request {
        private final ImageView view;
        private String placeholder;

        Request(ImageView view) {
            this.view = view;
        }

        public Request placeholder(String assetName) {
            this.placeholder = assetName;
            return this;
        }

        public void load(Object source) {
            if (view == null) return;
            if (placeholder != null) {
                view.setImageDrawable(AssetDrawable.fromAsset(view.getContext(), placeholder));
            }
            // A null source clears the token, so any decode still running for this view is
            // dropped.
            if (source == null) { view.setContentDescription(null); return; }
            final String url = String.valueOf(source);
            final Object token = url;
            // The content description is the view's token, and a result is applied only if it
            // still matches its URL. Calling load(A) then load(B): if A finishes last, the
            // description reads B and A is discarded.
            view.setContentDescription(url);
            new Thread(() -> {
                final Bitmap bitmap = DTImageView.decode(url);
                MAIN.post(() -> {
                    // A null bitmap from a failed decode leaves the placeholder or the previous
                    // image.
                    if (bitmap != null && token.equals(String.valueOf(view.getContentDescription()))) {
                        view.setImageBitmap(bitmap);
                    }
                });
            }, "bqmm-image").start();
        }
    }
}
