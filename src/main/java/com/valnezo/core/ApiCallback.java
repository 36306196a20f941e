package com.valnezo.core;

import com.valnezo.core.callback.BaseCallback;

/**
 * Result of an SDK API call: a failure code and message, or the parsed result.
 */
public interface ApiCallback extends BaseCallback {
    void onSuccess(Object result);
}
