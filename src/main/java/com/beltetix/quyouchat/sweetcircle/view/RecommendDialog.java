/*
 * Shows a centered, wrap-sized dialog that can only be closed through its button. Its content text
 * is built from HTML so that one span is drawn in color.
 */
package com.beltetix.quyouchat.sweetcircle.view;

import android.app.Dialog;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;

public class RecommendDialog extends Dialog {

    public RecommendDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        Window window = getWindow();
        if(window != null) {
            window.setContentView(LayoutRes.dialog_sweet_circle_recommend);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
            // Back presses and taps outside are ignored, so the button is the only way to dismiss
            // the dialog.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            findViewById(ViewIds.dialog_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });

            TextView recommendTextView = findViewById(ViewIds.dialog_sweet_circle_recommend_content);

            // Html.fromHtml turns the font tag into a color span, so only the amount range inside
            // it is tinted.
            String contentHtml = "动态上精选，可获得" + "<font color='" + "#ff3473" + "'>0.5~100元</font>" + "金币/银币/趣豆奖励，建议：";
            recommendTextView.setText(Html.fromHtml(contentHtml));
        }
    }

}
