// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.module;

import android.content.Context;

import com.bumptech.glide.GlideBuilder;

/** Base of the app's Glide module: it may change the options before Glide is built. */
public abstract class AppGlideModule {
    public boolean isManifestParsingEnabled() {
        return false;
    }

    public void applyOptions(Context context, GlideBuilder builder) {
    }
}
