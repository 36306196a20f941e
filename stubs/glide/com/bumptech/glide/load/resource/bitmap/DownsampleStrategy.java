// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load.resource.bitmap;

/** How a decoded image is scaled down to the requested size. */
public abstract class DownsampleStrategy {
    public static final DownsampleStrategy FIT_CENTER = new Named();
    public static final DownsampleStrategy CENTER_OUTSIDE = new Named();
    public static final DownsampleStrategy AT_LEAST = new Named();
    public static final DownsampleStrategy AT_MOST = new Named();
    public static final DownsampleStrategy CENTER_INSIDE = new Named();
    public static final DownsampleStrategy NONE = new Named();
    public static final DownsampleStrategy DEFAULT = CENTER_OUTSIDE;

    public abstract float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
            int requestedHeight);

    private static final class Named extends DownsampleStrategy {
        @Override
        public float getScaleFactor(int sourceWidth, int sourceHeight, int requestedWidth,
                int requestedHeight) {
            if (this == NONE || requestedWidth <= 0 || requestedHeight <= 0) {
                return 1f;
            }
            float w = requestedWidth / (float) sourceWidth;
            float h = requestedHeight / (float) sourceHeight;
            // Glide's AT_LEAST and AT_MOST give one over a power of two, never above 1; this stub
            // uses the raw ratio, so scaling 100x100 into 400x200 gives AT_LEAST a factor of 4.
            float s = (this == FIT_CENTER || this == AT_MOST || this == CENTER_INSIDE) ? Math.min(w, h) : Math.max(w, h);
            return this == CENTER_INSIDE ? Math.min(1f, s) : s;
        }
    }
}
