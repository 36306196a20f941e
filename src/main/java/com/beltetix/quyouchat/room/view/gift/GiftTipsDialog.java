/*
 * Asks the user to confirm sending a gift, showing the gift name, the quantity, an optional
 * checkbox, and a spending-caution line for large totals. getContentView inflates the body and
 * finds its views; the constructor then stores the callback and calls bindData, so bindData
 * depends on those view fields already being set. Confirming dismisses the dialog and reports the
 * checkbox state to the callback.
 */
package com.beltetix.quyouchat.room.view.gift;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;

public class GiftTipsDialog extends StandardTipsDialog {

    private TextView nameText;
    private TextView numText;
    private CheckBox checkBox;

    private OnGiftTipsConfirmListener callback;

    public GiftTipsDialog(Context context, boolean showCheckBox, String giftName,
                          int giftNum, int giftPrice, OnGiftTipsConfirmListener callback) {
        super(context);

        this.callback = callback;

        bindData(showCheckBox, giftName, giftNum, giftPrice);
    }

    private void bindData(boolean showCheckBox, String giftName, int giftNum, int giftPrice) {

        nameText.setText("“" + giftName + "”");
        numText.setText("×" + giftNum);

        // Looks the checkbox up again on the dialog itself, replacing the reference taken in
        // getContentView.
        checkBox = findViewById(ViewIds.dialog_gift_tips_checkbox);
        if (showCheckBox) {
            checkBox.setVisibility(View.VISIBLE);
            checkBox.setChecked(false);
        } else {
            checkBox.setVisibility(View.GONE);
        }

        // The total is quantity times unit price: 10 × 50000 = 500000 meets the threshold and
        // shows the caution text with a 15dp bottom margin on the OK button, while 9 × 50000 =
        // 450000 leaves both untouched.
        if (giftNum * giftPrice >= 500000) {
            tipsText.setVisibility(View.VISIBLE);
            tipsText.setText("请理性消费，防范诱导送礼行为");
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) okButton.getLayoutParams();
            params.bottomMargin = com.scwang.smartrefresh.layout.util.DensityUtil.dp2px(15.0F);
            okButton.setLayoutParams(params);
        }

    }

    @Override
    public View.OnClickListener getOkListener() {
        return this::onConfirmClick;
    }

    /**
     * Dismisses first, then reports the checkbox state; whenever the checkbox is shown it starts
     * unticked, so true is reported only if the user ticked it.
     */
    private void onConfirmClick(View v) {
        dismiss();
        callback.onConfirm(checkBox.isChecked());
    }


    @Override
    public View getContentView() {
        View contentView = View.inflate(context, LayoutRes.dialog_gift_tips, null);
        nameText = contentView.findViewById(ViewIds.dialog_gift_tips_name);
        numText = contentView.findViewById(ViewIds.dialog_gift_tips_num);
        checkBox = contentView.findViewById(ViewIds.dialog_gift_tips_checkbox);
        return contentView;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_top_gift;
    }

    @Override
    public String getTitleText() {
        return "确定";
    }


    public interface OnGiftTipsConfirmListener {
        void onConfirm(boolean check);
    }

}
