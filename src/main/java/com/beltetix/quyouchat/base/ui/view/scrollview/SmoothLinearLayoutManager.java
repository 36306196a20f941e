/*
 * A LinearLayoutManager whose smoothScrollToPosition builds a new LinearSmoothScroller for each
 * call. That scroller aligns the target item with the start edge in either orientation and moves
 * at a fixed, slower speed. All other scrolling behaves as in the base class.
 */
package com.beltetix.quyouchat.base.ui.view.scrollview;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Linear layout manager whose smoothScrollToPosition glides slowly and puts the item at the top
 * (or start) of the list.
 */
public class SmoothLinearLayoutManager extends LinearLayoutManager {

    public SmoothLinearLayoutManager(Context context) {
        super(context);
    }

    public SmoothLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // SNAP_TO_START lines the item's top (or leading edge) up with the list's, instead
                // of stopping as soon as the item is visible.
                return SNAP_TO_START;
            }

            @Override
            protected int getHorizontalSnapPreference() {
                return SNAP_TO_START;
            }

            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The speed is in milliseconds per pixel: 100 / densityDpi, e.g. about 0.227 ms/px
                // at 440 dpi, so 1000 px take about 227 ms. That is four times slower than
                // LinearSmoothScroller's default of 25 / densityDpi.
                return 100f / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
