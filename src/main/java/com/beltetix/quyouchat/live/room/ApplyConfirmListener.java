/*
 * Handles the confirm button of the apply dialog that ApplyLinkCallback shows on result 1. It
 * dismisses that dialog, then calls applyLink with the room id held by RoomManager.
 */
package com.beltetix.quyouchat.live.room;

import android.view.View;

import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiApplyDialog;

class ApplyConfirmListener implements View.OnClickListener {

    final ApplyLinkCallback callback;

    final LianMaiApplyDialog dialog;

    ApplyConfirmListener(ApplyLinkCallback ac, LianMaiApplyDialog d) {
        this.callback = ac;
        this.dialog = d;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        this.dialog.dismiss();
        this.callback.fragment.applyLink(RoomManager.getInstance().getRoomId());
    }
}
