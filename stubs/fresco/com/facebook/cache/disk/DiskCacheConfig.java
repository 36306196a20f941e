// Stand-in for Fresco's DiskCacheConfig (com.facebook.cache.disk.DiskCacheConfig): where and how large
// a disk cache is. Built with the static newBuilder(context).
package com.facebook.cache.disk;

import android.content.Context;

import java.io.File;

public class DiskCacheConfig {
    public final String baseDirectoryName;
    public final File baseDirectoryPath;
    public final long maxCacheSize;
    public final long maxCacheSizeOnLowDiskSpace;

    private DiskCacheConfig(Builder builder) {
        this.baseDirectoryName = builder.name;
        this.baseDirectoryPath = builder.directory;
        this.maxCacheSize = builder.maxSize;
        this.maxCacheSizeOnLowDiskSpace = builder.lowDiskSize;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private String name = "image_cache";
        private File directory;
        private long maxSize = 40L * 1024 * 1024;
        private long lowDiskSize = 10L * 1024 * 1024;

        private Builder(Context context) {
            // A null context leaves no directory here, and build() accepts that; Fresco's build()
            // requires a context or a directory.
            this.directory = context != null ? context.getApplicationContext().getCacheDir() : null;
        }

        public Builder setBaseDirectoryName(String name) {
            this.name = name;
            return this;
        }

        public Builder setBaseDirectoryPath(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder setMaxCacheSize(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder setMaxCacheSizeOnLowDiskSpace(long lowDiskSize) {
            this.lowDiskSize = lowDiskSize;
            return this;
        }

        public DiskCacheConfig build() {
            return new DiskCacheConfig(this);
        }
    }
}
