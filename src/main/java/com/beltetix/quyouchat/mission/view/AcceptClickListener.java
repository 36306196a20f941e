/*
 * Handles a tap on the mission invite's accept button. When AppConfig's age value is 1, it first
 * shows a confirm dialog with the invite's tips, whose buttons go to ConfirmClickListener and
 * DismissClickListener. Otherwise it applies at once.
 */
package com.beltetix.quyouchat.mission.view;

import android.view.View;

import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.bean.http.MissionGetResponse;
import com.beltetix.quyouchat.app2.AppConfig;

class AcceptClickListener implements View.OnClickListener {
    final MissionInviteDialog dialog;

    final MissionGetResponse.MissionUserInfo info;

    AcceptClickListener(MissionInviteDialog dialog, MissionGetResponse.MissionUserInfo info) {
        this.dialog = dialog;
        this.info = info;
    }

    @Override
    public void onClick(View view) {
        if (AppConfig.getInstance().getAge() == 1) {
            // The confirm dialog lives on the invite dialog and is built only once. Later taps
            // reuse it and just reset its message and buttons.
            if (dialog.confirmDialog == null) {
                dialog.confirmDialog = new CommonDialog(dialog.contextRef.get());
                dialog.confirmDialog.setCanceledOnTouchOutside(false);
            }
            dialog.confirmDialog.setMessage(info.getTips());
            dialog.confirmDialog.setPositiveButton("", new ConfirmClickListener(this));
            dialog.confirmDialog.setNegativeButton("", new DismissClickListener(this));
            dialog.confirmDialog.show();
        } else {
            dialog.handleApply(true, info,0);
        }

    }
}
