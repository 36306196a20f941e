/*
 * Adapts a CompletionCallback to ActionCallback by passing success, and failure with its code and
 * message unchanged, to the wrapped delegate; fetchLocation uses it for its event report.
 */
package com.valnezo.sdk;

import com.valnezo.core.ActionCallback;
import com.valnezo.core.CompletionCallback;

final class ForwardingCallback implements ActionCallback {

    final CompletionCallback delegate;

    ForwardingCallback(CompletionCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public void invoke() {
        delegate.invoke();

    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        delegate.onFailure(statusCode, errorMsg);
    }
}
