/*
 * Shows a full-width real-name verification prompt. Its OK button closes the dialog and opens
 * QycRealnameActivity, and its close image only dismisses it.
 */
package com.beltetix.quyouchat.base.ui.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.my.activity.QycRealnameActivity;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

/**
 * <pre>
 *     @see QycRealnameActivity
 *     desc   : 实名认证弹窗
 * </pre>
 */
public class RealnameAuthDialog extends Dialog {

    public RealnameAuthDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        initView(context);
    }

    private void initView(final Context context) {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_realname_auth);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = (int) ScreenMetrics.screenWidth;
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(attributes);
            View okButton = findViewById(ViewIds.dialog_ok);
            View closeImage = findViewById(ViewIds.dialog_close);
            okButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The dialog is dismissed before the activity starts, using the context passed
                    // to the constructor.
                    dismiss();
                    QycRealnameActivity.start(context);
                }
            }));
            closeImage.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
        }
    }

    @Override
    public void show() {
        // Cancellation is disabled on every show, even if a caller changed these flags earlier, so
        // the two buttons are the only ways to close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        super.show();
    }
}
