// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
// OnSwipeCardListener: onSwiping(holder, dxRatio, dyRatio, direction) while a card is dragged,
// onSwipedOut(holder, item, direction) when it was swiped away, onSwipedClear() when none is left.
package com.lin.cardlib;

import androidx.recyclerview.widget.RecyclerView;

public interface OnSwipeCardListener<T> {
    default void onSwiping(RecyclerView.ViewHolder viewHolder, float dxRatio, float dyRatio, int direction) {
    }

    default void onSwipedOut(RecyclerView.ViewHolder viewHolder, T item, int direction) {
    }

    default void onSwipedClear() {
    }
}
