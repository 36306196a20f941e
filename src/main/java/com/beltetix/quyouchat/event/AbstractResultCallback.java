package com.beltetix.quyouchat.event;

/**
 * Result of a load: onResult gets a code (200 = success), the data (null on failure) and the
 * error, if any. onSuccess is the short form of a successful result.
 */
public abstract class AbstractResultCallback<T> implements ResultCallback<T> {

    public abstract void onResult(int code, T data, Throwable error);

    @Override
    public void onSuccess(T data) {
        onResult(200, data, null);
    }
}
