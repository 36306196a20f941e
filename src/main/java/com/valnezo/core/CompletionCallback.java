package com.valnezo.core;

import com.valnezo.core.callback.BaseCallback;

/**
 * This is a sub class of {@link com.valnezo.core.callback.BaseCallback}<br>
 * The callback with a no-argument invoke method.
 *
 */
public interface CompletionCallback extends BaseCallback {
    /**
     * Takes no arguments; the caller decides when completion is signalled.
     */
    void invoke();
}
