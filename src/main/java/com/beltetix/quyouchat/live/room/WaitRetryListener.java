/*
 * Handles the confirm button of the wait dialog that LinkRetryCallback opens on result 1 or 4. It
 * dismisses fragment.waitDialog, then calls requestLink again with targetId.
 */
package com.beltetix.quyouchat.live.room;

import android.view.View;

class WaitRetryListener implements View.OnClickListener {

    final LinkRetryCallback callback;

    WaitRetryListener(LinkRetryCallback linkRetryCallback) {
        this.callback = linkRetryCallback;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.callback.fragment.waitDialog.dismiss();
        this.callback.fragment.requestLink(this.callback.targetId);
    }
}
