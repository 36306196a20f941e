/*
 * Reusable, non-cancelable dialog with a message and two buttons, in one of two forms. The
 * detailed form shows the other user's photo, nickname and sex/age badge in a header; the simple
 * form leaves the header out. The constructor sets up the window and finds every view once;
 * showDetailed and showSimple then fill the content and hand off to bindButtons. Neither of them
 * displays the dialog, so show() must still be called after one of them.
 */
package com.beltetix.quyouchat.room.view.lianmai;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util2.GlideImageLoader;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;
import com.tendcloud.dot.DotOnclickListener;

/**
 * 连麦对话框
 */
public class LianMaiDialog extends Dialog {


    private TextView nicknameText;
    private TextView ageText;
    private ImageView photoView;
    private TextView contentText;
    private Button positiveButton;
    private Button negativeButton;
    private View topView;

    public LianMaiDialog(Context context) {
        super(context, StyleRes.msDialogTheme);

        initView();

        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    private void initView() {

        Window mWindow = getWindow();
        if (mWindow != null) {
            mWindow.setContentView(LayoutRes.dialog_lianmai);
            WindowManager.LayoutParams lp = mWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            mWindow.setAttributes(lp);

            topView = findViewById(ViewIds.dialog_lianmai_top);
            nicknameText = findViewById(ViewIds.dialog_lianmai_nickname);
            photoView = findViewById(ViewIds.dialog_lianmai_photo);
            ageText = findViewById(ViewIds.dialog_lianmai_age);

            contentText = findViewById(ViewIds.dialog_lianmai_content);
            positiveButton = findViewById(ViewIds.dialog_lianmai_positive_button);
            negativeButton = findViewById(ViewIds.dialog_lianmai_negative_button);

            // Sets a default only for the negative button; the positive button gets no handler
            // from this class unless a listener is passed in.
            negativeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }
            }));
        }
    }

    /**
     * Empty or null texts and null listeners leave the current label or handler in place, so a
     * null negativeListener keeps the dismiss default from initView. Because the dialog is reused,
     * values set by an earlier call also stay.
     */
    private void bindButtons(String content, String positiveText, View.OnClickListener positiveListener,
                             String negativeText, View.OnClickListener negativeListener) {
        contentText.setText(content);

        if (!TextUtils.isEmpty(positiveText)) {
            positiveButton.setText(positiveText);
        }
        if (positiveListener != null) {
            positiveButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(positiveListener));
        }

        if (!TextUtils.isEmpty(negativeText)) {
            negativeButton.setText(negativeText);
        }
        if (negativeListener != null) {
            negativeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(negativeListener));
        }
    }


    public void showDetailed(String photoUrl, String nickname, int sex, int age, String content,
                             String positiveText, View.OnClickListener positiveListener,
                             String negativeText, final View.OnClickListener negativeListener) {

        // An earlier showSimple may have hidden the header, so it is made visible again here.
        topView.setVisibility(View.VISIBLE);
        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        // With the header shown, the message gets 30dp above and below; showSimple uses 55dp
        // instead.
        contentParams.setMargins(ScreenUtil.dip2px(50),
                ScreenUtil.dip2px(30),
                ScreenUtil.dip2px(50),
                ScreenUtil.dip2px(30));

        // With a null or empty URL nothing is loaded, so the photo view keeps whatever it showed
        // before.
        if (photoUrl != null && photoUrl.length() > 0) {
            GlideImageLoader.loadCircleImage(photoView, photoUrl);
        }

        nicknameText.setText(nickname);
        ChatUtils.setSexBadge(ageText, sex, age);
        bindButtons(content, positiveText, positiveListener, negativeText, negativeListener);
    }

    public void showSimple(String content, String positiveText, View.OnClickListener positiveListener,
                           String negativeText, View.OnClickListener negativeListener) {
        // Hides the header but leaves its old photo and nickname in the views; showDetailed
        // overwrites them the next time it is used.
        topView.setVisibility(View.GONE);

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) contentText.getLayoutParams();
        contentParams.setMargins(ScreenUtil.dip2px(50),
                ScreenUtil.dip2px(55),
                ScreenUtil.dip2px(50),
                ScreenUtil.dip2px(55));

        bindButtons(content, positiveText, positiveListener, negativeText, negativeListener);
    }

}
