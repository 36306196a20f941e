// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.request.target;

import android.graphics.drawable.Drawable;

public abstract class CustomTarget<Z> extends SimpleTarget<Z> {
    public CustomTarget() {
    }

    public CustomTarget(int width, int height) {
        super(width, height);
    }

    @Override
    public abstract void onLoadCleared(Drawable placeholder);
}
