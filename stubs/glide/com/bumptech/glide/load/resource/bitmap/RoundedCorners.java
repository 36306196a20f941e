// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public final class RoundedCorners extends BitmapTransformation {
    private final int roundingRadius;

    /**
     * Glide rejects a radius of 0 or less; this stub accepts any value.
     */
    public RoundedCorners(int roundingRadius) {
        this.roundingRadius = roundingRadius;
    }

    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(toTransform, roundingRadius);
    }

    @Override
    public String toString() {
        return "RoundedCorners(" + roundingRadius + ")";
    }
}
