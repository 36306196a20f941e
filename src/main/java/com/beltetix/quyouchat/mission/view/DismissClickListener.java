/*
 * Negative button of the accept confirm dialog: only closes it, so the invite stays open and no
 * request is sent.
 */
package com.beltetix.quyouchat.mission.view;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final AcceptClickListener listener;

    DismissClickListener(AcceptClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.dialog.confirmDialog.dismiss();
    }
}
