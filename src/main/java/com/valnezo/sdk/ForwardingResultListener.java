/*
 * Wraps a RequestListener and passes each failure and success result on to it unchanged;
 * loadByKeyword wraps its caller's listener in it before requesting promotion codes.
 */
package com.valnezo.sdk;

import com.valnezo.promotion.PromotionRecord;
import com.valnezo.search.RequestListener;

final class ForwardingResultListener implements RequestListener {

    final RequestListener delegate;

    ForwardingResultListener(RequestListener delegate) {
        this.delegate = delegate;
    }

    @Override
    public void fail(int error, String errDesc) {
        delegate.fail(error, errDesc);
    }

    @Override
    public void success(PromotionRecord info) {
        delegate.success(info);
    }
}
