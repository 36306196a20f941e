package com.beltetix.quyouchat.event;

/**
 * A running request that can be called off; the reason goes to whoever waits for it.
 */
public interface Cancelable<T> {
    void cancel(T reason);
}
