/*
 * Paints the text "progress/max" over the seek bar at the point the current progress reaches, on
 * every draw. It can also be switched so touches are ignored and the bar only shows a value. The
 * setters change the shared paint and call invalidate, so the next onDraw uses the new colour or
 * size.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * Seek bar that writes its value ("progress/max") above the thumb; setCanTouch(false) makes it a
 * display only.
 */
public class NumberSeekBar extends AppCompatSeekBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean canTouch = true;

    public NumberSeekBar(Context context) {
        this(context, null);
    }

    public NumberSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The default text size is 10 dp in pixels, e.g. 20 px at density 2.
        textPaint.setTextSize(10 * getResources().getDisplayMetrics().density);
    }

    public void setTextColor(int color) {
        textPaint.setColor(color);
        invalidate();
    }

    public void setTextSize(float px) {
        textPaint.setTextSize(px);
        invalidate();
    }

    public void setCanTouch(boolean canTouch) {
        this.canTouch = canTouch;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // With canTouch false the event is reported as unhandled and never reaches the seek bar,
        // so the user cannot drag it; setProgress from code still works.
        return canTouch && super.onTouchEvent(event);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The divisor is at least 1, so a max of 0 cannot divide by zero; the text still prints
        // the real max.
        int max = Math.max(1, getMax());
        float usable = getWidth() - getPaddingLeft() - getPaddingRight();
        // The text's x position is the left padding plus the part of the usable width that the
        // progress covers. For example, with width 200, 10 px padding on each side and progress 30
        // of 60: 10 + 180 * 30 / 60 = 100.
        float x = getPaddingLeft() + usable * getProgress() / max;
        // The baseline is raised by the font's descent, so the text's lowest point sits at half
        // the height. Drawing after super puts the text on top of the track and thumb.
        canvas.drawText(getProgress() + "/" + getMax(), x, getHeight() / 2f - textPaint.descent(), textPaint);
    }
}
