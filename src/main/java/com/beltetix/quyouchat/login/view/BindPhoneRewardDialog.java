/*
 * Tip dialog built on StandardTipsDialog that cannot be cancelled and prompts the user to bind a
 * phone number for a reward, supplying its text, title image and button label through overrides.
 * getOkListener returns null. The caller attaches the button's action with setButtonClickListener,
 * which wraps it in DotOnclickListener and sets it on okButton directly.
 */
package com.beltetix.quyouchat.login.view;

import android.content.Context;
import android.view.View;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.tendcloud.dot.DotOnclickListener;

public class BindPhoneRewardDialog extends StandardTipsDialog {

    public BindPhoneRewardDialog(Context context) {
        super(context);
        // Neither an outside tap nor the back key dismisses it; only the button path can.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    public View getContentView() {
        return StandardTipsDialog.createContentView(context, "绑定手机号，即可领奖！", "丰厚奖励等你来领");
    }

    @Override
    public View.OnClickListener getOkListener() {
        return null;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_bind_phone_icon;
    }

    /**
     * 设置立即绑定按钮点击回调
     */
    public void setButtonClickListener(View.OnClickListener listener) {
        okButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(listener));
    }

    @Override
    public String getTitleText() {
        return "立即绑定";
    }

}
