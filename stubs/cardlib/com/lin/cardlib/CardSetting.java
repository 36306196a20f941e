// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
// CardSetting, the card settings, keeps obfuscated names for its values: a() = swipe directions,
// b() = cards shown, c() = rotation in degrees at a full swipe, d() = swipe threshold (fraction of
// the width), e() = gap between stacked cards in dp, j() = swipe-out duration in ms, k() = scale
// step between stacked cards, l() = put swiped cards back at the end (loop);
// setSwipeListener(listener) sets the swipe listener the touch callback reports to.
package com.lin.cardlib;

import androidx.recyclerview.widget.ItemTouchHelper;

public class CardSetting {
    private OnSwipeCardListener<?> listener;

    public void setSwipeListener(OnSwipeCardListener<?> listener) {
        this.listener = listener;
    }

    public OnSwipeCardListener<?> getListener() {
        return listener;
    }

    public int a() {
        return ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT | ItemTouchHelper.UP | ItemTouchHelper.DOWN;
    }

    public int b() {
        return 3;
    }

    public float c() {
        return 15f;
    }

    public float d() {
        return 0.3f;
    }

    public int e() {
        return 15;
    }

    public int j() {
        return 400;
    }

    public float k() {
        return 0.1f;
    }

    public boolean l() {
        return false;
    }
}
