/*
 * Bottom-anchored, full-width dialog offering share and report or delete actions for a video show.
 * The constructor inflates the layout and looks up the buttons. bindActions must run afterwards to
 * attach their handlers, since the share and report buttons have none until then.
 */
package com.beltetix.quyouchat.videoshow.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

public class VideoShowOptionsDialog extends Dialog {
    private Button shareButton;
    private Button reportButton;

    public VideoShowOptionsDialog(Context context) {
        super(context, StyleRes.DialogStyleBottom);
        initView(context);
    }

    private void initView(Context context) {
        Window window = getWindow();

        // The content view must be set before the findViewById calls below, which search that
        // layout.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_video_show_options_layout);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);

            shareButton = findViewById(ViewIds.dialog_video_show_options_share_btn);
            reportButton = findViewById(ViewIds.dialog_video_show_options_report_btn);
            final View closeBtn = findViewById(ViewIds.dialog_close_btn);

            // The close button only dismisses; like the other handlers it is wrapped by
            // DotOnclickListener.
            closeBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
        }
    }

    public void bindActions(View.OnClickListener clickListener, String vsUid) {
        shareButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
        // When AppConfig accepts vsUid, the second button reads "删除" and forwards to the caller's
        // listener, so that listener must tell share and delete apart by the clicked view.
        if (AppConfig.getInstance().isGenderString(vsUid)) {
            reportButton.setText("删除");
            reportButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(clickListener));
        } else {
            reportButton.setText("举报");
            // Otherwise the report action stays local: it closes the dialog and shows a success
            // toast without sending any request.
            reportButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoShowOptionsDialog.this.dismiss();
                    ChatUtils.showToast("举报成功");
                }
            }));
        }
    }
}
