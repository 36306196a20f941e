/*
 * Returns the view's Glide request manager, cast to GlideRequests for typed chaining.
 */
package com.mt.imageloader.strategy.glide;

import android.view.View;

import com.bumptech.glide.Glide;

public final class GlideUtils {
    public static GlideRequests with(View view) {
        return (GlideRequests) Glide.with(view);
    }
}
