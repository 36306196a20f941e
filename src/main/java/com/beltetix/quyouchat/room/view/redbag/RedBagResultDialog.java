/*
 * Shows a result popup after a snatch attempt that the user cannot cancel. The given message is
 * the title, an icon is picked from the gold amount, and only the close view closes it.
 */
package com.beltetix.quyouchat.room.view.redbag;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.tendcloud.dot.DotOnclickListener;

public class RedBagResultDialog extends Dialog implements View.OnClickListener {

    private ImageView iconView;
    private TextView titleView;
    private View closeView;

    /**
     * Builds the window content at once, so the dialog is ready to show when the constructor
     * returns.
     */
    public RedBagResultDialog(Context context, int gold, String message) {
        super(context, StyleRes.msDialogTheme);
        setupView(gold, message);
    }

    private void setupView(int gold, String message) {
        Window window = getWindow();

        // With no window, no views are set up, but the dialog is still made non-cancelable below.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_red_bag_result_layout);

            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;

            window.setAttributes(params);

            iconView = findViewById(ViewIds.dialog_red_bag_result_icon);
            titleView = findViewById(ViewIds.dialog_red_bag_result_title);
            closeView = findViewById(ViewIds.dialog_red_bag_close);
            closeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            titleView.setText(message);
            // Any positive amount shows the won icon. Zero or less shows the empty icon, as on the
            // list dialog's result-4 path.
            if (gold > 0) {
                iconView.setImageResource(DrawableResources.red_bag_get);
            } else {
                iconView.setImageResource(DrawableResources.red_bag_none);
            }
        }
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.dialog_red_bag_close) {
            dismiss();
        }
    }
}
