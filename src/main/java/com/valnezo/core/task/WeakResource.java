/*
 * Holds a resource only weakly, so it can be garbage collected. withResource hands it to the
 * consumer while it is still reachable, and otherwise calls the onResourceGone hook, which is
 * empty by default.
 */
package com.valnezo.core.task;

import com.valnezo.core.ResourceConsumer;

import java.lang.ref.WeakReference;

public class WeakResource<Resource> {
    private final WeakReference<Resource> ref;

    protected void onResourceGone() {
    }

    public void withResource(ResourceConsumer<Resource> consumer) {
        Resource resource = ref.get();
        if (resource != null) {
            consumer.useResource(resource);
        } else {
            onResourceGone();
        }
    }

    protected WeakResource(Resource resource) {
        ref = new WeakReference<>(resource);
    }
}
