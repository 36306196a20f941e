// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

/** Plain bitmap geometry used by the transformations. */
public final class TransformationUtils {
    private TransformationUtils() {
    }

    public static Bitmap centerCrop(Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.max(width / (float) in.getWidth(), height / (float) in.getHeight());
        float dx = (width - in.getWidth() * scale) / 2f;
        float dy = (height - in.getHeight() * scale) / 2f;
        Matrix m = new Matrix();
        m.setScale(scale, scale);
        m.postTranslate(dx, dy);
        return draw(in, width, height, m);
    }

    public static Bitmap fitCenter(Bitmap in, int width, int height) {
        if (in.getWidth() == width && in.getHeight() == height) {
            return in;
        }
        float scale = Math.min(width / (float) in.getWidth(), height / (float) in.getHeight());
        int w = Math.max(1, Math.round(in.getWidth() * scale));
        int h = Math.max(1, Math.round(in.getHeight() * scale));
        return Bitmap.createScaledBitmap(in, w, h, true);
    }

    public static Bitmap centerInside(Bitmap in, int width, int height) {
        if (in.getWidth() <= width && in.getHeight() <= height) {
            return in;
        }
        return fitCenter(in, width, height);
    }

    public static Bitmap circleCrop(Bitmap in, int width, int height) {
        int size = Math.min(width, height);
        Bitmap square = centerCrop(in, size, size);
        return roundedCorners(square, size / 2f);
    }

    public static Bitmap roundedCorners(Bitmap in, float radius) {
        Bitmap out = Bitmap.createBitmap(in.getWidth(), in.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(in, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        canvas.drawRoundRect(new RectF(0, 0, in.getWidth(), in.getHeight()), radius, radius, paint);
        return out;
    }

    private static Bitmap draw(Bitmap in, int width, int height, Matrix m) {
        Bitmap out = Bitmap.createBitmap(Math.max(1, width), Math.max(1, height), Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(in, m, new Paint(Paint.FILTER_BITMAP_FLAG));
        return out;
    }
}
