// Stand-in for Fresco's DiskCacheConfig (obfuscated g.n.b.b.c): where and how large a disk cache is.
// Built with the static m(context) builder: n(name) o(directory) p(max size) q(size on low disk) m().
package g.n.b.b;

import android.content.Context;

import java.io.File;

public class c {
    public final String baseDirectoryName;
    public final File baseDirectoryPath;
    public final long maxCacheSize;
    public final long maxCacheSizeOnLowDiskSpace;

    private c(Builder builder) {
        this.baseDirectoryName = builder.name;
        this.baseDirectoryPath = builder.directory;
        this.maxCacheSize = builder.maxSize;
        this.maxCacheSizeOnLowDiskSpace = builder.lowDiskSize;
    }

    public static Builder m(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private String name = "image_cache";
        private File directory;
        private long maxSize = 40L * 1024 * 1024;
        private long lowDiskSize = 10L * 1024 * 1024;

        private Builder(Context context) {
            this.directory = context != null ? context.getApplicationContext().getCacheDir() : null;
        }

        public Builder n(String name) {
            this.name = name;
            return this;
        }

        public Builder o(File directory) {
            this.directory = directory;
            return this;
        }

        public Builder p(long maxSize) {
            this.maxSize = maxSize;
            return this;
        }

        public Builder q(long lowDiskSize) {
            this.lowDiskSize = lowDiskSize;
            return this;
        }

        public c m() {
            return new c(this);
        }
    }
}
