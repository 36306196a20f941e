/*
 * Adapts a keyword request's SuccessCallback to a ValueCallback2, turning a null or empty list
 * into a failure instead of a value.
 */
package com.valnezo.search;

import com.valnezo.core.SuccessCallback;
import com.valnezo.core.ValueCallback2;

import java.util.List;

class HotKeywordCallback implements SuccessCallback {
    final HotKeywordRepository repository;
    final ValueCallback2 callback;

    HotKeywordCallback(HotKeywordRepository repository, ValueCallback2 callback) {
        this.repository = repository;
        this.callback = callback;
    }

    public void deliverKeywords(List keywords) {
        // For example, an empty list produces onFailure(404, "Hot keywords not found") rather than
        // onValue.
        if (keywords != null && keywords.size() > 0) {
            this.callback.onValue(keywords);
        } else {
            this.callback.onFailure(404, "Hot keywords not found");
        }

    }

    @Override
    public void onFailure(int code, String message) {
        this.callback.onFailure(code, message);
    }

    @Override
    public void onSuccess(Object result) {
        // The result must be a List, or the cast throws a ClassCastException.
        this.deliverKeywords((List) result);
    }
}
