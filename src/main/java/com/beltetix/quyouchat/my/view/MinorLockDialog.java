/*
 * Builds a wrap-content dialog that ignores back presses and outside touches, so it closes only
 * through its two views: one opens QycMinorLockActivity, the other just dismisses.
 */
package com.beltetix.quyouchat.my.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.settings.activity.QycMinorLockActivity;

public class MinorLockDialog extends Dialog {
    public MinorLockDialog(final Context context) {
        super(context, StyleRes.msDialogTheme);

        Window window = getWindow();
        // With no window, no content view or listeners are set, so neither button is wired.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_minor_lock);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
            setCancelable(false);
            setCanceledOnTouchOutside(false);

            findViewById(ViewIds.dialog_minor_lock).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Starts the activity from the context given to the constructor, then closes
                    // the dialog.
                    context.startActivity(new Intent(context, QycMinorLockActivity.class));
                    dismiss();
                }
            });
            findViewById(ViewIds.dialog_ok_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            });
        }
    }
}
