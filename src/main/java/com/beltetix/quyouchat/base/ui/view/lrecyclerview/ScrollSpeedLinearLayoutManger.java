/*
 * A LinearLayoutManager whose smooth scrolls use a tunable time per pixel. Both scroll methods
 * build a LinearSmoothScroller whose speed callback reads scrollSpeed, so a useFastScroll call
 * affects scrolls started after it.
 */
package com.beltetix.quyouchat.base.ui.view.lrecyclerview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Desc:优化了速度的LinearLayoutManger
 */
public class ScrollSpeedLinearLayoutManger extends LinearLayoutManager {

    /**
     * Milliseconds per inch of travel; dividing by densityDpi turns it into milliseconds per
     * pixel, for example 60/480 = 0.125 ms per pixel.
     */
    private float scrollSpeed = 60f;

    public ScrollSpeedLinearLayoutManger(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 不想突然下滑，把这个速度变慢
     */
    public void useFastScroll(){
        // A larger value means more time per pixel: at 480 dpi, 100/480 ≈ 0.21 ms per pixel.
        scrollSpeed = 100f;
    }

    public void smoothScrollToPositionScaled(RecyclerView recyclerView, int position, final int scale) {
        RecyclerView.SmoothScroller linearSmoothScroller;
        linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // scale divides the time per pixel, so 2 halves it. The division is in float, so a
                // scale of 0 gives infinity rather than an exception.
                return ScrollSpeedLinearLayoutManger.this.scrollSpeed / displayMetrics.densityDpi / scale;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        RecyclerView.SmoothScroller linearSmoothScroller;
        linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                return ScrollSpeedLinearLayoutManger.this.scrollSpeed / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }

}
