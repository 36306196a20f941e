package com.valnezo.sdk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Image view for GIFs and stickers: loads an image from a url or a local path off the main
 * thread and shows it at the requested size. A newer load replaces an older one still running.
 */
public class DTImageView extends ImageView {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private String currentUrl;

    public DTImageView(Context context) {
        super(context);
    }

    public DTImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DTImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void loadImage(final String url, final int width, final int height) {
        loadImage(url, width, height, null);
    }

    /**
     * As loadImage, telling listener whether the image arrived.
     */
    public void loadImage(final String url, final int width, final int height,
                          final com.valnezo.sdk.visible.DTOutcomeListener listener) {
        currentUrl = url;
        if (width > 0 && height > 0 && getLayoutParams() != null) {
            getLayoutParams().width = width;
            getLayoutParams().height = height;
            requestLayout();
        }
        setImageDrawable(null);
        if (url == null || url.isEmpty()) {
            if (listener != null) listener.onFailure(-1, "No image url.");
            return;
        }
        new Thread(() -> {
            final Bitmap bitmap = decode(url);
            MAIN.post(() -> {
                if (url.equals(currentUrl) && bitmap != null) {
                    setImageBitmap(bitmap);
                    if (listener != null) listener.onSuccess();
                } else if (listener != null) {
                    listener.onFailure(bitmap == null ? 404 : -2, bitmap == null ? "Image not loaded." : "Replaced by a newer load.");
                }
            });
        }, "dt-image").start();
    }

    public static Bitmap decode(String url) {
        try {
            if (url.startsWith("http://") || url.startsWith("https://")) {
                HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
                conn.setConnectTimeout(10000);
                conn.setReadTimeout(10000);
                try (InputStream in = conn.getInputStream()) {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    conn.disconnect();
                }
            }
            String path = url.startsWith("file://") ? url.substring(7) : url;
            if (new File(path).exists()) {
                return BitmapFactory.decodeFile(path);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
}
