// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
package com.lin.cardlib.touch;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** Draws a card while it is dragged and resets it afterwards. */
public interface ItemTouchUIUtil {
    void onDraw(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

    void onDrawOver(Canvas c, RecyclerView recyclerView, View view, float dX, float dY,
            int actionState, boolean isCurrentlyActive);

    void clearView(View view);

    void onSelected(View view);
}
