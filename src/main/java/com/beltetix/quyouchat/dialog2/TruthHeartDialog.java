/*
 * A prompt inviting the user to start a private truth game with a target user. Confirming
 * dismisses the dialog and posts an apply request with the target id as tuid. A non-negative coin
 * balance in the response is pushed to the chat Container's proxy. Result -5 opens the pay dialog,
 * and any other non-1 result shows the server message. The constructor can replace the content
 * line of the view created by getContentView.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.bean.http.TruthApplyResponse;
import com.beltetix.quyouchat.media.LinkRouter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;
import com.netease.nim.uikit.business.session.module.Container;

import java.util.Map;

/**
 * 私密真心话提示dialog
 */
public class TruthHeartDialog extends StandardTipsDialog {
    /**
     * Sent as the tuid parameter of the apply request.
     */
    private String targetUserId;
    private TextView contentText;
    /**
     * The chat session's Container, whose proxy receives the updated coin count.
     */
    private Container container;

    public TruthHeartDialog(Container container, Context context, String targetUserId, String content) {
        super(context);
        this.targetUserId = targetUserId;
        this.container = container;
        // contentText is assigned by getContentView, which must have run during super(context);
        // with empty content, the layout's own text stays.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    private void onConfirmClick(View view) {
        // Dismissed before the request, so failures surface only as toasts or the pay dialog.
        dismiss();
        applyTruthHeart();
    }

    // 申请开始私密真心话
    private void applyTruthHeart() {
        Map<String, String> params = ChatUtils.getAuthParams();
        params.put("tuid", targetUserId);
        SignedApi.post(ServerUrls.getApiUrl("/social/trueordare/apply"), params, new JsonHttpResponseHandler(TruthApplyResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse bean) {
                TruthApplyResponse response = (TruthApplyResponse) bean;
                if (response.getData() != null) {
                    // Example: 120 is forwarded, while -1 or lower is skipped and the shown
                    // balance is left unchanged.
                    int mycoin = response.getData().get_mycoin();
                    // Checked before the result code, so a balance is applied even when the apply
                    // is rejected.
                    if (mycoin > -1) {
                        container.proxy.updateEnergyQMDBeanCoin(mycoin);
                    }
                }
                // Result 1 needs no client action here.
                if (bean.getResult() == 1) {
                } else if (bean.getResult() == -5) {
                    // -5 routes to the pay dialog, passing "2" as its argument.
                    LinkRouter.openPayDialog("2");
                } else {
                    ChatUtils.showToast(bean.getMsg());
                }
            }

            // Network failures are reported by toast.
            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showToast("网络异常，请稍后重试");
            }
        });
    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::onConfirmClick;
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_one, null);
        TextView title = view.findViewById(ViewIds.dialog_standard_tips_content_one_title);
        contentText = view.findViewById(ViewIds.dialog_standard_tips_content_one_content);
        title.setText("私密真心话，让你快速亲近TA");
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_truth_tips_top;
    }

    @Override
    public String getTitleText() {
        return "立即开始";
    }
}
