package com.beltetix.quyouchat.event;

/**
 * Hears a result (e.g. the tab the user picked).
 */
public interface ResultCallback<T> {
    void onSuccess(T result);
}
