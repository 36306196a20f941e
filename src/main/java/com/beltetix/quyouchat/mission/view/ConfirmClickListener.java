/*
 * Positive button of the accept confirm dialog: closes it, then sends the accept request for the
 * same invite.
 */
package com.beltetix.quyouchat.mission.view;

import android.view.View;

class ConfirmClickListener implements View.OnClickListener {

    final AcceptClickListener listener;

    ConfirmClickListener(AcceptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.dialog.confirmDialog.dismiss(); // 开始直接走答应吧
        listener.dialog.handleApply(true, listener.info,0);
    }
}
