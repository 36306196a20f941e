// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
// c is the obfuscated name of the swipe listener: b(holder, dxRatio, dyRatio, direction) while a
// card is dragged, c(holder, item, direction) when it was swiped away, a() when none is left.
package com.lin.cardlib;

import androidx.recyclerview.widget.RecyclerView;

public interface c<T> {
    default void b(RecyclerView.ViewHolder viewHolder, float dxRatio, float dyRatio, int direction) {
    }

    default void c(RecyclerView.ViewHolder viewHolder, T item, int direction) {
    }

    default void a() {
    }
}
