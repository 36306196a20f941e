/*
 * Keeps a horizontal row of ImageView dots, one per page, and rebuilds the whole row whenever the
 * style drawable or the page count changes. setSelected only flips the selected state of the dots
 * already there. The selected index is kept across rebuilds, so a new row starts with the right
 * dot marked. The style drawable serves as a template, and each dot gets its own copy where the
 * drawable allows it.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;

/**
 * Page indicator: one dot per page, the current page's dot in the selected state. The dots draw
 * the style drawable (a selector on state_selected).
 */
public class PagePointNew extends LinearLayout {

    private Drawable styleDrawable;
    private int pageCount;
    /**
     * The index is stored as given, unchecked; setPageCount resets it to 0 only when it is not
     * below the new count.
     */
    private int selected;
    private final int dotMargin;

    public PagePointNew(Context context) {
        this(context, null);
    }

    public PagePointNew(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // There is a 3 dp margin on each side of a dot, so neighbouring dots sit 6 dp apart.
        dotMargin = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setStyleDrawable(Drawable drawable) {
        styleDrawable = drawable;
        rebuild();
    }

    /** Dots drawing selected for the current page and normal for the others. */
    public void setStyleDrawable(Drawable selected, Drawable normal) {
        StateListDrawable dots = new StateListDrawable();
        dots.addState(new int[]{android.R.attr.state_selected}, selected);
        dots.addState(new int[]{}, normal);
        setStyleDrawable(dots);
    }

    public Drawable getStyleDrawable() {
        return styleDrawable;
    }

    /** Shows count dots (none for 0 or 1 page) and keeps the selection within them. */
    public void setPageCount(int count) {
        // A negative count is treated as 0.
        pageCount = Math.max(0, count);
        // An index that no longer fits falls back to the first page, e.g. selected 4 with a new
        // count of 3 becomes 0.
        if (selected >= pageCount) {
            selected = 0;
        }
        rebuild();
    }

    public int getPageCount() {
        return pageCount;
    }

    public void setSelected(int position) {
        // An out-of-range position is stored anyway and leaves every dot unselected.
        selected = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == position);
        }
    }

    public int getSelectedPosition() {
        return selected;
    }

    private void rebuild() {
        removeAllViews();
        // With zero or one page the row stays empty, so a single photo shows no dot.
        if (pageCount <= 1) {
            return;
        }
        for (int i = 0; i < pageCount; i++) {
            ImageView dot = new ImageView(getContext());
            if (styleDrawable != null) {
                // A new drawable from the constant state, made mutable, gives each dot its own
                // state; a drawable without a constant state is shared by every dot as the same
                // instance.
                Drawable.ConstantState state = styleDrawable.getConstantState();
                dot.setImageDrawable(state != null ? state.newDrawable(getResources()).mutate() : styleDrawable);
            }
            LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.leftMargin = dotMargin;
            lp.rightMargin = dotMargin;
            dot.setSelected(i == selected);
            addView(dot, lp);
        }
    }
}
