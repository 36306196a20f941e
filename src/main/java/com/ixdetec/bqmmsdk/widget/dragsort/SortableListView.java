/*
 * A ListView that, while drag is enabled, notes the row under each touch's down and up and reports
 * a move to the DropListener. No row is drawn moving, and every event still goes to ListView, so
 * scrolling and clicks work as usual.
 */
package com.ixdetec.bqmmsdk.widget.dragsort;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/**
 * List whose rows can be dragged to a new place (when drag is enabled): a row pressed and moved
 * is dropped where the finger is lifted, and the drop listener gets the old and new position.
 */
public class SortableListView extends ListView {

    public interface DropListener {
        void drop(int from, int to);
    }

    private DropListener dropListener;
    private boolean dragEnabled;
    /**
     * Row under the last down, or INVALID_POSITION when no gesture is being tracked.
     */
    private int dragFrom = INVALID_POSITION;

    public SortableListView(Context context) {
        super(context);
    }

    public SortableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDropListener(DropListener listener) {
        this.dropListener = listener;
    }

    public void setDragEnabled(boolean enabled) {
        this.dragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return dragEnabled;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (dragEnabled) {
            // Row under the finger, or INVALID_POSITION when it is outside every row.
            int position = pointToPosition((int) ev.getX(), (int) ev.getY());
            switch (ev.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    dragFrom = position;
                    break;
                case MotionEvent.ACTION_UP:
                    // Down on row 2 and up on row 5 calls drop(2, 5); lifting on the same row or
                    // outside the rows reports nothing.
                    if (dragFrom != INVALID_POSITION && position != INVALID_POSITION && position != dragFrom
                            && dropListener != null) {
                        dropListener.drop(dragFrom, position);
                    }
                    dragFrom = INVALID_POSITION;
                    break;
                case MotionEvent.ACTION_CANCEL:
                    // A cancelled gesture forgets its start, so no drop is reported.
                    dragFrom = INVALID_POSITION;
                    break;
                default:
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }
}
