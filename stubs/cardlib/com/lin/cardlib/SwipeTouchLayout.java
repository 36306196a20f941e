// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
package com.lin.cardlib;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/** The root of a card's layout; touches on it reach the RecyclerView's touch helper. */
public class SwipeTouchLayout extends FrameLayout {
    /** While true the card takes every touch itself, so it can't be dragged. */
    private boolean intercept;

    public boolean getIntercept() {
        return intercept;
    }

    public void setIntercept(boolean intercept) {
        this.intercept = intercept;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return intercept || super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return intercept || super.onTouchEvent(event);
    }

    public SwipeTouchLayout(Context context) {
        super(context);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeTouchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
