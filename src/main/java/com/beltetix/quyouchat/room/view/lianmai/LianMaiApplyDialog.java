/*
 * Non-cancelable dialog for the stages of a link request with the room's host: applying, waiting,
 * refused and accepted. The constructor sets up the window, then bindState chooses the icon,
 * title, button label and close-button visibility for the given action. Both the confirm and close
 * buttons dismiss by default, and setConfirmListener can swap in a different confirm handler
 * afterwards.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.tendcloud.dot.DotOnclickListener;

public class LianMaiApplyDialog extends Dialog {


    private TextView confirmButton;

    public LianMaiApplyDialog(Context context, LianmaiAction action) {
        super(context, StyleRes.msDialogTheme);

        initWindow(action);
    }

    private void initWindow(LianmaiAction action) {

        Window mWindow = getWindow();

        if (mWindow != null) {
            // Content and size are set through the Window, so the dialog wraps its layout in both
            // directions.
            mWindow.setContentView(LayoutRes.dialog_lianmai_apply);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);

            // Runs only when a window exists, because bindState looks up views in the content set
            // just above.
            bindState(action);

            setCancelable(false);
            setCanceledOnTouchOutside(false);
        }

    }

    private void bindState(LianmaiAction action) {
        ImageView iconView = findViewById(ViewIds.dialog_lianmai_apply_img);
        TextView title = findViewById(ViewIds.dialog_lianmai_apply_title);

        confirmButton = findViewById(ViewIds.dialog_lianmai_apply_btn);
        confirmButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }));

        final View closeView = findViewById(ViewIds.dialog_lianmai_apply_close);
        closeView.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        }));

        // Only Apply shows the close button, and every other handled action leaves a single
        // button. A value that matches none of the four branches keeps whatever icon, title and
        // label the layout defines.
        if (action == LianmaiAction.Apply) {    //申请连麦
            iconView.setImageResource(DrawableResources.dialog_lianmai_apply_icon);
            title.setText("确定申请语音连麦吗？");
            confirmButton.setText("申请连麦");
            closeView.setVisibility(View.VISIBLE);
        } else if (action == LianmaiAction.Wait) {  //等待同意
            iconView.setImageResource(DrawableResources.dialog_lianmai_apply_icon);
            title.setText("正在等待主播同意...");
            confirmButton.setText("取消连麦");
            closeView.setVisibility(View.GONE);
        } else if (action == LianmaiAction.Refuse) {    //拒绝连麦
            iconView.setImageResource(DrawableResources.dialog_she_huang);
            title.setText("主播未同意你的连麦");
            confirmButton.setText("知道了");
            closeView.setVisibility(View.GONE);
        } else if (action == LianmaiAction.Accept) {    //同意连麦
            iconView.setImageResource(DrawableResources.dialog_lianmai_apply_icon);
            title.setText("主播已同意！和她聊点有趣\n的吧～");
            confirmButton.setText("知道了");
            closeView.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the default dismiss handler instead of adding to it, so the new listener must
     * dismiss the dialog itself if that is wanted. A null listener keeps the default.
     */
    public void setConfirmListener(View.OnClickListener listener) {
        if (listener != null) {
            confirmButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
        }

    }


}
