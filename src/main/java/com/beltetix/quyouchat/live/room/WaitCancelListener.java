/*
 * Handles the confirm button of the wait dialog that ApplyLinkCallback opens on result 4. It
 * dismisses fragment.waitDialog, then calls requestLink for targetId.
 */
package com.beltetix.quyouchat.live.room;

import android.view.View;

class WaitCancelListener implements View.OnClickListener {

    final ApplyLinkCallback callback;

    WaitCancelListener(ApplyLinkCallback ac) {
        this.callback = ac;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.callback.fragment.waitDialog.dismiss();
        this.callback.fragment.requestLink(this.callback.targetId);
    }
}
