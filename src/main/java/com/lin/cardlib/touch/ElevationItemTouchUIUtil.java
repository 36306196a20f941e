/*
 * Raises an actively touched item above its siblings while keeping the default translation: the
 * first active frame saves the view's elevation in a tag and sets it to one more than the highest
 * sibling, and clearView restores the saved value, clears the tag and resets translation.
 */
package com.lin.cardlib.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.ItemTouchHelperIds;

/**
 * 使用 elevation 的 helper 处理的 UI 的工具
 *
 */
class ElevationItemTouchUIUtil extends DefaultItemTouchUIUtil {

    /**
     * Returns the largest elevation among all children except itemView. It starts at 0, so it
     * returns 0 when there is no other child or none is above 0. For example, with siblings at 2
     * and 4 it returns 4.
     */
    private float findMaxElevation(RecyclerView recyclerView, View itemView) {
        final int childCount = recyclerView.getChildCount();
        float max = 0;
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child == itemView) {
                continue;
            }
            final float elevation = ViewCompat.getElevation(
                    child);
            if (elevation > max) {
                max = elevation;
            }
        }
        return max;
    }

    @Override
    public void clearView(View view) {
        final int tag =
                ItemTouchHelperIds.item_touch_helper_previous_elevation;
        final Object elevation = view.getTag(tag);
        // Restores only a Float, the type onDraw stores by autoboxing, then always clears the tag
        // so the next drag saves a fresh value.
        if (elevation != null && elevation instanceof Float) {
            ViewCompat.setElevation(view, (Float) elevation);
        }
        view.setTag(tag, null);
        super.clearView(view);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        if (isCurrentlyActive) {
            final int tag =
                    ItemTouchHelperIds.item_touch_helper_previous_elevation;
            Object originalElevation = view.getTag(tag);
            // The tag doubles as a flag: only the first active frame raises the view, so later
            // frames do not stack. With siblings at 2 and 4 the view goes to 5.
            if (originalElevation == null) {
                originalElevation = ViewCompat.getElevation(view);
                final float newElevation = 1f + findMaxElevation(recyclerView, view);
                ViewCompat.setElevation(view, newElevation);
                view.setTag(tag, originalElevation);
            }
        }
        // Translation runs on every frame, active or not.
        super.onDraw(c, recyclerView, view, dX, dY, actionState, isCurrentlyActive);
    }

}
