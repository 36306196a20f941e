/*
 * A progress dialog with a fixed style and the loading layout, centred in its window. The public
 * constructor is the only way in, so the theme cannot be chosen.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleResources;
import com.beltetix.quyouchat.ViewIds;

public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context) {
        this(context, StyleResources.ProgressDialog);
    }

    private LoadingDialog(Context context, int theme) {
        super(context, theme);
        setContentView(LayoutRes.loading_item);
        Window window = getWindow();
        // getWindow can return null, and in that case all window setup is skipped.
        if (window != null) {
            // FLAG_ALT_FOCUSABLE_IM inverts the window's default input-method focus behaviour.
            window.setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM, WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
            window.setGravity(Gravity.CENTER);
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            ProgressBar progressBar = findViewById(ViewIds.progressBar);
        }
    }
}
