/*
 * Base for queues that persist items off the caller's thread: submit hands each item to
 * TaskScheduler's background runner, which calls the subclass's store. The context is static and
 * shared by every subclass, so init must run before any subclass uses it.
 */
package com.valnezo.sdk.event;

import android.content.Context;

import com.valnezo.core.task.TaskScheduler;

public abstract class BaseUploader<E> {

    protected static String appId;
    protected static String appSecret;
    protected static Context context;

    public static void init(Context context) {
        BaseUploader.context = context;
    }

    private void dispatch(E info) {
        store(info);

    }

    public void submit(E info) {
        final E info2 = info;
        final BaseUploader<E> self = this;
        TaskScheduler.runOnBackground(new Runnable() {
            @Override
            public void run() {
                self.dispatch(info2);
            }
        });

    }

    public abstract void store(E info);

    protected abstract int pendingCount();
}
