// Stand-in for Fresco's ImagePipelineConfig (obfuscated g.n.i.e.h_2): a plain holder of the pipeline
// settings, built with the static E(context) builder.
package g.n.i.e;

import android.content.Context;
import android.graphics.Bitmap;

import g.n.b.b.c;
import g.n.c.d.l_2;
import g.n.i.g.e_2;

public class h_2 {
    public final Context context;
    public final Bitmap.Config bitmapConfig;
    public final boolean downsampleEnabled;
    public final boolean progressiveRenderingEnabled;
    public final e_2 progressiveJpegConfig;
    public final l_2<g.n.i.c.q> bitmapMemoryCacheParamsSupplier;
    public final c mainDiskCacheConfig;
    public final c smallImageDiskCacheConfig;

    private h_2(Builder builder) {
        this.context = builder.context;
        this.bitmapConfig = builder.bitmapConfig;
        this.downsampleEnabled = builder.downsampleEnabled;
        this.progressiveRenderingEnabled = builder.progressiveRenderingEnabled;
        this.progressiveJpegConfig = builder.progressiveJpegConfig;
        this.bitmapMemoryCacheParamsSupplier = builder.memoryCacheParams;
        this.mainDiskCacheConfig = builder.mainDiskCacheConfig;
        this.smallImageDiskCacheConfig = builder.smallDiskCacheConfig;
    }

    public static Builder E(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private Bitmap.Config bitmapConfig = Bitmap.Config.ARGB_8888;
        private boolean downsampleEnabled;
        private boolean progressiveRenderingEnabled;
        private e_2 progressiveJpegConfig;
        private l_2<g.n.i.c.q> memoryCacheParams;
        private c mainDiskCacheConfig;
        private c smallDiskCacheConfig;

        private Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        /** setBitmapsConfig */
        public Builder E(Bitmap.Config config) {
            this.bitmapConfig = config;
            return this;
        }

        /** setDownsampleEnabled */
        public Builder F(boolean enabled) {
            this.downsampleEnabled = enabled;
            return this;
        }

        /** setProgressiveRenderingEnabled */
        public Builder I(boolean enabled) {
            this.progressiveRenderingEnabled = enabled;
            return this;
        }

        /** setProgressiveJpegConfig */
        public Builder H(e_2 config) {
            this.progressiveJpegConfig = config;
            return this;
        }

        /** setBitmapMemoryCacheParamsSupplier */
        public Builder D(l_2<g.n.i.c.q> supplier) {
            this.memoryCacheParams = supplier;
            return this;
        }

        /** setMainDiskCacheConfig */
        public Builder G(c config) {
            this.mainDiskCacheConfig = config;
            return this;
        }

        /** setSmallImageDiskCacheConfig */
        public Builder J(c config) {
            this.smallDiskCacheConfig = config;
            return this;
        }

        public h_2 C() {
            return new h_2(this);
        }
    }
}
