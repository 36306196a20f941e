/*
 * Shows a warning that cannot be cancelled, telling the user that video chat is monitored for
 * pornographic content. It is built on StandardTipsDialog by supplying a content view, a title
 * image, a title text and an OK listener. getContentView inflates a title and a "don't remind
 * again" checkbox. Each toggle of the box writes the preference "video_she_huang" as the inverse
 * of the checked state. The constructor runs after super has built the layout and pushes the
 * custom content area down by 10dp. The OK action only dismisses.
 */
package com.beltetix.quyouchat.dialog2;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.scwang.smartrefresh.layout.util.DensityUtil;
import com.tendcloud.dot.DotOnCheckedChangeListener;

/**
 * 涉黄警告弹窗
 */
public class AdultContentWarningDialog extends StandardTipsDialog {
    private TextView titleText;
    private CheckBox checkBox;

    public AdultContentWarningDialog(Context context) {
        super(context);
        // Back presses and outside taps cannot close it; only the OK listener's dismiss does.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        View view = findViewById(ViewIds.dialog_standard_layout_customize);
        // The cast assumes the customize container's parent is a RelativeLayout; any other parent
        // type would throw ClassCastException here.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) view.getLayoutParams();
        layoutParams.topMargin = DensityUtil.dp2px(10);
        view.setLayoutParams(layoutParams);
    }

    private void dismissDialog(View view) {
        dismiss();
    }


    @Override
    public View.OnClickListener getOkListener() {
        return this::dismissDialog;
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context, LayoutRes.dialog_standard_tips_content_two,null);
        titleText  = view.findViewById(ViewIds.dialog_standard_tips_content_two_title);
        checkBox = view.findViewById(ViewIds.dialog_standard_tips_content_two_checkout);
        titleText.setText("为营造绿色环境，本平台视频聊严禁涉黄，视频过程中将持续检测，一经发现，封号处理");
        titleText.setLineSpacing(DensityUtil.dp2px(5), 1f);

        checkBox.setText("以后不再提醒");
        checkBox.setChecked(false);
        // Writes on every toggle, not on dismiss: checking stores false, and unchecking again
        // stores true.
        checkBox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener((buttonView, isChecked) -> {
            AppConfig.getInstance().getPrefs().putBoolean("video_she_huang", !isChecked);
        }));
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_she_huang;
    }

    @Override
    public String getTitleText() {
        return "知道了";
    }
}
