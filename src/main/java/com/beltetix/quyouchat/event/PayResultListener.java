package com.beltetix.quyouchat.event;

/**
 * Outcome of a payment order: code (1 = paid), the server's message, the order data and the
 * error, if any.
 */
public interface PayResultListener {
    void onResult(int code, String msg, String data, Throwable e);
}
