/*
 * Base for work that runs once on a thread chosen by ThreadMode. The started flag is shared by
 * start and postFailure: whichever wins the compare-and-set acts, and every later call to either
 * does nothing. Subclasses supply doWork and BaseCallback's onFailure, which postFailure delivers
 * on the main thread.
 */
package com.valnezo.core.task;

import com.valnezo.core.callback.BaseCallback;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class ThreadedTask implements BaseCallback {
    private AtomicBoolean started = new AtomicBoolean(false);
    private final ThreadMode threadMode;

    protected abstract void doWork();

    public void postFailure(int failureCode, String info) {
        if (started.compareAndSet(false, true)) {
            TaskScheduler.mainHandler.post(new FailureRunner(this, failureCode, info));
        }
    }

    public enum ThreadMode {
        UI,
        Heavy,
        Current,
        Background;

        public static ThreadMode[] copyValues() {
            return values().clone();
        }
    }

    public ThreadedTask(ThreadMode mode) {
        this.threadMode = mode;
    }

    public void start() {
        if (started.compareAndSet(false, true)) {
            switch (threadMode) {
                case UI:
                    TaskScheduler.mainHandler.post(new UiTaskRunner(this));
                    break;
                case Heavy:
                    WorkerExecutor.runInBackground(new HeavyTaskRunner(this));
                    break;
                case Background:
                    TaskScheduler.backgroundHandler.post(new BackgroundTaskRunner(this));
                    break;
                // Current runs doWork synchronously on the caller's thread before start returns.
                case Current:
                    doWork();
            }
        }
    }
}
