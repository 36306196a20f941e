// Stand-in for Universal-Image-Loader's ImageLoader (com.nostra13.universalimageloader.core,
// nostra13/Android-Universal-Image-Loader) under the obfuscated name the app calls: k() = getInstance,
// c() = clearMemoryCache. Nothing in the app loads through it, so its memory cache stays empty.
package g.x.a.b;

import android.graphics.Bitmap;
import android.util.LruCache;

public class d_2 {
    private static volatile d_2 instance;

    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<>((int) Math.max(1, Runtime.getRuntime().maxMemory() / 8));

    public static d_2 k() {
        if (instance == null) {
            synchronized (d_2.class) {
                if (instance == null) {
                    instance = new d_2();
                }
            }
        }
        return instance;
    }

    public void c() {
        memoryCache.evictAll();
    }
}
