// Stand-in for Glide 4.x (com.bumptech.glide, bumptech/glide).
package com.bumptech.glide;

import android.app.Activity;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.view.View;

import com.bumptech.glide.manager.RequestManagerRetriever;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Loads images (resource ids, files, content/file uris, http(s) urls) on background threads and
 * shows them on the main thread, with a memory cache of decoded bitmaps and a disk cache of
 * downloaded bytes.
 */
public class Glide implements ComponentCallbacks2 {
    private static volatile Glide glide;

    private final Context context;
    private final RequestManagerRetriever requestManagerRetriever;
    private final RequestOptions defaultRequestOptions;
    private final LruCache<String, Bitmap> memoryCache;
    private final ExecutorService executor;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Map<Object, Request> requestsByTarget = new WeakHashMap<>();

    Glide(Context context, GlideBuilder builder, RequestManagerRetriever retriever) {
        this.context = context;
        this.requestManagerRetriever = retriever;
        this.defaultRequestOptions = builder.defaultRequestOptions;
        this.memoryCache = new LruCache<String, Bitmap>(Math.max(1, builder.memoryCacheSize)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return Math.max(1, value.getByteCount());
            }
        };
        final AtomicInteger count = new AtomicInteger();
        this.executor = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "glide-source-" + count.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
    }

    public static Glide get(Context context) {
        Context app = context.getApplicationContext() != null
                ? context.getApplicationContext() : context;
        Glide current = glide;
        if (current == null || current.context != app) {
            synchronized (Glide.class) {
                // Glide keeps one instance per process; here a call with another application
                // context tears the current one down and builds a new one.
                if (glide != null && glide.context != app) {
                    // A new Application (a fresh process, or the next test) gets its own Glide.
                    tearDown();
                }
                if (glide == null) {
                    GlideBuilder builder = new GlideBuilder();
                    GeneratedAppGlideModule module = findGeneratedModule();
                    RequestManagerRetriever.RequestManagerFactory factory = null;
                    if (module != null) {
                        // Only applyOptions runs; Glide also calls the module's
                        // registerComponents.
                        module.applyOptions(app, builder);
                        factory = module.getRequestManagerFactory();
                    }
                    Glide created = new Glide(app, builder, new RequestManagerRetriever(factory));
                    app.registerComponentCallbacks(created);
                    glide = created;
                }
            }
        }
        return glide;
    }

    // The app's module is found by name, as Glide does with its annotation processor's output.
    private static GeneratedAppGlideModule findGeneratedModule() {
        try {
            Class<?> c = Class.forName("com.bumptech.glide.GeneratedAppGlideModuleImpl");
            java.lang.reflect.Constructor<?> ctor = c.getDeclaredConstructor(Context.class);
            ctor.setAccessible(true);
            // The module's constructor gets null, where Glide passes the application context.
            return (GeneratedAppGlideModule) ctor.newInstance((Context) null);
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("GeneratedAppGlideModuleImpl could not be created", e);
        }
    }

    public static void tearDown() {
        synchronized (Glide.class) {
            if (glide != null) {
                glide.executor.shutdownNow();
                glide.context.unregisterComponentCallbacks(glide);
                glide = null;
            }
        }
    }

    public static RequestManager with(Context context) {
        return get(context).requestManagerRetriever.get(context);
    }

    public static RequestManager with(Activity activity) {
        return with((Context) activity);
    }

    public static RequestManager with(androidx.fragment.app.FragmentActivity activity) {
        return with((Context) activity);
    }

    /**
     * Only the context is used, so requests follow no fragment or view lifecycle, unlike Glide,
     * which binds them to one.
     */
    public static RequestManager with(androidx.fragment.app.Fragment fragment) {
        return with(fragment.requireContext());
    }

    public static RequestManager with(View view) {
        return with(view.getContext());
    }

    public Context getContext() {
        return context;
    }

    public RequestManagerRetriever getRequestManagerRetriever() {
        return requestManagerRetriever;
    }

    RequestOptions getDefaultRequestOptions() {
        return defaultRequestOptions;
    }

    // Used by the requests.
    public ExecutorService getExecutor() {
        return executor;
    }

    public Handler getMainHandler() {
        return mainHandler;
    }

    public LruCache<String, Bitmap> getMemoryCache() {
        return memoryCache;
    }

    public File getDiskCacheDir() {
        return new File(context.getCacheDir(), "image_manager_disk_cache");
    }

    /** Replaces (and clears) the request running for a target, on the main thread. */
    public void track(Object target, Request request) {
        Request old;
        synchronized (requestsByTarget) {
            old = request == null ? requestsByTarget.remove(target) : requestsByTarget.put(target, request);
        }
        if (old != null && old != request) {
            old.clear();
        }
    }

    public Request getRequest(Object target) {
        synchronized (requestsByTarget) {
            return requestsByTarget.get(target);
        }
    }

    /**
     * No main-thread check, unlike Glide, which asserts one here and in trimMemory.
     */
    public void clearMemory() {
        memoryCache.evictAll();
    }

    public void trimMemory(int level) {
        if (level >= TRIM_MEMORY_BACKGROUND) {
            memoryCache.evictAll();
        } else if (level >= TRIM_MEMORY_UI_HIDDEN || level == TRIM_MEMORY_RUNNING_CRITICAL) {
            memoryCache.trimToSize(memoryCache.maxSize() / 2);
        }
    }

    /**
     * Runs on any thread; Glide throws unless called off the main thread.
     */
    public void clearDiskCache() {
        File[] files = getDiskCacheDir().listFiles();
        if (files != null) {
            for (File f : files) {
                f.delete();
            }
        }
    }

    @Override
    public void onTrimMemory(int level) {
        trimMemory(level);
    }

    @Override
    public void onConfigurationChanged(android.content.res.Configuration newConfig) {
    }

    @Override
    public void onLowMemory() {
        clearMemory();
    }
}
