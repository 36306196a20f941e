// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
package com.lin.cardlib;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Stacks the first cards of the adapter: item 0 on top, each card below it smaller by the scale
 * step and lower by the gap. Attaches the touch helper to its RecyclerView.
 */
public class CardLayoutManager extends RecyclerView.LayoutManager {
    private final com.lin.cardlib.utils.ReItemTouchHelper touchHelper;
    private final CardSetting settings;

    public CardLayoutManager(com.lin.cardlib.utils.ReItemTouchHelper touchHelper, CardSetting settings) {
        this.touchHelper = touchHelper;
        this.settings = settings;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        touchHelper.attachToRecyclerView(view);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = Math.min(getItemCount(), Math.max(1, settings.b()));
        float density = android.content.res.Resources.getSystem().getDisplayMetrics().density;
        for (int position = count - 1; position >= 0; position--) {
            View view = recycler.getViewForPosition(position);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int width = getDecoratedMeasuredWidth(view);
            int height = getDecoratedMeasuredHeight(view);
            int left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2;
            int top = getPaddingTop();
            layoutDecoratedWithMargins(view, left, top, left + width, top + height);
            float scale = 1f - position * settings.k();
            view.setScaleX(scale);
            view.setScaleY(scale);
            view.setTranslationX(0f);
            view.setRotation(0f);
            view.setTranslationY(position * settings.e() * density);
        }
    }
}
