/*
 * Shows a non-cancelable registration gift dialog whose single button dismisses it, shows a
 * success toast and then calls the optional listener.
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
import com.beltetix.quyouchat.util2.ChatUtils;

/**
 * <pre>
 *     desc   : 注册礼包弹窗
 * </pre>
 */
public class RegisterRewardDialog extends Dialog {

    public RegisterRewardDialog(Context context, View.OnClickListener onClickListener) {
        super(context, StyleRes.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_register_reword);
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.width = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口宽度
            attributes.height = WindowManager.LayoutParams.WRAP_CONTENT; // 窗口高度
            window.setAttributes(attributes);
            View button = findViewById(ViewIds.dialog_register_reword_btn);
            button.setOnClickListener(view -> onRewardClicked(onClickListener, view));
            // These flags are set only when a window exists, together with the layout.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }
    }

    private void onRewardClicked(View.OnClickListener listener, View view) {
        dismiss();
        ChatUtils.showToast("礼包领取成功");
        // The listener may be null; the dismiss and the toast happen either way.
        if (listener != null) {
            listener.onClick(view);
        }
    }
}
