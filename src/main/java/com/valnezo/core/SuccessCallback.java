package com.valnezo.core;

import com.valnezo.core.callback.BaseCallback;

/**
 * This is a sub class of {@link com.valnezo.core.callback.BaseCallback}<br>
 * The callback with onSuccess method receives the result of a task.
 */
public interface SuccessCallback<T> extends BaseCallback {

    /**
     * Receives the task's result, typed by the callback's parameter.
     */
    void onSuccess(T t);
}
