/*
 * Bottom list offering all, friends, stranger and cancel items, each of which forwards its click
 * to the listener given to the constructor. The dialog never closes itself. That listener must
 * tell the items apart by view id and dismiss the dialog, for cancel as well.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.tendcloud.dot.DotOnclickListener;

public class EasyChatFilterDialog extends Dialog {

    private TextView allItem;

    private TextView friendsItem;

    private TextView strangerItem;

    private TextView cancelItem;

    /**
     * Caller's click handler, shared by all four items; each item gets it wrapped by
     * DotOnclickListener.
     */
    private View.OnClickListener listener;

    private Window window;

    public EasyChatFilterDialog(Context context, View.OnClickListener listener) {
        super(context, StyleRes.DialogStyleBottom);
        this.listener = listener;
        initView(context);
    }

    private void initView(Context context) {
        window = getWindow();
        window.setContentView(LayoutRes.dialog_easy_chat_filter_list);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Full screen width in pixels, truncated from ScreenMetrics; height wraps the list.
        layoutParams.width = (int) ScreenMetrics.screenWidth;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(layoutParams);
        allItem = findViewById(ViewIds.easy_chat_filter_all);
        friendsItem = findViewById(ViewIds.easy_chat_filter_friends);
        strangerItem = findViewById(ViewIds.easy_chat_filter_stranger);
        cancelItem = findViewById(ViewIds.easy_chat_filter_cancel);
        allItem.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        friendsItem.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        strangerItem.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        cancelItem.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
    }
}
