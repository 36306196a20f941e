// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
package com.lin.cardlib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/** The root of a card's layout; touches on it reach the RecyclerView's touch helper. */
public class SwipeTouchLayout extends FrameLayout {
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
