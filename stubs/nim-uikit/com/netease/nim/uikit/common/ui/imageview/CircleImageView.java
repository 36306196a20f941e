// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.ui.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.widget.ImageView;

/** An ImageView drawn inside a circle. */
public class CircleImageView extends ImageView {
    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int borderColor = Color.TRANSPARENT;
    private int borderWidth;

    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        if (w > 0 && h > 0) {
            clip.reset();
            clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
            canvas.save();
            canvas.clipPath(clip);
            super.onDraw(canvas);
            canvas.restore();
            if (borderWidth > 0 && borderColor != Color.TRANSPARENT) {
                borderPaint.setStyle(Paint.Style.STROKE);
                borderPaint.setStrokeWidth(borderWidth);
                borderPaint.setColor(borderColor);
                canvas.drawCircle(w / 2f, h / 2f, Math.min(w, h) / 2f - borderWidth / 2f, borderPaint);
            }
        } else {
            super.onDraw(canvas);
        }
    }

    public void setBorderColor(int color) {
        borderColor = color;
        invalidate();
    }

    public int getBorderColor() {
        return borderColor;
    }

    public void setBorderWidth(int width) {
        borderWidth = width;
        invalidate();
    }

    public int getBorderWidth() {
        return borderWidth;
    }
}
