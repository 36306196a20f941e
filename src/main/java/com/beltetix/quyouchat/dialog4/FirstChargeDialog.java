/*
 * Builds a full-screen dialog with a charge button and a close button. Charge opens the
 * first-recharge page through LinkRouter, using the constructor's context, and then dismisses;
 * close only dismisses.
 */
package com.beltetix.quyouchat.dialog4;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.media.LinkRouter;

public class FirstChargeDialog extends Dialog {

    public FirstChargeDialog(Context context) {

        super(context, StyleRes.msDialogTheme);

        Window window = getWindow();

        if (window != null) {

            // Width and height are set to MATCH_PARENT on the window attributes so the dialog
            // fills the screen.
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(params);
            // Touches outside the content do not close it, so only the two buttons or the back key
            // do.
            setCanceledOnTouchOutside(false);
            setContentView(LayoutRes.dialog_first_charge_layout);
            findViewById(ViewIds.dialog_live_first_charge).setOnClickListener(view ->
                    onChargeClicked(context, view));
            findViewById(ViewIds.dialog_live_first_charge_close).setOnClickListener(view ->
                    onCloseClicked(view));
        }
    }

    private void onChargeClicked(Context context, View view) {

        LinkRouter.openFirstRecharge(context);
        dismiss();
    }

    private void onCloseClicked(View view) {

        dismiss();
    }
}
