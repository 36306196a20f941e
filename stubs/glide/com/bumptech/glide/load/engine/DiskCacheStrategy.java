// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide.load.engine;

/** Whether loaded data is kept on disk. */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    /**
     * In Glide, RESOURCE keeps no source data, so isDataCacheable is false; this stub reports
     * true.
     */
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    private final boolean cached;

    private DiskCacheStrategy(boolean cached) {
        this.cached = cached;
    }

    public boolean isDataCacheable() {
        return cached;
    }
}
