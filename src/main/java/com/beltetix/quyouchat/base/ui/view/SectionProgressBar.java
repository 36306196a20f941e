/*
 * Draws a segmented progress bar that redraws itself on every frame. Each BreakPoint holds a
 * cumulative time; onDraw turns the gaps between them into pixel widths, fills the bar up to the
 * last one and draws a 2px cursor at each. While the state is START, the bar grows from there by
 * elapsed wall-clock milliseconds times speed, and the listener is told the current time. The
 * scale comes from setTotalTime, which maps totalTime onto the screen width minus 30dp.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.beltetix.quyouchat.DrawableResources;
import com.beltetix.quyouchat.util2.ScreenMetrics;
import com.netease.nim.uikit.common.util.sys.ScreenUtil;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class SectionProgressBar extends LinearLayout {
    private Paint breakPaint;
    private Paint barPaint;
    private Paint pausePaint;
    private Paint cursorPaint;
    /**
     * Replaced by the setTotalTime call in initPaints, which uses the same value.
     */
    private float totalTime = 10000.0F;

    private long lastBlinkTime;

    public static class BreakPoint {
        private long time;

        public int getColor() {
            return color;
        }


        private int color;

        public long getTime() {

            return time;
        }
    }

    public interface ProgressListener {
        void onProgress(float currentTime);
    }

    private float pixelsPerUnit;

    /**
     * Equal to pixelsPerUnit, as set in setTotalTime, so progressPx / speed converts pixels back
     * to time units.
     */
    private float speed;
    /**
     * Pixels added beyond the last breakpoint while the state is START.
     */
    private float progressPx;
    private long lastFrameTime;

    /**
     * Volatile, so a state written on another thread is seen by the next onDraw.
     */
    private volatile State currentState = State.PAUSE;

    /**
     * onDraw iterates this list while holding this view's monitor, and getBreakPointInfoList
     * returns the list itself.
     */
    private final LinkedList<BreakPoint> breakPoints = new LinkedList<>();

    private ProgressListener progressListener;

    private boolean blinkVisible = true;

    public SectionProgressBar(Context context) {
        super(context);
        initPaints(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaints(context);
    }

    public SectionProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaints(context);
    }

    private void initPaints(Context context) {
        pausePaint = new Paint();
        barPaint = new Paint();
        breakPaint = new Paint();
        cursorPaint = new Paint();

        setBackgroundResource(DrawableResources.shape_rect_corners_4_50000000);
        barPaint.setStyle(Paint.Style.FILL);
        barPaint.setColor(Color.parseColor("#5892f7"));
        pausePaint.setStyle(Paint.Style.FILL);
        pausePaint.setColor(Color.parseColor("#50ff0000"));
        breakPaint.setStyle(Paint.Style.FILL);
        breakPaint.setColor(Color.parseColor("#50ff0000"));
        cursorPaint.setStyle(Paint.Style.FILL);
        cursorPaint.setColor(Color.parseColor("#ffffff"));

        setTotalTime(context, 10000L);
    }

    public LinkedList<BreakPoint> getBreakPointInfoList() {
        return breakPoints;
    }

    public void setCurrentState(State currentState) {
        this.currentState = currentState;
        if (currentState == State.PAUSE) {
            progressPx = speed;
        }
    }

    public void setFirstPointTime(long time) {
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    /**
     * The differences telescope to the last breakpoint's time, e.g. points at 2000 and 5000 give
     * 2000 + 3000 = 5000; the result is 0 when the list is empty.
     */
    public float getCurrentTime() {
        float time = 0f;
        float temp = 0f;
        for (BreakPoint point : breakPoints) {
            barPaint.setColor(point.getColor());
            time += (point.getTime() - temp);
            temp = point.getTime();
        }
        return time;
    }

    public void setTotalTime(Context context, long totalTime) {
        this.totalTime = totalTime;
        // Scales to the screen width rather than this view's measured width; e.g. 1080px width
        // with 30dp as 90px gives 990 / 10000 = 0.099px per unit.
        this.pixelsPerUnit = (ScreenMetrics.screenWidth - ScreenUtil.dip2px(30)) / this.totalTime;
        speed = pixelsPerUnit;
    }

    @Override
    @SuppressLint("DrawAllocation")
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        int endX = 0;

        List<Integer> playPointPosList = new ArrayList<>();

        synchronized (this) {
            if (!breakPoints.isEmpty()) {
                float temp = 0f;
                // The paint's colour is restored after the loop, so the recorded bar is drawn in
                // the colour the paint had before the loop.
                int currentColor = barPaint.getColor();
                for (BreakPoint point : breakPoints) {
                    barPaint.setColor(point.getColor());
                    endX = (int) (endX+ ((point.getTime() - temp) * pixelsPerUnit));
                    playPointPosList.add(endX);
                    // Reserves 2px after each breakpoint for the cursor drawn there.
                    endX += 2;
                    // Clamping at each step keeps the recorded bar within the view.
                    if (endX > this.getMeasuredWidth()) {
                        endX = this.getMeasuredWidth();
                    }
                    temp = point.getTime();
                }
                barPaint.setColor(currentColor);
                RectF rectF = new RectF(0, 0, endX, this.getMeasuredHeight());
                canvas.drawRoundRect(rectF, ScreenUtil.dip2px(4), ScreenUtil.dip2px(4), barPaint);
            }
        }

        if (currentState == State.START) {
            // On the first frame lastFrameTime is 0 and nothing is added; after that, 16 ms at
            // 0.099px per ms adds about 1.58px.
            progressPx += lastFrameTime == 0 ? 0 : (speed * (time - lastFrameTime));
            float end = endX + progressPx;
            // Past the right edge, the listener gets totalTime and the bar is drawn at full width.
            if (end > this.getMeasuredWidth()) {
                if (progressListener != null) {
                    progressListener.onProgress(totalTime);
                }
                RectF rightPendingRectF = new RectF(0, 0, this.getMeasuredWidth(), this.getMeasuredHeight());
                canvas.drawRoundRect(rightPendingRectF, ScreenUtil.dip2px(4), ScreenUtil.dip2px(4), barPaint);
            } else {
                if (progressListener != null) {
                    progressListener.onProgress((endX + progressPx) / speed);
                }
                RectF rightPendingRectF = new RectF(0, 0, endX + progressPx, this.getMeasuredHeight());
                canvas.drawRoundRect(rightPendingRectF, ScreenUtil.dip2px(4), ScreenUtil.dip2px(4), barPaint);
            }
        }

        // Cursors are drawn after the bars so they sit on top.
        for (Integer pos : playPointPosList) {
            canvas.drawRect(pos, 0, pos + 2, this.getMeasuredHeight(), cursorPaint);
        }


        // Flips blinkVisible every 500 ms, and on the first frame immediately.
        if (lastBlinkTime == 0 || time - lastBlinkTime >= 500) {
            blinkVisible = !blinkVisible;
            lastBlinkTime = System.currentTimeMillis();
        }
        // Updated every frame, even while paused, so switching to START adds only one frame's
        // worth rather than the whole paused span.
        lastFrameTime = System.currentTimeMillis();

        // Schedules the next draw, which keeps onDraw running every frame and drives the
        // animation.
        invalidate();
    }

    public void setBarColor(int color) {
        barPaint.setColor(color);
    }

    public enum State {
        START,
        PAUSE;
    }
}
