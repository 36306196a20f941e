package com.beltetix.quyouchat.event;

/**
 * Receives one kind of event (loaded data, a selected tab, ...).
 */
public interface EventCallback<T> {
    void onEvent(T event);
}
