/*
 * Handles the second button of ApplyLinkCallback's result-6 dialog. It dismisses that dialog,
 * calls showTip(null) on the fragment's linkHost when one exists, and then calls requestLink with
 * the callback's targetId.
 */
package com.beltetix.quyouchat.live.room;

import android.view.View;

import com.beltetix.quyouchat.room.view.lianmai.LianMaiDialog;

class StopLinkListener implements View.OnClickListener {

    final ApplyLinkCallback callback;

    final LianMaiDialog dialog;

    StopLinkListener(ApplyLinkCallback ac, LianMaiDialog d) {
        this.callback = ac;
        this.dialog = d;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        if (this.callback.fragment.linkHost != null) {
            this.callback.fragment.linkHost.showTip(null);
        }
        this.callback.fragment.requestLink(this.callback.targetId);
    }
}
