package com.valnezo.core;

/**
 * Result of an SDK API call: a failure code and message, or the parsed result.
 */
public interface ApiCallback extends SuccessCallback<Object> {
    @Override
    void onSuccess(Object result);
}
