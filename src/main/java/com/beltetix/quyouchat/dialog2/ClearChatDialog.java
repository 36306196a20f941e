/*
 * Bottom sheet offering two clear actions and a close button. setupWindow puts the layout in the
 * window, sizes it to full width at the bottom of the screen and caches the two option buttons. A
 * caller then passes one listener to setOptionListener for both options, and that listener
 * receives whichever button was clicked.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.tendcloud.dot.DotOnclickListener;

public class ClearChatDialog extends Dialog {
    private Window window;
    private Button unreadBtn;
    private Button listBtn;
    private Button closeBtn;

    public ClearChatDialog(Context context) {
        super(context, StyleRes.DialogStyleBottom);
        // Type 0 matches neither branch in setupWindow, so both options and both divider lines
        // stay visible.
        setupWindow(context, 0);
    }

    /**
     * Views are looked up only when getWindow returns non-null. Otherwise the button fields stay
     * null, and setOptionListener has no buttons to attach to.
     */
    private void setupWindow(Context context, int type) {
        window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_im_clear_layout);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(params);

            unreadBtn = findViewById(ViewIds.dialog_clear_unread_btn);
            listBtn = findViewById(ViewIds.dialog_clear_list_btn);

            // type 1 hides the "clear list" option, type 2 hides the "clear unread" option
            if (type == 1) {
                listBtn.setVisibility(View.GONE);
                findViewById(ViewIds.dialog_line2).setVisibility(View.GONE);
            } else if (type == 2) {
                unreadBtn.setVisibility(View.GONE);
                findViewById(ViewIds.dialog_line1).setVisibility(View.GONE);
            }

            closeBtn = findViewById(ViewIds.dialog_close_btn);
            // Every click listener here is wrapped by DotOnclickListener.getDotOnclickListener
            // before it is set. Close only dismisses the dialog.
            closeBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                }
            }));
        }
    }

    /**
     * The same caller listener goes on both buttons, and each button gets its own wrapper.
     */
    public void setOptionListener(View.OnClickListener optionListener) {
        unreadBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(optionListener));
        listBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(optionListener));
    }
}
