package com.valnezo.sdk.util;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;

import com.valnezo.sdk.widget.DTImageView;

/**
 * An image loaded from a url in the background; it draws nothing until the image has arrived,
 * then asks its callback to redraw. An inactive drawable drops a late image.
 */
public class RemoteDrawable extends Drawable {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private Bitmap bitmap;
    private boolean active = true;
    private boolean recycled;

    /**
     * Starts loading url. The other arguments (resources, caching flags and size hints of the
     * original loader) do not change how the image is fetched here.
     */
    public static RemoteDrawable load(String url, Resources resources, boolean cache, Object size,
                                      boolean animate, Object placeholder, Object listener) {
        final RemoteDrawable drawable = new RemoteDrawable();
        if (url == null) return drawable;
        new Thread(() -> {
            final Bitmap b = DTImageView.decode(url);
            MAIN.post(() -> {
                if (drawable.active && b != null) {
                    drawable.bitmap = b;
                    drawable.invalidateSelf();
                }
            });
        }, "dt-remote").start();
        return drawable;
    }

    public void setActive(boolean active) {
        this.active = active;
        if (!active) {
            recycled = true;
            bitmap = null;
        }
    }

    public boolean isRecycled() {
        return recycled;
    }

    @Override
    public void draw(Canvas canvas) {
        if (bitmap != null) {
            canvas.drawBitmap(bitmap, null, getBounds(), paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
