/*
 * Adds horizontal gaps between items of a linear list: inner items get half the spacing on each
 * side, so neighbours end up one full spacing apart, while the outer edges of the first and last
 * items get leftEdge and rightEdge, both 0.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class LinearSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private int leftEdge = 0;
    private int rightEdge;

    public LinearSpacingDecoration(int spacing) {
        this.spacing = spacing;
        rightEdge = 0;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // The adapter must be set, because its item count decides which item is last.
        int itemCount = parent.getAdapter().getItemCount();
        // A lone item takes this branch, so it gets spacing/2 on the right even though it is also
        // last; odd spacing loses a pixel, e.g. 11 gives 5 + 5 = 10.
        if (position == 0) {
            outRect.left = leftEdge;
            outRect.right = spacing / 2;
        } else if (position == itemCount - 1) {
            outRect.left = spacing / 2;
            outRect.right = rightEdge;
        } else {
            outRect.left = spacing / 2;
            outRect.right = spacing / 2;
        }


    }
}
