/*
 * Shows a wrap-content dialog with an optional message and three controls. Two of them only
 * dismiss the dialog; the third dismisses it and opens the conversation screen using the context
 * given to the constructor.
 */
package com.beltetix.quyouchat.mission.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.my.activity.QycConversationActivity;
import com.tendcloud.dot.DotOnclickListener;

public class MissionCloseTipsDialog extends Dialog {
    private Context context;
    /**
     * Kept after setupDialog runs. It is null when the dialog has no window, in which case no
     * content or listeners are set up.
     */
    private Window dialogWindow;

    public MissionCloseTipsDialog(Context ctx, String msg) {
        super(ctx, StyleRes.msDialogTheme);
        this.context = ctx;
        setupDialog(msg);
    }


    /**
     * Runs after the super constructor, because getWindow and findViewById need the Dialog's
     * window. The content view has to be set before any findViewById call.
     */
    private void setupDialog(String msg) {
        dialogWindow = getWindow();
        if (dialogWindow != null) {
            dialogWindow.setContentView(LayoutRes.dialog_mission_close_tips);
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);

            TextView message_tv = findViewById(ViewIds.dialog_mission_close_msg);
            // A null or empty msg keeps the text that the layout defines.
            if (!TextUtils.isEmpty(msg)) {
                message_tv.setText(msg);
            }

            View btnOk = findViewById(ViewIds.dialog_mission_close_btn);
            View btnOther = findViewById(ViewIds.dialog_mission_close_btn2);
            View closeDismiss = findViewById(ViewIds.dialog_mission_close_dismiss);

            btnOk.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MissionCloseTipsDialog.this.dismiss();
                }
            }));
            btnOther.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MissionCloseTipsDialog.this.dismiss();
                    // The dialog is dismissed before the conversation screen starts, so it is
                    // already gone when the user returns.
                    Intent intent = new Intent(context, QycConversationActivity.class);
                    context.startActivity(intent);

                }
            }));
            closeDismiss.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MissionCloseTipsDialog.this.dismiss();
                }
            }));

        }
    }
}
