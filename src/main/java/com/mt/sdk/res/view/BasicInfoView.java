/*
 * Builds a one-row info item from an inflated layout holding a front label, a rear value, an arrow
 * icon and a divider. The three-argument constructor, which the other constructors delegate to,
 * configures all of these once from XML attributes. The getters hand out the inner views so
 * callers can change their text or listeners later. setArrowGone can also hide the arrow after
 * construction.
 */
package com.mt.sdk.res.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.res.BasicInfoRes;
import app.widget.res.LayoutRes;
import app.widget.res.StyleableRes;

public class BasicInfoView extends RelativeLayout {

    private TextView frontView, rearView;
    private ImageView arrowView;

    public BasicInfoView(Context context) {
        this(context, null);
    }

    /**
     * Converts dp to whole pixels using the system display density, rounding to the nearest pixel
     * by adding 0.5 before truncating; at density 2.0, 20 dp gives 40.5, which becomes 40.
     */
    public static int dpToPx(float value) {

        return (int) (value * Resources.getSystem().getDisplayMetrics().density + .5f);
    }

    public ImageView getArrowView() {
        return arrowView;
    }

    public TextView getFrontView() {

        return frontView;
    }

    public TextView getRearView() {

        return rearView;
    }

    /**
     * Hides the arrow with GONE so it takes no space, and sets the rear text's right margin to 20
     * dp by editing its existing layout params in place.
     */
    public void setArrowGone() {
        arrowView.setVisibility(View.GONE);
        LayoutParams layoutParams = ((LayoutParams) rearView.getLayoutParams());
        layoutParams.rightMargin = dpToPx(20);
    }

    public BasicInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BasicInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout must be inflated into this view before the findViewById lookups below, which
        // search its children.
        LayoutInflater.from(context).inflate(LayoutRes.res_view_basic_info_layout, this, true);
        frontView = findViewById(BasicInfoRes.view_basic_info_key);
        rearView = findViewById(BasicInfoRes.view_basic_info_value);
        arrowView = findViewById(BasicInfoRes.view_basic_info_arrow);
        View divider = findViewById(BasicInfoRes.view_basic_info_divider);
        // TypedArray
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.BasicInfoView);
        String frontValue = typedArray.getString(StyleableRes.BasicInfoView_front_value);
        String rearValue = typedArray.getString(StyleableRes.BasicInfoView_rear_value);
        // Sizes are read as plain integers and passed to setTextSize, which treats them as sp; the
        // defaults are 16 and 14.
        int frontSize = typedArray.getInt(StyleableRes.BasicInfoView_front_size, 16);
        int rearSize = typedArray.getInt(StyleableRes.BasicInfoView_rear_size, 14);
        boolean showArrow = typedArray.getBoolean(StyleableRes.BasicInfoView_arrow_show, true);
        int frontColor = typedArray.getColor(StyleableRes.BasicInfoView_front_color, Color.parseColor("#333333"));
        int rearColor = typedArray.getColor(StyleableRes.BasicInfoView_rear_color, Color.parseColor("#A4A4A4"));
        boolean showDivider = typedArray.getBoolean(StyleableRes.BasicInfoView_divider_show, true);
        // Recycle only after every attribute has been read, since the array must not be used
        // afterwards.
        typedArray.recycle();
        // attribute
        frontView.setText(frontValue);
        frontView.setTextColor(frontColor);
        frontView.setTextSize(frontSize);
        rearView.setText(rearValue);
        rearView.setTextColor(rearColor);
        rearView.setTextSize(rearSize);
        // show?
        if (showDivider) {
            divider.setVisibility(VISIBLE);
        } else {
            divider.setVisibility(GONE);
        }
        if (showArrow) {
            arrowView.setVisibility(VISIBLE);
        } else {
            // Calling setArrowGone rather than only changing visibility also gives the rear text
            // its 20 dp right margin.
            setArrowGone();
        }
    }
}
