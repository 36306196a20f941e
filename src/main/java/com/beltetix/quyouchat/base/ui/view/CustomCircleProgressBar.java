/*
 * Draws a ring-shaped progress indicator from two fields, max and progress. The setters clamp the
 * values and request a redraw, and onDraw derives the arc angle and the percent text from them.
 */
package com.beltetix.quyouchat.base.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Circular progress: a grey ring with the progress (0..max) drawn as a coloured arc from the top
 * and the percentage in the middle.
 */
public class CustomCircleProgressBar extends View {

    private final Paint ring = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arc = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint text = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    /**
     * setMax keeps this at 1 or more, so the divisions in onDraw never divide by zero.
     */
    private int max = 100;
    private int progress;

    public CustomCircleProgressBar(Context context) {
        this(context, null);
    }

    public CustomCircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        ring.setStyle(Paint.Style.STROKE);
        ring.setStrokeWidth(4 * density);
        ring.setColor(0x33FFFFFF);
        arc.setStyle(Paint.Style.STROKE);
        arc.setStrokeWidth(4 * density);
        arc.setStrokeCap(Paint.Cap.ROUND);
        arc.setColor(0xFFFC5C9C);
        text.setColor(Color.WHITE);
        text.setTextAlign(Paint.Align.CENTER);
        text.setTextSize(14 * density);
    }

    public synchronized int getProgress() {
        return progress;
    }

    public synchronized void setProgress(int value) {
        // Clamped into 0..max: with max 100, 150 becomes 100 and -5 becomes 0. postInvalidate lets
        // this be called off the UI thread.
        progress = Math.max(0, Math.min(max, value));
        postInvalidate();
    }

    public synchronized int getMax() {
        return max;
    }

    public synchronized void setMax(int value) {
        max = Math.max(1, value);
        // Lowering max pulls progress down with it: progress 80 and setMax(50) leave progress at
        // 50.
        progress = Math.min(progress, max);
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = ring.getStrokeWidth();
        // Subtracting the stroke width keeps the whole stroke inside the view. For a 100x120 view
        // with an 8px stroke, size is 92, left is 4 and top is 14.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, 0, 360, false, ring);
        // Starts at -90 degrees, which is twelve o'clock, and sweeps clockwise; 25 of 100 gives a
        // 90-degree arc.
        canvas.drawArc(bounds, -90, 360f * progress / max, false, arc);
        // Integer division rounds down, so 1 of 3 shows "33%".
        String percent = (100 * progress / max) + "%";
        // Offsets the baseline by half of ascent plus descent so the text sits centred vertically.
        canvas.drawText(percent, getWidth() / 2f, getHeight() / 2f - (text.descent() + text.ascent()) / 2f, text);
    }
}
