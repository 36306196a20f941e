// Stand-in for Universal-Image-Loader's ImageLoader (com.nostra13.universalimageloader.core,
// nostra13/Android-Universal-Image-Loader): getInstance and clearMemoryCache, the calls the app makes.
// Nothing in the app loads through it, so its memory cache stays empty.
package com.nostra13.universalimageloader.core;

import android.graphics.Bitmap;
import android.util.LruCache;

public class ImageLoader {
    private static volatile ImageLoader instance;

    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<>((int) Math.max(1, Runtime.getRuntime().maxMemory() / 8));

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void clearMemoryCache() {
        memoryCache.evictAll();
    }
}
