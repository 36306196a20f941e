/*
 * Clears or trims the in-memory image caches of Glide, Fresco and Universal Image Loader together,
 * and derives two cache sizes from the heap limit.
 */
package com.beltetix.quyouchat.glide;

import com.bumptech.glide.Glide;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.nostra13.universalimageloader.core.ImageLoader;

/**
 * glide内存管理
 */

public class GlideMemoryManager {

    public static final long MAX_MEMORY = Runtime.getRuntime().maxMemory();
    /**
     * The low size is an eighth of a quarter of the heap limit and the high size works out to an
     * eighth, so a 256 MiB limit gives 8 MiB and 32 MiB.
     */
    public static final int LOW_MEMORY_CACHE_SIZE = (int) (MAX_MEMORY / 4 / 8);
    public static final int HIGH_MEMORY_CACHE_SIZE = (int) (4 * MAX_MEMORY / 4 / 8);

    public static void clearAllCaches() {
        Glide.get(AppContext.getContext()).clearMemory();
        // Each of the other two libraries is wrapped on its own, so a failure in one is logged and
        // the next still runs.
        try {
            Fresco.getImagePipeline().c();
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
        try {
            ImageLoader.getInstance().clearMemoryCache();
        } catch (Exception e) {
            Logger.getInstance().error(e);
        }
    }

    public static void trimAllCaches(int level) {
        if (level == android.content.ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            //界面隐藏时，清空所有缓存
            clearAllCaches();
        }
        Glide.get(AppContext.getContext()).trimMemory(level);
    }
}
