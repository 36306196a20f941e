/*
 * Shows a seven-slot sign-in reward dialog and reports a tap on its sign button. The constructor
 * loads the layout and caches each slot's icon, amount, day label and background in four parallel
 * arrays indexed 0 to 6. setSignedCfg stores the config, writes the signed-day count and then
 * calls bindRewards, which reads that stored config to colour each slot. A tap on the button calls
 * the registered listener and then closes the dialog.
 */
package com.beltetix.quyouchat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.bean.http.GetSignedCfgResponse;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class SignInDialog extends Dialog implements View.OnClickListener {
    private Window window;
    private TextView dayText;
    private View signButton;
    /**
     * Slot i stands for day i + 1. bindRewards indexes these arrays with positions from the reward
     * list, so that list may hold at most seven entries.
     */
    private ImageView[] itemIcons = new ImageView[7];
    private TextView[] itemGoldNums = new TextView[7];
    private TextView[] itemDays = new TextView[7];
    private ViewGroup[] itemLayouts = new ViewGroup[7];

    /**
     * Null until setSignedCfg runs. bindRewards reads getMy_signed from this field rather than
     * from a parameter, so the field must be assigned before the binding starts.
     */
    private GetSignedCfgResponse.GetSignedCfg signedCfg;

    public SignInDialog(@NonNull Context context) {
        super(context, StyleRes.msDialogTheme);
        initViews();
    }

    /**
     * The content view has to be set before the findViewById calls, because they search that
     * layout.
     */
    private void initViews() {
        window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_signin);
            // 设置窗口的大小
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        dayText = findViewById(ViewIds.dialog_signin_day);
        signButton = findViewById(ViewIds.dialog_signin_btn);
        // Taps on the button reach onClick below, which filters by view id.
        signButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        itemIcons[0] = findViewById(ViewIds.dialog_signin_item_icon1);
        itemGoldNums[0] = findViewById(ViewIds.dialog_signin_item_gold_num1);
        itemLayouts[0] = findViewById(ViewIds.dialog_signin_item_layout1);
        itemDays[0] = findViewById(ViewIds.dialog_signin_item_day1);

        itemIcons[1] = findViewById(ViewIds.dialog_signin_item_icon2);
        itemGoldNums[1] = findViewById(ViewIds.dialog_signin_item_gold_num2);
        itemLayouts[1] = findViewById(ViewIds.dialog_signin_item_layout2);
        itemDays[1] = findViewById(ViewIds.dialog_signin_item_day2);

        itemIcons[2] = findViewById(ViewIds.dialog_signin_item_icon3);
        itemGoldNums[2] = findViewById(ViewIds.dialog_signin_item_gold_num3);
        itemLayouts[2] = findViewById(ViewIds.dialog_signin_item_layout3);
        itemDays[2] = findViewById(ViewIds.dialog_signin_item_day3);

        itemIcons[3] = findViewById(ViewIds.dialog_signin_item_icon4);
        itemGoldNums[3] = findViewById(ViewIds.dialog_signin_item_gold_num4);
        itemLayouts[3] = findViewById(ViewIds.dialog_signin_item_layout4);
        itemDays[3] = findViewById(ViewIds.dialog_signin_item_day4);

        itemIcons[4] = findViewById(ViewIds.dialog_signin_item_icon5);
        itemGoldNums[4] = findViewById(ViewIds.dialog_signin_item_gold_num5);
        itemLayouts[4] = findViewById(ViewIds.dialog_signin_item_layout5);
        itemDays[4] = findViewById(ViewIds.dialog_signin_item_day5);

        itemIcons[5] = findViewById(ViewIds.dialog_signin_item_icon6);
        itemGoldNums[5] = findViewById(ViewIds.dialog_signin_item_gold_num6);
        itemLayouts[5] = findViewById(ViewIds.dialog_signin_item_layout6);
        itemDays[5] = findViewById(ViewIds.dialog_signin_item_day6);

        itemIcons[6] = findViewById(ViewIds.dialog_signin_item_icon7);
        itemGoldNums[6] = findViewById(ViewIds.dialog_signin_item_gold_num7);
        itemLayouts[6] = findViewById(ViewIds.dialog_signin_item_layout7);
        itemDays[6] = findViewById(ViewIds.dialog_signin_item_day7);
    }

    /**
     * Each slot gets its icon and label from its index alone: slots 0, 1, 3 and 5 show the score
     * icon and the numeric reward, while slots 2, 4 and 6 show a gift icon and a fixed label that
     * ignores the value. Its colours then come from comparing the index with the signed count.
     * With my_signed = 3, slots 0–2 show a check icon, slot 3 is highlighted and slots 4–6 stay
     * grey.
     */
    private void bindRewards(List<Integer> rewards) {
        for (int i = 0; i < rewards.size(); i++) {
            Integer value = rewards.get(i);
            switch (i) {
                case 0:
                case 1:
                case 3:
                case 5:
                    itemIcons[i].setImageResource(DrawableResources.icon_score);
                    itemGoldNums[i].setText(String.valueOf(value));
                    break;
                case 2:
                case 4:
                    itemIcons[i].setImageResource(DrawableResources.live_send_gift);
                    itemGoldNums[i].setText("神秘礼包");
                    break;
                case 6:
                    itemIcons[i].setImageResource(DrawableResources.live_send_gift);
                    itemGoldNums[i].setText("神秘大礼包");
                    break;
            }
            // 第i + 1天
            if (i == signedCfg.getMy_signed()) {
                itemDays[i].setTextColor(0xFFFFFFFF);
                itemGoldNums[i].setTextColor(0xFFFFFFFF);
                itemLayouts[i].setBackgroundResource(DrawableResources.shape_rect_corners_6_f14d61);
            } else if (i > signedCfg.getMy_signed()) {
                itemDays[i].setTextColor(Color.parseColor("#333333"));
                itemGoldNums[i].setTextColor(Color.parseColor("#999999"));
                itemLayouts[i].setBackgroundResource(DrawableResources.shape_rect_corners_6_f5f5f5);
            } else if (i < signedCfg.getMy_signed()) {
                // This replaces the reward icon that the switch above set, so this step has to run
                // after the switch.
                itemIcons[i].setImageResource(DrawableResources.choice_yes);
                itemDays[i].setTextColor(Color.parseColor("#333333"));
                itemGoldNums[i].setTextColor(Color.parseColor("#999999"));
                itemLayouts[i].setBackgroundResource(DrawableResources.shape_rect_corners_6_99333333);
            }
        }
    }

    /**
     * A null config is stored but draws nothing. Otherwise the day text and slots are rebuilt on
     * every call.
     */
    public void setSignedCfg(GetSignedCfgResponse.GetSignedCfg signedCfg) {
        this.signedCfg = signedCfg;
        if (dayText != null && signedCfg != null) {
            // For example, a count of 3 gives "你已累计签到3天".
            dayText.setText("你已累计签到" + String.valueOf(signedCfg.getMy_signed()) + "天");
            bindRewards(signedCfg.getCfg());
        }
    }

    public void setOnSignInListener(OnSignInListener onSignInListener) {
        listener = onSignInListener;
    }

    /**
     * Null until setOnSignInListener is called. onClick checks it before use.
     */
    private OnSignInListener listener;

    /**
     * The listener runs before the dismiss, and the dialog closes even when no listener is set.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == ViewIds.dialog_signin_btn) {
            if (listener != null) {
                listener.onSignIn();
            }
            dismiss();
        }
    }

    public interface OnSignInListener {
        void onSignIn();
    }

}
