/*
 * A dot indicator built on PagePointNew that sets white oval dots as the style drawable in its
 * constructor. setPointCount and setPointSelected forward to the parent's page count and
 * selection.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

/**
 * The photo pager's dot indicator: PagePointNew under the names of the profile page.
 */
public class PagePoint extends PagePointNew {

    public PagePoint(Context context) {
        this(context, null);
    }

    public PagePoint(Context context, AttributeSet attrs) {
        super(context, attrs);
        setStyleDrawable(defaultDots());
    }

    /** White dots, the selected one opaque, the others half transparent. */
    private StateListDrawable defaultDots() {
        // The dot diameter is 6 dp, e.g. 12 px at density 2, used for both states.
        int size = (int) (6 * getResources().getDisplayMetrics().density);
        StateListDrawable dots = new StateListDrawable();
        dots.addState(new int[]{android.R.attr.state_selected}, dot(0xFFFFFFFF, size));
        // The empty state set matches every state, and StateListDrawable takes the first entry
        // that matches, so this entry must follow the selected one.
        dots.addState(new int[]{}, dot(0x80FFFFFF, size));
        return dots;
    }

    private static GradientDrawable dot(int color, int size) {
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(color);
        d.setSize(size, size);
        return d;
    }

    public void setPointCount(int count) {
        setPageCount(count);
    }

    public void setPointSelected(int position) {
        // This calls PagePointNew's setSelected(int), which takes a page index, not
        // View.setSelected(boolean).
        setSelected(position);
    }
}
