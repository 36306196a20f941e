package com.valnezo.store.emoji.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Drags and flings of the keyboard pager: a drag moves the pages with the finger (not past a side
 * with no page), a fling records how far it would carry (half a second at its speed) in
 * dragOffset, which the pager reads on ACTION_UP to decide whether to turn the page.
 */
class PagerGestureListener extends GestureDetector.SimpleOnGestureListener {
    private final KeyboardPagerView pager;

    PagerGestureListener(KeyboardPagerView pager) {
        this.pager = pager;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        pager.dragOffset = 0;
        return true;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        float x = pager.scrollX - distanceX;
        if (x > 0 && pager.leftEdge) {
            x = 0;
        } else if (x < 0 && pager.rightEdge) {
            x = 0;
        }
        pager.scrollX = x;
        pager.layoutPages();
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if (Math.abs(velocityX) > Math.abs(velocityY)) {
            pager.dragOffset = velocityX / 2f;
        }
        return true;
    }
}
