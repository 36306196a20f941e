package com.valnezo.sdk.visible;

/**
 * Outcome of an SDK operation handed to the app: success, or failure with a code and message.
 */
public interface DTOutcomeListener {
    void onSuccess();

    void onFailure(int code, String message);
}
