/*
 * Builds the report dialog from REASONS, turning each reason into a tappable row in the list
 * container. Tapping a row stores its index in selected and colours only that row red. OK with
 * nothing picked shows a prompt; otherwise it posts the peer id, the reason's number and text, and
 * the source to the report service. The dialog closes on result 1 or on the close button.
 */
package com.beltetix.quyouchat.agora.avchat.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.util.HashMap;

/**
 * Reports the peer of a video call: one reason is picked from the list, OK sends it with the
 * peer's uid to the user-report service (source "视频通话").
 */
public class CallReportDialog extends Dialog {

    /**
     * The position of each reason sets the rid sent, which is index + 1, so reordering or
     * inserting entries changes the numbers the server receives.
     */
    static final String[] REASONS = {"色情低俗", "政治敏感", "辱骂骚扰", "广告诈骗", "其他"};

    private final String peerId;
    /**
     * -1 means nothing is picked yet, and submit refuses to send while it holds.
     */
    private int selected = -1;
    private final TextView[] items = new TextView[REASONS.length];

    public CallReportDialog(Context context, String peerId) {
        super(context, StyleRes.DialogStyleBottom);
        this.peerId = peerId;
        setContentView(R.layout.dialog_avchat_video_report);
        LinearLayout list = findViewById(ViewIds.dialog_avchat_video_report_recyclerview);
        for (int i = 0; i < REASONS.length; i++) {
            final int index = i;
            TextView item = new TextView(context);
            item.setText(REASONS[i]);
            item.setGravity(Gravity.CENTER_VERTICAL);
            // The padding and the 120 row height are raw pixels, not dp, so rows look smaller on
            // dense screens.
            item.setPadding(40, 0, 40, 0);
            item.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 120));
            item.setOnClickListener(v -> select(index));
            items[i] = item;
            list.addView(item);
        }
        findViewById(ViewIds.dialog_avchat_video_report_close_btn).setOnClickListener(v -> dismiss());
        findViewById(ViewIds.dialog_avchat_video_report_ok_btn).setOnClickListener(v -> submit());
    }

    private void select(int index) {
        selected = index;
        for (int i = 0; i < items.length; i++) {
            // Selecting a row clears every other row, so only one reason is marked at a time.
            items[i].setSelected(i == index);
            items[i].setTextColor(i == index ? Color.RED : Color.BLACK);
        }
    }

    private void submit() {
        if (selected < 0) {
            ChatUtils.showToast("请选择举报原因");
            return;
        }
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("touid", peerId);
        // Example: picking "辱骂骚扰", index 2, sends rid "3" and that same text as msg.
        params.put("rid", String.valueOf(selected + 1));
        params.put("msg", REASONS[selected]);
        params.put("source", "视频通话");
        SignedApi.post(ServerUrls.getApiUrl("/u/userReport/addReport"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onSuccess(HttpBaseResponse response) {
                if (response.getResult() == 1) {
                    ChatUtils.showToast("举报成功");
                    // The dialog stays open on any other result or on a network failure, so the
                    // user can send again.
                    dismiss();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }

            @Override
            public void onFailure(Throwable e) {
                ChatUtils.showNetworkUnstableToast();
            }
        });
    }
}
