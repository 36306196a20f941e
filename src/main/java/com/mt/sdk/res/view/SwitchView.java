/*
 * Builds a fixed-layout row with a title on the left and a switch image on the right, both
 * vertically centered with 20dp side margins. The constructor reads the title and starting state
 * from XML attributes, and setSwitch later swaps the image between the on and off icons.
 */
package com.mt.sdk.res.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.res.IconRes;
import app.widget.res.StyleableRes;

public class SwitchView extends RelativeLayout {

    private boolean switchOn;
    private ImageView switchIcon;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwitchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray array = context.obtainStyledAttributes(
                attrs, StyleableRes.SwitchView);
        String title = array.getString(StyleableRes.SwitchView_default_title);
        // The switch starts on when the attribute is absent, because true is the default passed
        // here.
        boolean switchOn = array.getBoolean(StyleableRes.SwitchView_default_switch, true);
        // The styled attributes are read and released before any child view is built, so all later
        // code uses the local copies.
        array.recycle();
        this.switchOn = switchOn;

        final TextView titleView = new TextView(context);
        LayoutParams titleParams = new LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.leftMargin = dpToPx(20);
        titleParams.addRule(CENTER_VERTICAL);

        titleView.setTextSize(16);
        titleView.setText(title);
        titleView.setTextColor(Color.parseColor("#333333"));
        addView(titleView, titleParams);

        // The switch image gets a fixed 42x24dp box. ALIGN_PARENT_END puts it on the right in
        // left-to-right layouts and on the left in right-to-left ones.
        LayoutParams switchParams = new LayoutParams(dpToPx(42), dpToPx(24));
        switchParams.rightMargin = dpToPx(20);
        switchParams.addRule(CENTER_VERTICAL);
        switchParams.addRule(ALIGN_PARENT_END);

        switchIcon = new ImageView(context);
        switchIcon.setImageResource(switchOn ? IconRes.icon_switch_on : IconRes.icon_switch_off);
        addView(switchIcon, switchParams);
    }

    /**
     * Only the stored flag and the icon change here. No listener is notified, so callers handle
     * any follow-up themselves.
     */
    public void setSwitch(boolean switchOn) {
        this.switchOn = switchOn;
        switchIcon.setImageResource(switchOn ? IconRes.icon_switch_on : IconRes.icon_switch_off);
    }

    /**
     * Uses the system display density rather than the view's context. Adding 0.5 before truncating
     * rounds to the nearest pixel: 20dp at density 2.625 is 52.5 + 0.5 = 53px.
     */
    public static int dpToPx(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
