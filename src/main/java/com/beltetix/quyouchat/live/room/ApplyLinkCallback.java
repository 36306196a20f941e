/*
 * Handles the server reply to a link application from LiveRoomFragment and picks the next dialog
 * from the result code. Both outcomes first clear the fragment's requesting flag, which lets
 * another request start. Result 1 opens a confirm dialog whose ApplyConfirmListener calls
 * applyLink. Result 4 opens a wait dialog, and WaitCancelListener responds to it. Result 12 shows
 * the needed level. Result 6 opens a two-button dialog. Any other code shows the server message in
 * a toast.
 */
package com.beltetix.quyouchat.live.room;

import android.content.Context;
import android.view.View;

import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.bean.http.LianMaiSweetTipsResponse;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiApplyDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianMaiDialog;
import com.beltetix.quyouchat.room.view.lianmai.LianmaiAction;
import com.beltetix.quyouchat.room.view.lianmai.LianmaiIntimacyDialog;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

class ApplyLinkCallback extends JsonHttpResponseHandler {

    final LiveRoomFragment fragment;

    /**
     * WaitCancelListener and StopLinkListener pass this id to requestLink.
     */
    final String targetId;

    ApplyLinkCallback(LiveRoomFragment liveRoomFragment, Class cls, String targetId) {
        super(cls);
        this.fragment = liveRoomFragment;
        this.targetId = targetId;
    }

    @Override // com.mt.http.net.JsonHttpResponseHandler
    public void onFailure(Throwable throwable) {
        this.fragment.requesting = false;
        ChatUtils.showToast(this.fragment.getString(StringResourceIds.fail_to_net));
    }

    @Override // com.mt.http.net.JsonHttpResponseHandler
    public void onSuccess(HttpBaseResponse baseResponse) {
        this.fragment.requesting = false;
        if (baseResponse.getResult() == 1) {
            LianMaiApplyDialog d = new LianMaiApplyDialog((Context) this.fragment.activityRef.get(), LianmaiAction.Apply);
            d.setConfirmListener(new ApplyConfirmListener(this, d));
            d.show();
        } else if (baseResponse.getResult() == 4) {
            // The wait dialog is stored on the fragment rather than in a local variable because
            // WaitCancelListener dismisses it through fragment.waitDialog.
            this.fragment.waitDialog = new LianMaiApplyDialog((Context) this.fragment.activityRef.get(), LianmaiAction.Wait);
            this.fragment.waitDialog.setConfirmListener(new WaitCancelListener(this));
            this.fragment.waitDialog.show();
        } else if (baseResponse.getResult() == 12) {
            // The cast only holds if the body for this code was parsed as
            // LianMaiSweetTipsResponse. When data is null, no dialog is shown.
            LianMaiSweetTipsResponse response = (LianMaiSweetTipsResponse) baseResponse;
            if (response.getData() != null) {
                new LianmaiIntimacyDialog((Context) this.fragment.activityRef.get(), response.getData().getNeed_level()).show();
            }
        } else if (baseResponse.getResult() == 6) {
            LianMaiDialog dialog = new LianMaiDialog((Context) this.fragment.activityRef.get());
            // The first button only closes the dialog. The second button's StopLinkListener
            // receives the dialog and dismisses it itself before calling requestLink.
            dialog.showSimple("\u5f53\u524d\u6b63\u5728\u8fde\u9ea6\u4e2d...", "\u7ee7\u7eed\u8fde\u9ea6", new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }, "\u505c\u6b62\u8fde\u9ea6", new StopLinkListener(this, dialog));
            dialog.show();
        } else {
            ChatUtils.showToast(baseResponse.getMsg());
        }
    }
}
