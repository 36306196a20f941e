/*
 * Runs its ThreadedTask's doWork; ThreadedTask posts it to the main handler.
 */
package com.valnezo.core.task;

class UiTaskRunner implements Runnable {
    final ThreadedTask owner;

    UiTaskRunner(ThreadedTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.doWork();
    }
}
