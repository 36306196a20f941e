package com.beltetix.quyouchat.base.ui.view.viewpager;

import android.content.Context;
import android.util.AttributeSet;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager that jumps without the page-turn animation when the target page is not next to the
 * current one.
 */
public class SmoothViewPager extends ViewPager {

    public SmoothViewPager(Context context) {
        super(context);
    }

    public SmoothViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, Math.abs(item - getCurrentItem()) <= 1);
    }
}
