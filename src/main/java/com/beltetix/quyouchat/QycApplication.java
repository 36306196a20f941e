/*
 * Sets up the app process. The static block registers SmartRefreshLayout defaults when the class
 * loads, and attachBaseContext installs MultiDex. onCreate stores the singleton, starts the NIM
 * SDK with any saved IM login and hands the account to SignedApi; only in the main process does it
 * then register both lifecycle trackers and run the core startup tasks. Low-memory and trim
 * callbacks forward to GlideMemoryManager, and createFrescoConfig builds an image pipeline
 * configuration for callers.
 */
package com.beltetix.quyouchat;

import android.app.Application;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;

import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRefreshFooter;
import com.beltetix.quyouchat.base.ui.view.smartrefresh.AppRefreshHeaderV2;
import com.beltetix.quyouchat.base.ui.view.support.ViewSupport;
import com.beltetix.quyouchat.common.utils.PrefsStore;
import com.beltetix.quyouchat.glide.GlideMemoryManager;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.chat.prefs.LoveClubPrefs;
import com.beltetix.quyouchat.startup.StartupTasks;
import com.beltetix.quyouchat.analytics.PageTimer;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.app2.AppConfig;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.common.internal.Supplier;
import com.facebook.imagepipeline.cache.MemoryCacheParams;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.netease.nim.uikit.NimSDKOptionConfig;
import com.netease.nim.uikit.common.util.sys.SystemUtil;
import com.netease.nimlib.sdk.NIMClient;
import com.netease.nimlib.sdk.auth.LoginInfo;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshInitializer;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.io.File;

public class QycApplication extends Application {

    static {
        // 允许通过资源使用矢量图
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        /**
         * 设置默认的刷新初始化
         */
        SmartRefreshLayout.setDefaultRefreshInitializer(new DefaultRefreshInitializer() {
            // Registered from the static block, so these defaults are already in place before
            // onCreate and before any activity inflates a refresh layout.
            @Override
            public void initialize(Context context, RefreshLayout layout) {
                layout.setEnableAutoLoadMore(true);
                layout.setEnableOverScrollDrag(false);
                layout.setEnableOverScrollBounce(true);
                layout.setEnableLoadMoreWhenContentNotFull(true);
                layout.setEnableScrollContentWhenRefreshed(true);
            }
        });
        /**
         * 设置默认的头部刷新
         */
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(ColorRes.white, ColorRes.black_light_333333);
                return new AppRefreshHeaderV2(context);
            }
        });
        /**
         * 设置默认的底部刷新
         */
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                layout.setPrimaryColorsId(ColorRes.white, ColorRes.black_light_333333);
                return new AppRefreshFooter(context);
            }
        });
    }

    /**
     * Assigned first thing in onCreate; helpers that read getInstance, such as
     * hasAcceptedProtocol, depend on that having happened.
     */
    private static QycApplication instance;

    public static QycApplication getInstance() {
        return instance;
    }

    /**
     * Returns null unless both the saved IM account and token are non-empty; AppContext receives
     * the account lowercased, while LoginInfo gets it as stored.
     */
    private LoginInfo createLoginInfo() {
        String account = LoveClubPrefs.getImAccount();
        String token = LoveClubPrefs.getImToken();

        if (!TextUtils.isEmpty(account) && !TextUtils.isEmpty(token)) {
            AppContext.setAccount(account.toLowerCase());

            return new LoginInfo(account, token);
        } else {
            return null;
        }
    }


    /**
     * True when AppConfig reports enabled, or when the start_protocol_permission flag in the
     * version_sp store is set; a missing flag counts as false.
     */
    public static boolean hasAcceptedProtocol() {
        PrefsStore store = PrefsStore.getInstance(getInstance(), "version_sp");
        boolean accepted = (Boolean) store.get("start_protocol_permission", false);
        final AppConfig appConfig = AppConfig.getInstance();
        boolean hideCwAccount = appConfig.isEnabled();
        return hideCwAccount || accepted;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        //Multi Dex
        MultiDex.install(this);
    }

    /**
     * fresco 图片框架内部配置
     */
    public ImagePipelineConfig createFrescoConfig() {

        // In Fresco's constructor order this caps the bitmap cache and its eviction queue at
        // HIGH_MEMORY_CACHE_SIZE, while the entry counts and the per-entry size limit stay at
        // Integer.MAX_VALUE.
        Supplier<MemoryCacheParams> memoryCacheParams = new Supplier<MemoryCacheParams>() {
            @Override
            public MemoryCacheParams get() {
                return new MemoryCacheParams(GlideMemoryManager.HIGH_MEMORY_CACHE_SIZE, Integer.MAX_VALUE,
                        GlideMemoryManager.HIGH_MEMORY_CACHE_SIZE, Integer.MAX_VALUE,
                        Integer.MAX_VALUE);
            }
        };
        File file = getCacheDir();
        // Both disk caches sit in separate folders under getCacheDir: 52428800 bytes is 50 MiB for
        // the main one, and the small-image one gets 20971520 (20 MiB), dropping to 10485760 (10
        // MiB) when disk space is low.
        DiskCacheConfig mainDiskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryName("fresco_image_cache")
                .setBaseDirectoryPath(file)
                .setMaxCacheSize(52428800L)
                .build();
        DiskCacheConfig smallDiskCacheConfig = DiskCacheConfig.newBuilder(this)
                .setBaseDirectoryPath(file)
                .setBaseDirectoryName("fresco_image_small_cache")
                .setMaxCacheSize(20971520L)
                .setMaxCacheSizeOnLowDiskSpace(10485760L).build();

        // RGB_565 stores 2 bytes per pixel instead of the 4 of ARGB_8888, halving decoded bitmap
        // memory but dropping alpha.
        return ImagePipelineConfig.newBuilder(this)
                .setBitmapsConfig(Bitmap.Config.RGB_565)
                .setDownsampleEnabled(true)
                .setProgressiveRenderingEnabled(true)
                .setProgressiveJpegConfig(new ProgressiveJpegConfig() {
                    // The third argument is always false, so no progressive scan is ever marked
                    // full quality; with the +2 step below, decoding from scan 1 visits 1, 3, 5,
                    // and 5 is the first rated good enough.
                    @Override
                    public QualityInfo getQualityInfo(int scanNumber) {
                        // The flag is true from scan 5 upward: scan 4 passes false, scan 5 passes true.
                        return ImmutableQualityInfo.of(scanNumber, scanNumber >= 5, false);
                    }

                    @Override
                    public int getNextScanNumberToDecode(int scanNumber) {
                        // For example, getNextScanNumberToDecode(3) returns 5.
                        return scanNumber + 2;
                    }
                })
                .setBitmapMemoryCacheParamsSupplier(memoryCacheParams)
                .setMainDiskCacheConfig(mainDiskCacheConfig)
                .setSmallImageDiskCacheConfig(smallDiskCacheConfig)
                .build();
    }

    /**
     * Compares the package name with the current process name; other processes of the app skip the
     * main-process block in onCreate.
     */
    public boolean isMainProcess() {
        return getPackageName().equals(SystemUtil.getProcessName(this));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;

        // 初始化 nim sdk
        NIMClient.init(this, createLoginInfo(), NimSDKOptionConfig.getSDKOptions(this));
        // createLoginInfo, evaluated as an argument of the call above, has already stored the
        // account in AppContext when a login was saved, so SignedApi gets it; the order of these
        // two calls matters.
        SignedApi.init(AppContext.getAccount());

        // 主进程
        if (isMainProcess()) {

            ViewSupport.getInstance().init(this);

            PageTimer.setCfgLoaded(AppConfig.getInstance().isEnabled());
            PageTimer.markLaunch();
            // Registered only in the main process, so foreground counts and ActivityStack exist
            // only there; onCreate runs on the main thread, whose looper the tracker's Handler
            // uses.
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker());
            registerActivityLifecycleCallbacks(new ActivityLifecycleTracker2());

            new StartupTasks().initCore();
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        // 系统低内存回收
        System.gc();
        // Low memory clears every Glide cache outright, while onTrimMemory hands the level on for
        // GlideMemoryManager to decide.
        GlideMemoryManager.clearAllCaches();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        GlideMemoryManager.trimAllCaches(level);
    }

}
