package com.beltetix.quyouchat.event;

/**
 * The pay screens' result listener (T names the kind of order data: the order id text).
 */
public interface PayCallback<T> extends PayResultListener {
}
