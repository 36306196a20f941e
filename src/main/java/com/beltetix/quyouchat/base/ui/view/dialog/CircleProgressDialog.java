/*
 * Shows a non-cancelable ring progress dialog with a message. showLoading sets the text and shows
 * the dialog, and show resets the bar to zero on every showing. updateProgress only moves the bar
 * forward, and at 100 it swaps an upload message for a publishing message.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.CustomCircleProgressBar;
import com.beltetix.quyouchat.common.utils.Logger;

/**
 * <pre>
 *     desc   : 圆环进度条弹窗
 * </pre>
 */
public class CircleProgressDialog extends Dialog {

    private TextView progressText;
    private CustomCircleProgressBar progressBar;

    public CircleProgressDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        initView();
    }


    private void initView() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_circle_progress);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            progressBar = findViewById(ViewIds.dialog_circle_progressbar);
            progressText = findViewById(ViewIds.dialog_circle_progressbar_text);
            progressBar.setProgress(0);
        }
    }

    /**
     * 显示进度条
     */
    public void showLoading(String message) {
        // Any exception from show is logged instead of propagated, so the caller continues even if
        // the dialog never appears.
        progressText.setText(message);
        try {
            show();
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
    }

    /**
     * 更新进度
     */
    public void updateProgress(int progress) {
        // Values not above the current progress are ignored, so late or repeated updates cannot
        // move the ring backwards; for example, at 60, calls with 40 or 60 do nothing and 75
        // applies.
        if (progress > progressBar.getProgress()) {
            progressBar.setProgress(progress);
            if (progress == 100) {
                // The text swap is posted to the view's message queue and happens only if the
                // message is still the upload text; any other message is left as it is.
                progressText.post(new Runnable() {
                    @Override
                    public void run() {
                        if (progressText.getText().equals("正在上传...")) {
                            progressText.setText("发布中...");
                        }
                    }
                });
            }
        }
    }

    @Override
    public void show() {
        super.show();
        // The reset comes after super.show so that each showing starts from zero, even when the
        // dialog is reused after an earlier upload.
        progressBar.setProgress(0);
    }
}
