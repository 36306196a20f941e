/*
 * Asks the user to confirm a wheel draw inside the StandardTipsDialog frame, supplying its own
 * content view, title image, title text and OK handler. getContentView builds a message line and a
 * do-not-remind checkbox. The constructor then fills the message with the per-draw cost and that
 * cost times wheelCount, and confirm closes the dialog and reports the checkbox state to
 * ConfirmListener.
 */
package com.beltetix.quyouchat.room.view.wheelsurf;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.base.ui.view.dialog.StandardTipsDialog;
import com.beltetix.quyouchat.room.view.gift.GiftTips;
import com.tendcloud.dot.DotOnCheckedChangeListener;

public class WheelSurfConfirmDialog extends StandardTipsDialog {

    /**
     * Declared without initializers, because an initializer runs after super(context) returns and
     * would overwrite views already bound there.
     */
    private CheckBox checkBox;
    private TextView title;
    private ConfirmListener listener;
    
    /**
     * With awardCost 10 and wheelCount 5, the message shows 10 as the cost and 50 in the brackets.
     */
    public WheelSurfConfirmDialog(Context context, int awardCost, int wheelCount,
            ConfirmListener listener) {
        super(context);
        this.listener = listener;
        // title is already bound here: the base dialog builds the content view while constructing
        title.setText("本次抽奖消耗"+awardCost+"幸运豆("+awardCost * wheelCount+"金币)"+ " 确定抽奖吗？");
    }
    
    private void confirm(View view) {
        // The dialog is dismissed before the listener runs, and the listener gets whether the box
        // is ticked at that moment.
        dismiss();
        if (listener != null) {
            listener.onConfirm(checkBox.isChecked());
        }
    }

    @Override
    public View.OnClickListener getOkListener() {
        // Handed to the base dialog as its OK handler, this sends the OK press to confirm.
        return view -> confirm(view);
    }

    @Override
    public View getContentView() {
        View view = View.inflate(context,LayoutRes.dialog_standard_tips_content_two,null);
        title = view.findViewById(ViewIds.dialog_standard_tips_content_two_title);
        checkBox = view.findViewById(ViewIds.dialog_standard_tips_content_two_checkout);
        checkBox.setText("以后不再提醒");
        checkBox.setChecked(false);
        // Only ticking writes the flag through GiftTips; unticking afterwards does not clear it,
        // and the write happens whether or not OK is pressed later.
        checkBox.setOnCheckedChangeListener(DotOnCheckedChangeListener.getOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    GiftTips.markWheelTipShown(AppContext.get());
                }
            }
        }));
        return view;
    }

    @Override
    public int getTitleImageRes() {
        return DrawableResources.dialog_guide_im_boy_top;
    }

    @Override
    public String getTitleText() {
        return "确定";
    }

    /**
     * Called only from confirm, after the dialog has been dismissed.
     */
    public interface ConfirmListener {

        void onConfirm(boolean checked);

    }



}
