/*
 * A TextView with a rounded, transparent, bordered background that keeps two states. In state 0 it
 * shows the stored label; in state 1 onDraw paints a progress bar under the text set by
 * setProgressText. The label is kept apart from the shown text so it comes back when the state
 * returns to 0.
 */
package com.ixdetec.bqmmsdk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.TextView;

import com.ixdetec.bqmmsdk.resourceutil.ResourceDefaults;

/**
 * The download button of a store list row: a bordered label ("下载"/"已下载"), or while
 * downloading (progress state 1) a progress bar with its text.
 */
public class DownloadButton extends TextView {
    private final GradientDrawable border = new GradientDrawable();
    private final Paint progressPaint = new Paint();
    private final Paint progressBackgroundPaint = new Paint();
    private int progressState;
    private float progress;
    private String label = ResourceDefaults.Labels.NORMAL_LABEL;

    public DownloadButton(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        float density = context.getResources().getDisplayMetrics().density;
        border.setCornerRadius(4 * density);
        // The stroke is at least 1 px: density 0.75 rounds to 1, and density 3 gives 3 px.
        border.setStroke(Math.max(1, Math.round(density)), 0xffbcbcbc);
        border.setColor(0x00000000);
        setBackgroundDrawable(border);
        progressPaint.setColor(0xff1ac6df);
        progressBackgroundPaint.setColor(0xffeeeeee);
        setText(label);
    }

    public void setLabel(String label) {
        this.label = label;
        // During progress only the label is stored; it appears when the state goes back to 0.
        if (progressState == 0) setText(label);
    }

    public void setBorderColor(int color) {
        border.setStroke(Math.max(1, Math.round(getResources().getDisplayMetrics().density)), color);
        invalidate();
    }

    public void setProgressColor(int color) {
        progressPaint.setColor(color);
        invalidate();
    }

    public void setProgressBackgroundColor(int color) {
        progressBackgroundPaint.setColor(color);
        invalidate();
    }

    /** 0 shows the label; 1 shows the progress. */
    public void setProgressState(int state) {
        this.progressState = state;
        // Any state other than 0 keeps the current text, and only state 1 draws the bar.
        if (state == 0) setText(label);
        invalidate();
    }

    public int getProgressState() {
        return progressState;
    }

    /** Text with a percentage (e.g. "下载中 42%"); progress 0 shows the text alone. */
    public void setProgressText(String text, float percent) {
        this.progress = percent;
        // Rounds the percent, so 42.4 gives "text 42%"; 0 or less shows the text alone. The text
        // changes in either state.
        setText(percent > 0 ? text + " " + Math.round(percent) + "%" : text);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (progressState == 1) {
            canvas.drawRect(0, 0, getWidth(), getHeight(), progressBackgroundPaint);
            // Bar width scales with progress capped at 100: a 200 px button at 30 gives 60 px, and
            // at 150 the full 200. It is drawn before super.onDraw so the text stays on top.
            canvas.drawRect(0, 0, getWidth() * Math.min(100f, progress) / 100f, getHeight(), progressPaint);
        }
        super.onDraw(canvas);
    }
}
