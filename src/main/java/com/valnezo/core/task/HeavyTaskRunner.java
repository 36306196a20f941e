/*
 * Runs its ThreadedTask's doWork on a WorkerExecutor thread for Heavy mode.
 */
package com.valnezo.core.task;

class HeavyTaskRunner implements Runnable {
    final ThreadedTask owner;

    HeavyTaskRunner(ThreadedTask owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.doWork();
    }
}
