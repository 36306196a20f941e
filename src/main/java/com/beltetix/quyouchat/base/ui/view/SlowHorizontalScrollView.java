/*
 * A HorizontalScrollView that halves fling velocity, steps its own Scroller in computeScroll
 * before the base class's, and keeps the horizontal scroll position across layout passes.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.Scroller;

public class SlowHorizontalScrollView extends HorizontalScrollView {

    private Scroller scroller;

    public SlowHorizontalScrollView(Context context) {
        super(context);
        scroller = new Scroller(context);
    }

    public SlowHorizontalScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        scroller = new Scroller(context);
    }

    public SlowHorizontalScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        scroller = new Scroller(context);
    }

    @Override
    public void computeScroll() {

        // While the private Scroller has an animation running, each frame jumps to its current
        // position and asks for another frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }

        super.computeScroll();
    }

    /**
     * 重写fling方法，将速度velocityX比例缩小
     */
    @Override
    public void fling(int velocityX) {
        // Halving the velocity shortens each fling; e.g. 3000 becomes 1500.
        super.fling(velocityX / 2);
    }


    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Layout can move scrollX, for example after the content changes size; restoring the old
        // value keeps the visible position, and Y stays 0 because only horizontal scrolling
        // applies.
        int oldX = getScrollX();
        super.onLayout(changed, l, t, r, b);
        int newX = getScrollX();
        if (oldX != newX) {
            scrollTo(oldX, 0);
        }
    }
}
