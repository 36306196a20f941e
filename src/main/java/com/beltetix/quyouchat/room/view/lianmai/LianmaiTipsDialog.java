/*
 * Shows a non-cancelable notice at the configured dialog width, with one button as its only way to
 * close. LianmaiManagerDialog.show opens it only while a stored first-time flag is still true.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

public class LianmaiTipsDialog  extends Dialog {

    public LianmaiTipsDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        initView();

        // Back press and outside touches are disabled, so the button is the only way out.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {
        Window window = this.getWindow();
        // All setup, including the close listener, depends on a window being present.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_lianmai_tips);
            WindowManager.LayoutParams lp = window.getAttributes();
            // The cast to int drops any fraction of the width, while the height wraps the content.
            lp.width = (int) ScreenMetrics.dialogWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);

            View okText = findViewById(ViewIds.dialog_lianmai_tips_btn);
            okText.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LianmaiTipsDialog.this.dismiss();
                }
            }));
        }
    }
}
