package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.GridView;

/**
 * The emoji grid of the package detail page. After a long press (setLongPressedPosition) the
 * finger can slide over the grid: the host is told each newly touched cell, and -1 when the finger
 * is lifted.
 */
public class EmojiGridView extends GridView {

    public interface ItemLongPressListener {
        void onItemLongPress(int position);
    }

    private ItemLongPressListener host;
    private int longPressedPosition = -1;

    public EmojiGridView(Context context) {
        super(context);
    }

    public EmojiGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setHost(ItemLongPressListener host) {
        this.host = host;
    }

    public void setLongPressedPosition(int position) {
        this.longPressedPosition = position;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (longPressedPosition >= 0) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                int position = pointToPosition((int) ev.getX(), (int) ev.getY());
                if (position >= 0 && position != longPressedPosition) {
                    longPressedPosition = position;
                    if (host != null) host.onItemLongPress(position);
                }
                return true;
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                longPressedPosition = -1;
                if (host != null) host.onItemLongPress(-1);
                return true;
            }
        }
        return super.onTouchEvent(ev);
    }
}
