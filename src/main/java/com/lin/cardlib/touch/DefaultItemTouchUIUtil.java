/*
 * Moves a touched item by setting its translation to the drag offsets on each onDraw and sets both
 * back to 0 in clearView; the selection and draw-over hooks do nothing here.
 */
package com.lin.cardlib.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 默认 helper 处理的 UI 的工具
 *
 */
class DefaultItemTouchUIUtil implements ItemTouchUIUtil {

    @Override
    public void clearView(View view) {
        // Both axes are reset, so the view returns to its laid-out position.
        ViewCompat.setTranslationX(view, 0f);
        ViewCompat.setTranslationY(view, 0f);
    }

    @Override
    public void onSelected(View view) {

    }

    @Override
    public void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {
        ViewCompat.setTranslationX(view, dX);
        ViewCompat.setTranslationY(view, dY);
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
            int actionState, boolean isCurrentlyActive) {

    }
}
