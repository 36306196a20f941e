package com.valnezo.core;

import com.valnezo.core.callback.BaseCallback;

/**
 * This is a sub class of {@link com.valnezo.core.callback.BaseCallback}<br>
 * The callback with a no-argument invoke method.
 */

public interface ActionCallback extends BaseCallback {
    /**
     * Takes no arguments and returns nothing; results travel only by side effect.
     */
    void invoke();
}
