// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

public class CircleCrop extends BitmapTransformation {
    @Override
    protected Bitmap transform(Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.circleCrop(toTransform, outWidth, outHeight);
    }
}
