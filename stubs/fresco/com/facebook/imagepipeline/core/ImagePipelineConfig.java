// Stand-in for Fresco's ImagePipelineConfig (com.facebook.imagepipeline.core.ImagePipelineConfig): a
// plain holder of the pipeline settings, built with the static newBuilder(context).
package com.facebook.imagepipeline.core;

import android.content.Context;
import android.graphics.Bitmap;

import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;

public class ImagePipelineConfig {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final boolean downsampleEnabled;
    public final boolean progressiveRenderingEnabled;
    public final ProgressiveJpegConfig progressiveJpegConfig;
    public final Supplier<MemoryCacheParams> bitmapMemoryCacheParamsSupplier;
    public final DiskCacheConfig mainDiskCacheConfig;
    public final DiskCacheConfig smallImageDiskCacheConfig;

    private ImagePipelineConfig(Builder builder) {
        this.context = builder.context;
        this.bitmapConfig = builder.bitmapConfig;
        this.downsampleEnabled = builder.downsampleEnabled;
        this.progressiveRenderingEnabled = builder.progressiveRenderingEnabled;
        this.progressiveJpegConfig = builder.progressiveJpegConfig;
        this.bitmapMemoryCacheParamsSupplier = builder.memoryCacheParams;
        // Settings left unset stay null here; Fresco fills them with defaults instead, such as a
        // default main disk cache config, the main config reused for small images and a default
        // bitmap memory cache supplier.
        this.mainDiskCacheConfig = builder.mainDiskCacheConfig;
        this.smallImageDiskCacheConfig = builder.smallDiskCacheConfig;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private boolean downsampleEnabled;
        private boolean progressiveRenderingEnabled;
        private ProgressiveJpegConfig progressiveJpegConfig;
        private Supplier<MemoryCacheParams> memoryCacheParams;
        private DiskCacheConfig mainDiskCacheConfig;
        private DiskCacheConfig smallDiskCacheConfig;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder setBitmapsConfig(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        public Builder setDownsampleEnabled(boolean enabled) {
            this.downsampleEnabled = enabled;
            return this;
        }

        public Builder setProgressiveRenderingEnabled(boolean enabled) {
            this.progressiveRenderingEnabled = enabled;
            return this;
        }

        public Builder setProgressiveJpegConfig(ProgressiveJpegConfig config) {
            this.progressiveJpegConfig = config;
            return this;
        }

        public Builder setBitmapMemoryCacheParamsSupplier(Supplier<MemoryCacheParams> supplier) {
            this.memoryCacheParams = supplier;
            return this;
        }

        public Builder setMainDiskCacheConfig(DiskCacheConfig config) {
            this.mainDiskCacheConfig = config;
            return this;
        }

        public Builder setSmallImageDiskCacheConfig(DiskCacheConfig config) {
            this.smallDiskCacheConfig = config;
            return this;
        }

        public ImagePipelineConfig build() {
            return new ImagePipelineConfig(this);
        }
    }
}
