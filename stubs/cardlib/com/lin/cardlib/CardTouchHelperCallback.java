// Stand-in for the card-swipe library com.lin.cardlib (CardLayoutManager, ReItemTouchHelper), with the
// obfuscated names the app calls; built on androidx ItemTouchHelper.
// CardTouchHelperCallback: ctor(recyclerView, items, settings); m(listener) sets a swipe listener
// in place of the settings' one. A swiped card leaves the list (or goes to its end when the
// settings loop).
package com.lin.cardlib;

import android.graphics.Canvas;
import android.view.View;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public class CardTouchHelperCallback<T> extends ItemTouchHelper.Callback {
    private final RecyclerView recyclerView;
    private final List<T> items;
    private final CardSetting settings;
    private OnSwipeCardListener<T> listener;

    public CardTouchHelperCallback(RecyclerView recyclerView, List<T> items, CardSetting settings) {
        this.recyclerView = recyclerView;
        this.items = items;
        this.settings = settings;
    }

    public void m(OnSwipeCardListener<T> listener) {
        this.listener = listener;
    }

    /** The listener set here, else the one set on the settings. */
    @SuppressWarnings("unchecked")
    private OnSwipeCardListener<T> listener() {
        return listener != null ? listener : (OnSwipeCardListener<T>) settings.getListener();
    }

    public CardSetting getSettings() {
        return settings;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    @Override
    public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        // Only the top card (adapter position 0) moves.
        int swipe = viewHolder.getAdapterPosition() == 0 ? settings.a() : 0;
        return makeMovementFlags(0, swipe);
    }

    @Override
    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            RecyclerView.ViewHolder target) {
        return false;
    }

    @Override
    public float getSwipeThreshold(RecyclerView.ViewHolder viewHolder) {
        return settings.d();
    }

    @Override
    public long getAnimationDuration(RecyclerView recyclerView, int animationType, float animateDx,
            float animateDy) {
        return settings.j();
    }

    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
        int position = viewHolder.getAdapterPosition();
        if (position < 0 || position >= items.size()) {
            position = 0;
        }
        T item = items.isEmpty() ? null : items.remove(position);
        resetView(viewHolder.itemView);
        RecyclerView.Adapter<?> adapter = recyclerView.getAdapter();
        if (settings.l() && item != null) {
            items.add(item);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        OnSwipeCardListener<T> listener = listener();
        if (listener != null) {
            listener.onSwipedOut(viewHolder, item, direction);
            if (items.isEmpty()) {
                listener.onSwipedClear();
            }
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
            float dX, float dY, int actionState, boolean isCurrentlyActive) {
        View view = viewHolder.itemView;
        view.setTranslationX(dX);
        view.setTranslationY(dY);
        float width = Math.max(1, recyclerView.getWidth());
        float height = Math.max(1, recyclerView.getHeight());
        float ratioX = dX / (width * settings.d());
        float ratioY = dY / (height * settings.d());
        view.setRotation(Math.max(-1f, Math.min(1f, ratioX)) * settings.c());
        int direction = Math.abs(dX) >= Math.abs(dY)
                ? (dX < 0 ? ItemTouchHelper.LEFT : dX > 0 ? ItemTouchHelper.RIGHT : 0)
                : (dY < 0 ? ItemTouchHelper.UP : ItemTouchHelper.DOWN);
        OnSwipeCardListener<T> listener = listener();
        if (listener != null && actionState == ItemTouchHelper.ACTION_STATE_SWIPE) {
            listener.onSwiping(viewHolder, ratioX, ratioY, direction);
        }
    }

    @Override
    public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
        resetView(viewHolder.itemView);
    }

    private static void resetView(View view) {
        view.setTranslationX(0f);
        view.setTranslationY(0f);
        view.setRotation(0f);
    }
}
