/*
 * Runnable that passes the weakly held resource to process when run, or calls onResourceGone if it
 * was collected.
 */
package com.valnezo.core.task;

public abstract class WeakResourceTask<Resource> extends WeakResource<Resource> implements Runnable {
    @Override
    public void run() {
        withResource(this::process);
    }

    protected WeakResourceTask(Resource resource) {
        super(resource);
    }

    public abstract void process(Resource resource);

}
