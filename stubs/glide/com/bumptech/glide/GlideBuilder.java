// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide;

import com.bumptech.glide.request.RequestOptions;

/** Options gathered by the app's Glide module before Glide is built. */
public final class GlideBuilder {
    int memoryCacheSize = (int) (Runtime.getRuntime().maxMemory() / 8);
    RequestOptions defaultRequestOptions = new RequestOptions();

    public GlideBuilder setMemoryCacheSize(int bytes) {
        memoryCacheSize = bytes;
        return this;
    }

    public GlideBuilder setDefaultRequestOptions(RequestOptions options) {
        defaultRequestOptions = options;
        return this;
    }
}
