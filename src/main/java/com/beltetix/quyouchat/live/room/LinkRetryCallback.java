/*
 * Handles the reply to a link request on the retry path. It mirrors ApplyLinkCallback, but it
 * never touches the fragment's requesting flag, and it treats results 1 and 4 the same way by
 * opening the wait dialog. WaitRetryListener and RetryLinkListener both call requestLink again
 * with this callback's targetId. Result 12 shows the needed level, result 6 shows a two-button
 * dialog, and any other code shows the server message in a toast.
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

class LinkRetryCallback extends JsonHttpResponseHandler {

    final LiveRoomFragment fragment;

    final String targetId;

    LinkRetryCallback(LiveRoomFragment liveRoomFragment, Class cls, String targetId) {
        super(cls);
        this.fragment = liveRoomFragment;
        this.targetId = targetId;
    }

    @Override // com.mt.http.net.JsonHttpResponseHandler
    public void onFailure(Throwable throwable) {
        // A network failure only shows a toast; the fragment's state is left unchanged.
        ChatUtils.showToast(this.fragment.getString(StringResourceIds.fail_to_net));
    }

    @Override // com.mt.http.net.JsonHttpResponseHandler
    public void onSuccess(HttpBaseResponse baseResponse) {
        if (baseResponse.getResult() == 1 || baseResponse.getResult() == 4) {
            // The dialog is stored on the fragment so that WaitRetryListener can dismiss it
            // through fragment.waitDialog.
            this.fragment.waitDialog = new LianMaiApplyDialog((Context) this.fragment.activityRef.get(), LianmaiAction.Wait);
            this.fragment.waitDialog.setConfirmListener(new WaitRetryListener(this));
            this.fragment.waitDialog.show();
        } else if (baseResponse.getResult() == 12) {
            // The cast assumes this code's body is a LianMaiSweetTipsResponse. When data is null,
            // nothing is shown.
            LianMaiSweetTipsResponse response = (LianMaiSweetTipsResponse) baseResponse;
            if (response.getData() != null) {
                new LianmaiIntimacyDialog((Context) this.fragment.activityRef.get(), response.getData().getNeed_level()).show();
            }
        } else if (baseResponse.getResult() == 6) {
            LianMaiDialog dialog = new LianMaiDialog((Context) this.fragment.activityRef.get());
            dialog.showSimple("\u5f53\u524d\u6b63\u5728\u8fde\u9ea6\u4e2d...", "\u7ee7\u7eed\u8fde\u9ea6", new View.OnClickListener() {
                @Override // android.view.View.OnClickListener
                public void onClick(View view) {
                    dialog.dismiss();
                }
            }, "\u505c\u6b62\u8fde\u9ea6", new RetryLinkListener(this));
            dialog.show();
        } else {
            ChatUtils.showToast(baseResponse.getMsg());
        }
    }
}
