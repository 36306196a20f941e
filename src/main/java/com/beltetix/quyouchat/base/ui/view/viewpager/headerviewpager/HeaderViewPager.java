/*
 * Touch handling lives in dispatchTouchEvent, which sees every event before the children. Once a
 * drag is judged vertical, it moves this layout's own scroll offset while the header can still
 * move and cancels the event for the page below. On release it flings the offset with a Scroller
 * that computeScroll drives. Every offset change goes through scrollTo, which clamps to 0..maxY,
 * stores currentY and tells the listener. onMeasure sets maxY to the header's height, and the
 * helper answers whether the current page's view is at its top.
 */
package com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;
import android.widget.Scroller;

/**
 * Vertical layout whose first child is a header that scrolls away before the page below scrolls:
 * dragging up first hides the header (up to its height), then the current page's view scrolls;
 * dragging down at the page's top shows the header again. OnScrollListener hears the header's
 * offset (0 = shown, maxY = hidden).
 */
public class HeaderViewPager extends LinearLayout {

    public interface OnScrollListener {
        void onScroll(int currentY, int maxY);
    }

    /**
     * Holds the page set by setCurrentScrollableContainer. Its isTop decides whether a downward
     * drag or fling may reopen the header.
     */
    private final HeaderViewPagerHelper helper = new HeaderViewPagerHelper();
    private final Scroller scroller;
    private final int touchSlop;
    private final int minFling;
    private final int maxFling;
    private VelocityTracker velocityTracker;
    private OnScrollListener onScrollListener;

    private View header;
    /**
     * The header's measured height, set in onMeasure. The scroll offset never leaves 0..maxY.
     */
    private int maxY;
    /**
     * Last clamped offset from scrollTo: 0 with the header fully shown, maxY with it fully
     * scrolled away.
     */
    private int currentY;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    /**
     * Set once the finger passes touch slop. From then on, dragging stays fixed for the rest of
     * the gesture.
     */
    private boolean verticalDecided;

    public HeaderViewPager(Context context) {
        this(context, null);
    }

    public HeaderViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        scroller = new Scroller(context);
        ViewConfiguration config = ViewConfiguration.get(context);
        touchSlop = config.getScaledTouchSlop();
        minFling = config.getScaledMinimumFlingVelocity();
        maxFling = config.getScaledMaximumFlingVelocity();
    }

    public void setCurrentScrollableContainer(HeaderViewPagerHelper.HeaderScrollListener container) {
        helper.setCurrentScrollableContainer(container);
    }

    public void setOnScrollListener(OnScrollListener listener) {
        onScrollListener = listener;
    }

    public int getMaxY() {
        return maxY;
    }

    public boolean isHeadTop() {
        return currentY == 0;
    }

    public boolean isStickied() {
        return currentY == maxY;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0 && header == null) {
            header = getChildAt(0);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the first child here as well, for the case where onFinishInflate set no header.
        if (header == null && getChildCount() > 0) {
            header = getChildAt(0);
        }
        if (header != null) {
            // An UNSPECIFIED height lets the header report its full natural height, which becomes
            // maxY.
            measureChildWithMargins(header, widthMeasureSpec, 0, MeasureSpec.UNSPECIFIED, 0);
            maxY = header.getMeasuredHeight();
            // The pages below get the whole height, so they fill the screen once the header is up.
            super.onMeasure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) + maxY, MeasureSpec.EXACTLY));
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        float x = ev.getX();
        float y = ev.getY();
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(ev);
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                downY = y;
                lastY = y;
                dragging = false;
                verticalDecided = false;
                // A new touch stops any running fling so the finger takes over at the current
                // offset.
                scroller.abortAnimation();
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive dy means the finger moved up since the last event, so content should
                // scroll up.
                float dy = lastY - y;
                lastY = y;
                if (!verticalDecided) {
                    float ax = Math.abs(x - downX);
                    float ay = Math.abs(y - downY);
                    // The first move past touch slop decides the axis. For example, 3 px across
                    // and 12 px down with a slop of 8 makes this a vertical drag.
                    if (ax > touchSlop || ay > touchSlop) {
                        verticalDecided = true;
                        dragging = ay > ax;
                    }
                }
                if (dragging) {
                    // An up-drag moves the header until it is fully hidden. A down-drag moves it
                    // only while it is partly hidden and the page's view is already at its top;
                    // otherwise the page scrolls itself.
                    boolean headerMoves = (dy > 0 && currentY < maxY) || (dy < 0 && currentY > 0 && helper.isTop());
                    if (headerMoves) {
                        // Adds 0.5 before the int cast, so 2.6 becomes 3 and -2.6 becomes -2.
                        scrollBy(0, (int) (dy + 0.5f));
                        // the page below must not scroll while the header moves
                        ev.setAction(MotionEvent.ACTION_CANCEL);
                        super.dispatchTouchEvent(ev);
                        ev.setAction(MotionEvent.ACTION_MOVE);
                        // Consumes the move, so the children do not get it again through the super
                        // call at the end.
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    // Computes velocity in pixels per second, capped at the system's maximum fling
                    // speed.
                    velocityTracker.computeCurrentVelocity(1000, maxFling);
                    // Negated so positive means the finger moved up, the same sign convention as
                    // dy.
                    float vy = -velocityTracker.getYVelocity();
                    if (Math.abs(vy) > minFling && ((vy > 0 && currentY < maxY) || (vy < 0 && helper.isTop()))) {
                        // Flings the layout's own offset, bounded to 0..maxY. A downward fling
                        // starts only when the page's view is at its top.
                        scroller.fling(0, getScrollY(), 0, (int) vy, 0, 0, 0, maxY);
                        invalidate();
                    }
                }
                // Released at each up or cancel. The next event of any kind obtains a fresh
                // tracker at the top of this method.
                velocityTracker.recycle();
                velocityTracker = null;
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            // Each frame moves to the Scroller's position through the clamp and listener in
            // scrollTo, and asks for another frame until the fling ends.
            scrollTo(0, scroller.getCurrY());
            postInvalidate();
        }
    }

    @Override
    public void scrollBy(int x, int y) {
        // Ignores x, since only vertical movement is allowed.
        scrollTo(0, getScrollY() + y);
    }

    @Override
    public void scrollTo(int x, int y) {
        // With maxY 300, for example, a request for 350 stops at 300 and a request for -20 stops
        // at 0.
        int target = Math.max(0, Math.min(maxY, y));
        currentY = target;
        super.scrollTo(0, target);
        if (onScrollListener != null) {
            onScrollListener.onScroll(currentY, maxY);
        }
    }
}
