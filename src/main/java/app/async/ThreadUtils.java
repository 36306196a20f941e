/*
 * Runs tasks on a shared, lazily built thread pool and posts work to the Android main thread
 * through one Handler. The static initializer calls getPool, which builds the pool and the
 * main-thread Handler together, so both exist once the class loads and the other static methods
 * can use them directly. runOnMainThread compares thread ids through isMainThread to choose
 * between running a task inline and posting it.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadUtils {
    private ThreadUtils() {
    }

    /**
     * Calls getPool while the class initializes; pool is still null then, so this call also
     * creates mainHandler.
     */
    private static ThreadPool pool = getPool();
    private static Handler mainHandler;

    public static ThreadPool getPool() {
        if (pool == null) {
            synchronized (ThreadUtils.class) {
                if (pool == null) {
                    // Sizes come from the core count: with 4 cores the pool gets 5 core threads
                    // and a maximum of 9.
                    int numberOfCores = Runtime.getRuntime().availableProcessors();
                    int corePoolSize = numberOfCores + 1;
                    int maxPoolSize = 2 * numberOfCores + 1;
                    pool = new ThreadPool(corePoolSize, maxPoolSize, 0L);
                    mainHandler = new Handler(Looper.getMainLooper());
                }
            }
        }

        return pool;
    }

    public static class ThreadPool {
        private ThreadPoolExecutor executor;
        private int corePoolSize;
        private int maxPoolSize;
        private long keepAliveTime;

        private ThreadPool(int corePoolSize, int maxPoolSize, long keepAliveTime) {
            this.corePoolSize = corePoolSize;
            this.maxPoolSize = maxPoolSize;
            this.keepAliveTime = keepAliveTime;
        }

        /**
         * Synchronized so that concurrent first calls create only one executor; a keep-alive of 0
         * seconds means threads above the core size stop as soon as they go idle.
         */
        public synchronized void execute(Runnable command) {
            if (executor == null) {
                executor = new ThreadPoolExecutor(corePoolSize, maxPoolSize, keepAliveTime, TimeUnit.SECONDS,
                        new LinkedBlockingDeque<Runnable>(), Executors.defaultThreadFactory(),
                        new ThreadPoolExecutor.AbortPolicy());
            }

            executor.execute(command);
        }
    }

    /**
     * 是不是在主线程
     */
    public static boolean isMainThread() {
        long id = Looper.getMainLooper().getThread().getId();
        long currentId = Thread.currentThread().getId();
        return id == currentId;
    }

    public static void removeCallbacks(Runnable runnable) {
        mainHandler.removeCallbacks(runnable);
    }

    public static void executeAsync(Runnable command) {
        pool.execute(command);
    }

    public static void postDelayed(Runnable runnable, long delay) {
        mainHandler.postDelayed(runnable, delay);
    }

    /** The same as postDelayed. */
    public static void runOnUiThreadDelayed(Runnable runnable, long delay) {
        postDelayed(runnable, delay);
    }

    public static void runOnMainThread(Runnable command) {
        if (isMainThread()) {
            command.run();
        } else {
            mainHandler.post(command);
        }
    }
}
