/*
 * Modal tip dialog that shows a title and body text, with a close button and an optional confirm
 * button that opens QycH5WebViewActivity with hall master data. The constructor makes it
 * non-cancelable and builds the views. bindData then fills the texts and wires the confirm button,
 * and it can be called again to rebind.
 */
package com.beltetix.quyouchat.room.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.live.activity.QycH5WebViewActivity;
import com.tendcloud.dot.DotOnclickListener;

public class WeekTopTipsDialog extends Dialog {

    private Context context;
    private Window window;
    private TextView titleView;
    private TextView contentView;
    private View confirmBtn;

    /**
     * With both cancel options off, back presses and outside taps do nothing, so only the close
     * button or the confirm button's action dismisses it.
     */
    public WeekTopTipsDialog(Context context) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        initViews();
    }

    private void initViews() {
        window = this.getWindow();
        // getWindow can return null, and sizing is skipped in that case. Both dimensions wrap
        // content, so the layout's own size decides the dialog size.
        if (window != null) {
            window.setContentView(LayoutRes.dialog_week_top1_tips);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            window.setAttributes(layoutParams);
        }
        titleView = findViewById(ViewIds.dialog_week_top1_title);
        contentView = findViewById(ViewIds.dialog_week_top1_content);
        View closeBtn = findViewById(ViewIds.dialog_week_top1_content_close);
        confirmBtn = findViewById(ViewIds.dialog_week_top1_content_btn);

        closeBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismiss();
                    }
                }
        ));
    }

    /**
     * A null title or content clears the text instead of keeping what an earlier binding set.
     */
    public void bindData(String title, String content, final String hallMasterData) {
        if (titleView != null) {
            if (title != null) {
                titleView.setText(title);
            } else {
                titleView.setText("");
            }
        }

        if (contentView != null) {
            if (content != null) {
                contentView.setText(content);
            } else {
                contentView.setText("");
            }
        }

        // With hallMasterData null the click listener is removed, so a tap does nothing and the
        // dialog stays open. Otherwise a tap opens QycH5WebViewActivity with a fixed title and the
        // data under hall_master_data, then dismisses.
        if (confirmBtn != null && hallMasterData != null) {
            confirmBtn.setOnClickListener(DotOnclickListener.getDotOnclickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(context, QycH5WebViewActivity.class);
                            intent.putExtra("title", "榜一奖励");
                            intent.putExtra("hall_master_data", hallMasterData);
                            context.startActivity(intent);
                            dismiss();
                        }
                    }
            ));
        } else if (confirmBtn != null) {
            confirmBtn.setOnClickListener(null);
        }
    }
}
