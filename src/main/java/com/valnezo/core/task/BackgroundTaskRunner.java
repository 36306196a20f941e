/*
 * Runs its ThreadedTask's doWork; ThreadedTask posts it to TaskScheduler.backgroundHandler.
 */
package com.valnezo.core.task;

class BackgroundTaskRunner implements Runnable {
    final ThreadedTask owner;

    BackgroundTaskRunner(ThreadedTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.doWork();
    }
}
