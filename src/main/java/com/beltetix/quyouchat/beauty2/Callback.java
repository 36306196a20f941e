package com.beltetix.quyouchat.beauty2;

/**
 * One-shot result callback of the beauty data loaders (filter, makeup and sticker lists) and of
 * the gift radar scan.
 */
public interface Callback<T> {
    void onResult(T result);
}
