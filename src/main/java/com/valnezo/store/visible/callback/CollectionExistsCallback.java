package com.valnezo.store.visible.callback;

/**
 * Answer to "is this item in the user's collection": yes/no, or a failure.
 */
public interface CollectionExistsCallback {
    void onSuccess(boolean exists);

    void onFailure(int code, String message);
}
