// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide), with the obfuscated names the app calls.
package com.bumptech.glide.load.engine;

/** Whether loaded data is kept on disk. b = NONE, d = RESOURCE (obfuscated field names). */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy(false);
    public static final DiskCacheStrategy DATA = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy RESOURCE = new DiskCacheStrategy(true);
    public static final DiskCacheStrategy AUTOMATIC = new DiskCacheStrategy(true);

    public static final DiskCacheStrategy a = ALL;
    public static final DiskCacheStrategy b = NONE;
    public static final DiskCacheStrategy c = DATA;
    public static final DiskCacheStrategy d = RESOURCE;
    public static final DiskCacheStrategy e = AUTOMATIC;

    private final boolean cached;

    private DiskCacheStrategy(boolean cached) {
        this.cached = cached;
    }

    public boolean isDataCacheable() {
        return cached;
    }
}
