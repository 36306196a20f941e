package com.valnezo.core;

import com.valnezo.core.callback.BaseCallback;

/**
 * This is a sub class of {@link com.valnezo.core.callback.BaseCallback}<br>
 * The callback method onValue(T value) receives a value.
 */
public interface ValueCallback2<T> extends BaseCallback {
    /**
     * Receives a single value, typed by the callback's parameter.
     */
    void onValue(T t);
}
