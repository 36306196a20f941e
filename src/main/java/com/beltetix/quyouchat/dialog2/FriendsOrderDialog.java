/*
 * Bottom sheet with two buttons for choosing the order of a friends list. The constructor only
 * lays out the window and finds the buttons, so clicks do nothing until setOrderListener is
 * called. After that, a tap highlights the chosen button, greys the other and reports the choice.
 * The dialog does not close itself on a choice.
 */
package com.beltetix.quyouchat.dialog2;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import com.beltetix.quyouchat.ColorRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.ViewIds;
import com.tendcloud.dot.DotOnclickListener;

public class FriendsOrderDialog extends Dialog {

    private Button firstButton;

    private Button secondButton;

    /**
     * Kept from initView for looking up the highlight colours inside the click handlers.
     */
    private Context context;

    public FriendsOrderDialog(Context context) {
        super(context, StyleRes.DialogStyleBottom);
        initView(context);
    }

    private void initView(Context context) {
        Window window = getWindow();
        this.context = context;
        if (window != null) {
            window.setContentView(LayoutRes.dialog_friends_order_layout);
            WindowManager.LayoutParams wl = window.getAttributes();
            wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
            wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // Gravity BOTTOM with full width and wrapped height docks the sheet along the bottom
            // edge.
            window.setGravity(Gravity.BOTTOM);
            window.setAttributes(wl);
            firstButton = findViewById(ViewIds.dialog_friends_order_btn1);
            secondButton = findViewById(ViewIds.dialog_friends_order_btn2);
        }
    }

    /**
     * Call after construction; a later call replaces both listeners. The first button reports
     * onSelect(false) and the second onSelect(true). Only taps recolour the buttons, so nothing is
     * highlighted before the first choice.
     */
    public void setOrderListener(final OrderSelectListener listener) {
        firstButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstButton.setTextColor(context.getResources().getColor(ColorRes.color_ff156a));
                secondButton.setTextColor(context.getResources().getColor(ColorRes.black_light_333333));
                listener.onSelect(false);
            }
        }));
        secondButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                firstButton.setTextColor(context.getResources().getColor(ColorRes.black_light_333333));
                secondButton.setTextColor(context.getResources().getColor(ColorRes.color_ff156a));
                listener.onSelect(true);
            }
        }));
    }

    /**
     * isByDesc is true for the second button and false for the first.
     */
    public interface OrderSelectListener {
        void onSelect(boolean isByDesc);
    }
}
