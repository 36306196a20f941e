/*
 * StandardTipsDialog that cannot be cancelled and urges binding a phone number; its text mentions
 * a 300 silver-coin reward. Unlike BindPhoneRewardDialog, it supplies its own OK action through
 * getOkListener, which opens QycBindPhoneActivity from the dialog's context.
 */
package com.beltetix.quyouchat.login.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.login.activity.QycBindPhoneActivity;

public class ToBindPhoneDialog extends StandardTipsDialog {

    public ToBindPhoneDialog(Context context) {
        super(context);
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    /**
     * The view argument is unused, and this method does not dismiss the dialog itself.
     */
    private void toBindPhone(View view) {
        Intent intent = new Intent(context, QycBindPhoneActivity.class);
        context.startActivity(intent);
    }

    @Override
    public View.OnClickListener getOkListener() {
        return view -> toBindPhone(view);
    }

    @Override
    public View getContentView() {
        return StandardTipsDialog.createContentView(context, "绑定手机号，保护账户安全", "绑定后，可领取300银币奖励");
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_bind_phone_icon2;
    }

    @Override
    public String getTitleText() {
        return "立即绑定";
    }

}
