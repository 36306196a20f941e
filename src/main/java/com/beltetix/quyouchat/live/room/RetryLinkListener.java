/*
 * Handles the second button of LinkRetryCallback's result-6 dialog. It calls requestLink again
 * with the callback's stored targetId.
 */
package com.beltetix.quyouchat.live.room;

import android.view.View;

class RetryLinkListener implements View.OnClickListener {

    final LinkRetryCallback callback;

    RetryLinkListener(LinkRetryCallback linkRetryCallback) {
        this.callback = linkRetryCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.callback.fragment.requestLink(this.callback.targetId);
    }
}
