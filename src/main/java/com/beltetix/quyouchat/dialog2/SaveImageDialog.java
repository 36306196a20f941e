/*
 * A full-width bottom dialog that offers to save a picture. initViews sets the window content and
 * width, then makes both the cancel button and the dialog_save_picture_view area dismiss. The save
 * button does nothing until a caller passes a listener to setSaveClickListener, and that listener
 * decides whether the dialog closes.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

public class SaveImageDialog extends Dialog {
    /**
     * Kept as a field so setSaveClickListener can attach to it after construction.
     */
    private Button saveButton;

    public SaveImageDialog(Context context) {
        super(context, StyleRes.DialogStyleBottom);
        initViews();
    }

    private void initViews() {
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_save_picture_layout);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = (int) ScreenMetrics.screenWidth;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }
        Button cancel = findViewById(ViewIds.dialog_save_picture_cancel);
        saveButton = findViewById(ViewIds.dialog_save_picture_btn);
        // Taps on this view close the dialog, the same as cancel.
        findViewById(ViewIds.dialog_save_picture_view).setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
        cancel.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        }));
    }



    public void setSaveClickListener(View.OnClickListener listener) {
        // Null only if the layout lacked the button id, in which case the listener is silently
        // dropped.
        if (saveButton != null) {
            // Calling this again replaces the previous listener.
            saveButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        }
    }
}
