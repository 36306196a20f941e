package com.valnezo.core.task;

import android.os.Process;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class WorkerExecutor extends ThreadPoolExecutor {
    private WorkerExecutor() {
        // poolSize() threads, all of them core, since the unbounded queue never lets the pool grow
        // past its core size. Idle threads end after 60 seconds. Threads come from newThread.
        super(poolSize(), poolSize(), 60, TimeUnit.SECONDS, new LinkedBlockingQueue<>(), WorkerExecutor::newThread);
        allowCoreThreadTimeOut(true);
    }

    /**
     * Processor count minus two, but at least 1. For example, 8 cores give 6, and 2 or 3 cores
     * give 1.
     */
    private static int poolSize() {
        int poolSize = Runtime.getRuntime().availableProcessors() - 1;
        if (poolSize > 1) {
            return poolSize - 1;
        }
        return 1;
    }

    /**
     * Lowers the thread's priority first; a failure there is ignored so the work still runs.
     * Exceptions from the work are printed, not rethrown.
     */
    private static void runWithPriority(Runnable runnable) {
        try {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        } catch (Throwable ignore) {
        }
        try {
            runnable.run();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static final WorkerExecutor instance = new WorkerExecutor();

    private static Thread newThread(Runnable runnable) {
        return new Thread(() -> runWithPriority(runnable));
    }

    public static void runInBackground(Runnable runnable) {
        instance.execute(runnable);
    }
}
