/*
 * Bottom confirmation dialog for clearing the one-to-one chat history of sessionId. Cancel just
 * closes it. The clear button closes it, deletes the history through ChatHelper and shows a
 * success toast. Both buttons share this class's onClick, which tells them apart by view id.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.chat.span.ChatHelper;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

public class ClearChatRecordDialog extends Dialog implements View.OnClickListener {

    private Button cancelButton;

    private TextView clearButton;

    /**
     * Session whose history is cleared; it is passed straight to ChatHelper.clearP2pHistory.
     */
    private String sessionId;

    private Window window;

    public ClearChatRecordDialog(Context context, String sessionId) {
        super(context, StyleRes.DialogStyleBottom);
        this.sessionId = sessionId;
        initView();
    }

    private void onClearSuccess() {
        ChatHelper.clearP2pHistory(sessionId);
        ChatUtils.showToast("操作成功");
        dismiss();
    }

    private void initView() {
        window = getWindow();
        // Without a window no views are found and neither button gets a listener.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_chat_clear_record);
            WindowManager.LayoutParams wl = window.getAttributes();
            // Width is the screen width in pixels from ScreenMetrics, truncated to int; height
            // follows the layout.
            wl.width = (int) ScreenMetrics.screenWidth;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(wl);
            cancelButton = findViewById(ViewIds.dialog_chat_clear_record_cancel);
            clearButton = findViewById(ViewIds.dialog_chat_clear_record);
            cancelButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
            clearButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == ViewIds.dialog_chat_clear_record_cancel) {
            dismiss();
        } else if (view.getId() == ViewIds.dialog_chat_clear_record) {
            // The dialog is closed first, then the history is cleared and the toast shown.
            dismiss();
            onClearSuccess();
        }
    }

}
