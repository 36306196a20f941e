/*
 * Shows a title and a check icon in one row, with both views created in code rather than inflated.
 * The three-argument constructor reads the title and the initial state from XML attributes.
 * setSwitch changes the state later on. Each write to checked is followed by choosing the yes or
 * no icon, so the field and the image stay in step.
 */
package com.mt.sdk.res.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.widget.res.IconRes;
import app.widget.res.StyleableRes;

public class ChoiceView extends RelativeLayout {

    private boolean checked;
    private ImageView iconView;

    public ChoiceView(Context context) {
        this(context, null);
    }

    /**
     * Rounds dp to the nearest pixel using the system density; for example, 18 dp at density 3.0
     * gives 54.5, which is truncated to 54.
     */
    public static int dpToPx(float value) {

        return (int) (value * Resources.getSystem().getDisplayMetrics().density + .5f);
    }

    /**
     * Stores the state and swaps the icon at once; passing the current state simply sets the same
     * image again.
     */
    public void setSwitch(boolean check) {
        this.checked = check;
        iconView.setImageResource(checked ? IconRes.icon_choice_yes : IconRes.icon_choice_no);
    }

    public ChoiceView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoiceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableRes.ChoiceView);
        String defaultTitle = typedArray.getString(StyleableRes.ChoiceView_choice_default_title);
        // Without this attribute, the choice starts checked.
        boolean defaultChoice = typedArray.getBoolean(StyleableRes.ChoiceView_choice_default_choice, true);
        typedArray.recycle();
        this.checked = defaultChoice;
        // 标题文字
        TextView textView = new TextView(context);
        LayoutParams textLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        textLayoutParams.leftMargin = dpToPx(20);
        textLayoutParams.addRule(CENTER_VERTICAL);
        textView.setTextSize(16);
        textView.setText(defaultTitle);
        textView.setTextColor(Color.parseColor("#333333"));
        addView(textView, textLayoutParams);
        // 选择状态图标
        LayoutParams iconLayoutParams = new LayoutParams(dpToPx(18), dpToPx(18));
        iconLayoutParams.rightMargin = dpToPx(20);
        iconLayoutParams.addRule(CENTER_VERTICAL);
        // ALIGN_PARENT_END and the 20 dp right margin place the 18 dp icon at the trailing edge,
        // vertically centred opposite the title.
        iconLayoutParams.addRule(ALIGN_PARENT_END);
        iconView = new ImageView(context);
        iconView.setImageResource(checked ? IconRes.icon_choice_yes : IconRes.icon_choice_no);
        addView(iconView, iconLayoutParams);
    }
}
