// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
// ReItemTouchHelper: ctor(callback), swipeManually(direction) swipes the top card away by code.
package com.lin.cardlib.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.lin.cardlib.CardTouchHelperCallback;

public class ReItemTouchHelper extends ItemTouchHelper {
    private final CardTouchHelperCallback<?> callback;
    private RecyclerView recyclerView;
    private boolean swiping;

    public ReItemTouchHelper(CardTouchHelperCallback<?> callback) {
        super(callback);
        this.callback = callback;
    }

    @Override
    public void attachToRecyclerView(RecyclerView recyclerView) {
        if (this.recyclerView == recyclerView) {
            return;
        }
        this.recyclerView = recyclerView;
        super.attachToRecyclerView(recyclerView);
    }

    public void swipeManually(final int direction) {
        RecyclerView rv = recyclerView != null ? recyclerView : callback.getRecyclerView();
        if (rv == null || swiping) {
            return;
        }
        final RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(0);
        if (holder == null) {
            return;
        }
        View view = holder.itemView;
        float width = Math.max(rv.getWidth(), view.getWidth());
        float height = Math.max(rv.getHeight(), view.getHeight());
        float tx = direction == LEFT ? -width : direction == RIGHT ? width : 0;
        float ty = direction == UP ? -height : direction == DOWN ? height : 0;
        swiping = true;
        view.animate().translationX(tx).translationY(ty).setDuration(callback.getSettings().j())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        swiping = false;
                        callback.onSwiped(holder, direction);
                    }
                }).start();
    }
}
