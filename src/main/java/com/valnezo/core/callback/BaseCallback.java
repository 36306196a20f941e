/*
 * Receives a failure code and text; ThreadedTask delivers it on the main thread.
 */
package com.valnezo.core.callback;

public interface BaseCallback {
    void onFailure(int failureCode, final String info);
}
