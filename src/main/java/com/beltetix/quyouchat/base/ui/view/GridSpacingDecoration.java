/*
 * Sets RecyclerView item offsets for a grid, with fixed top and bottom space on every item and
 * horizontal space shared out by column so that outer edges get none. Adjacent columns end up
 * exactly the given total apart.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.netease.nim.uikit.common.util.sys.ScreenUtil;

/**
 * Grid布局时的间距Decoration，纵向间距由上下参数控制，横向间距按列均分
 */
public class GridSpacingDecoration extends RecyclerView.ItemDecoration {
    private int spanCount;
    private Paint debugPaint;
    private int topSpacing;
    private int bottomSpacing;
    private int totalSpacing;

    /**
     * The dp values are converted to pixels once, here, so later density changes are not picked
     * up.
     */
    public GridSpacingDecoration(int spanCount, int topDp, int bottomDp, int totalSpacingDp) {
        this.spanCount = spanCount;

        debugPaint = new Paint();
        debugPaint.setColor(Color.BLUE);

        this.topSpacing = ScreenUtil.dip2px(topDp);
        this.bottomSpacing = ScreenUtil.dip2px(bottomDp);
        this.totalSpacing = ScreenUtil.dip2px(totalSpacingDp);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        // The column comes from the adapter position alone, which assumes each item spans one
        // column.
        int column = position % spanCount;

        outRect.top = topSpacing;
        outRect.bottom = bottomSpacing;

        // With spanCount 3 and 30px total: column 0 gets 0/20, column 1 gets 10/10 and column 2
        // gets 20/0, so each inner gap is 30px and every item loses 20px of width.
        outRect.left = column * totalSpacing / spanCount;
        outRect.right = totalSpacing - (column + 1) * totalSpacing / spanCount;
    }


}
