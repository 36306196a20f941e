/*
 * Moves itself by changing the left and top margins of its MarginLayoutParams as the finger moves,
 * clamped inside the parent. It takes over the gesture only after the finger moves past the touch
 * slop, so taps still reach the children. The state recorded at ACTION_DOWN (start point and start
 * margins) is what each move is measured against.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A box the user can drag about inside its parent (when interceptTouchEvent is on); a tap still
 * reaches its children. applyParams sets where it starts.
 */
public class MoveByTouchView extends FrameLayout {

    /** Whether a drag moves the view. */
    private boolean interceptTouchEvent = true;

    /**
     * The system's distance in pixels a finger must move before the gesture counts as a drag.
     */
    private final int touchSlop;
    private float downRawX;
    private float downRawY;
    private int startLeft;
    private int startTop;
    private boolean dragging;

    public MoveByTouchView(Context context) {
        this(context, null);
    }

    public MoveByTouchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public boolean getInterceptTouchEvent() {
        return interceptTouchEvent;
    }

    public void setInterceptTouchEvent(boolean intercept) {
        interceptTouchEvent = intercept;
    }

    /** Places the view at the margins of the params. */
    public void applyParams(ViewGroup.MarginLayoutParams params) {
        setLayoutParams(params);
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!interceptTouchEvent) {
            return false;
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-local coordinates.
                downRawX = ev.getRawX();
                downRawY = ev.getRawY();
                dragging = false;
                // With params of any other type the start margins keep their old values, and
                // onTouchEvent will not move the view.
                if (getLayoutParams() instanceof MarginLayoutParams) {
                    startLeft = ((MarginLayoutParams) getLayoutParams()).leftMargin;
                    startTop = ((MarginLayoutParams) getLayoutParams()).topMargin;
                }
                // Never intercepts on down, so children receive the start of each gesture.
                return false;
            case MotionEvent.ACTION_MOVE:
                // With an 8px slop, a 10px move starts intercepting; the child then gets
                // ACTION_CANCEL and later events come to onTouchEvent.
                dragging = Math.abs(ev.getRawX() - downRawX) > touchSlop || Math.abs(ev.getRawY() - downRawY) > touchSlop;
                return dragging;
            default:
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When dragging is off or the params have no margins, the view behaves as a plain
        // FrameLayout.
        if (!interceptTouchEvent || !(getLayoutParams() instanceof MarginLayoutParams)) {
            return super.onTouchEvent(ev);
        }
        MarginLayoutParams lp = (MarginLayoutParams) getLayoutParams();
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_MOVE:
                // Offsets are measured from the down point: start margin 20, down at raw x 100 and
                // now at 160 gives left 80.
                int left = startLeft + (int) (ev.getRawX() - downRawX);
                int top = startTop + (int) (ev.getRawY() - downRawY);
                if (getParent() instanceof ViewGroup) {
                    ViewGroup parent = (ViewGroup) getParent();
                    // Keeps the view inside the parent: in a 1080px parent a 200px view is limited
                    // to 0..880. A view wider than its parent is pinned to 0.
                    left = Math.max(0, Math.min(left, parent.getWidth() - getWidth()));
                    top = Math.max(0, Math.min(top, parent.getHeight() - getHeight()));
                }
                lp.leftMargin = left;
                lp.topMargin = top;
                // Setting the changed params again makes the parent lay the view out at its new
                // margins.
                setLayoutParams(lp);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                return true;
            default:
                // Every event is consumed, including a down that no child handled, so the rest of
                // the gesture keeps coming here.
                return true;
        }
    }
}
