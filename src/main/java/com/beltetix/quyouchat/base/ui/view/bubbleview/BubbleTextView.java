/*
 * Paints a filled speech-bubble shape behind the text on every draw. The shape is a rounded
 * rectangle starting one arrow height below the top, plus an upward triangle at the top centre.
 * The constructor adds the arrow height to the top padding, so the text sits inside the box rather
 * than in the arrow's band.
 */
package com.beltetix.quyouchat.base.ui.view.bubbleview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text in a speech bubble: a rounded box with a small arrow at the top, drawn behind the text.
 */
public class BubbleTextView extends AppCompatTextView {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();
    private final RectF box = new RectF();
    private final float arrow;
    private final float radius;

    public BubbleTextView(Context context) {
        this(context, null);
    }

    public BubbleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        arrow = 6 * density;
        radius = 6 * density;
        paint.setColor(0xCC000000);
        // A later setPadding call replaces this value, dropping the extra arrow space, so the text
        // could overlap the arrow.
        setPadding(getPaddingLeft(), getPaddingTop() + (int) arrow, getPaddingRight(), getPaddingBottom());
    }

    public void setBubbleColor(int color) {
        paint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The box runs the full width, from y = arrow down to the bottom.
        box.set(0, arrow, getWidth(), getHeight());
        path.reset();
        path.addRoundRect(box, radius, radius, Path.Direction.CW);
        float cx = getWidth() / 2f;
        // The triangle's base is 2 * arrow wide across the centre, with its tip at the top edge.
        // For example, width 100 and arrow 12 give the points (38,12), (50,0) and (62,12).
        path.moveTo(cx - arrow, arrow);
        path.lineTo(cx, 0);
        path.lineTo(cx + arrow, arrow);
        path.close();
        canvas.drawPath(path, paint);
        // The bubble is drawn before super, so the text lands on top of it.
        super.onDraw(canvas);
    }
}
