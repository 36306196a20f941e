// Stand-in for the image editor library com.xinlan.imageeditlibrary (siwangqishiq/ImageEditor-Android), under
// its own names; its BeautyFragment and R come from the app.
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

/** Skin smoothing and whitening, in place on an ARGB_8888 bitmap. */
public final class PhotoProcessing {
    private PhotoProcessing() {
    }

    /** Smoothing: blends a box blur into the image; level 0 leaves it, 500 blurs most. */
    public static void handleSmooth(Bitmap bitmap, float level) {
        // The library does this in native code; this stub works in Java, blending a separable box
        // blur into the image at no more than 80%.
        if (bitmap == null || level <= 0) {
            return;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] src = new int[w * h];
        bitmap.getPixels(src, 0, w, 0, 0, w, h);
        int radius = Math.max(1, Math.round(level / 100f));
        int[] blurred = blur(blur(src, w, h, radius, true), w, h, radius, false);
        float mix = Math.min(1f, level / 500f) * 0.8f;
        for (int i = 0; i < src.length; i++) {
            int a = src[i], b = blurred[i];
            int r = mixChannel((a >> 16) & 0xff, (b >> 16) & 0xff, mix);
            int g = mixChannel((a >> 8) & 0xff, (b >> 8) & 0xff, mix);
            int bl = mixChannel(a & 0xff, b & 0xff, mix);
            src[i] = (a & 0xff000000) | (r << 16) | (g << 8) | bl;
        }
        bitmap.setPixels(src, 0, w, 0, 0, w, h);
    }

    /** Whitening: a logarithmic brightening curve; level 0 leaves the image, 10 brightens most. */
    public static void handleWhiteSkin(Bitmap bitmap, float level) {
        if (bitmap == null || level <= 0) {
            return;
        }
        double beta = level + 1;
        int[] table = new int[256];
        for (int v = 0; v < 256; v++) {
            table[v] = (int) Math.min(255, Math.round(255 * Math.log(v / 255.0 * (beta - 1) + 1) / Math.log(beta)));
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int p = px[i];
            px[i] = (p & 0xff000000) | (table[(p >> 16) & 0xff] << 16) | (table[(p >> 8) & 0xff] << 8)
                    | table[p & 0xff];
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
    }

    private static int mixChannel(int a, int b, float mix) {
        return Math.round(a * (1 - mix) + b * mix);
    }

    private static int[] blur(int[] in, int w, int h, int r, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < len; i++) {
                int sr = 0, sg = 0, sb = 0, n = 0;
                for (int k = Math.max(0, i - r); k <= Math.min(len - 1, i + r); k++) {
                    int p = in[horizontal ? line * w + k : k * w + line];
                    sr += (p >> 16) & 0xff;
                    sg += (p >> 8) & 0xff;
                    sb += p & 0xff;
                    n++;
                }
                int idx = horizontal ? line * w + i : i * w + line;
                out[idx] = (in[idx] & 0xff000000) | ((sr / n) << 16) | ((sg / n) << 8) | (sb / n);
            }
        }
        return out;
    }
}
