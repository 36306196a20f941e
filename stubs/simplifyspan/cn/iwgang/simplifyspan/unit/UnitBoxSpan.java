// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): the drawing of the image / label / url-image units: a box of a fixed size
// with margins, placed by the unit's gravity, drawing a bitmap and optionally a text.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.style.ReplacementSpan;

class UnitBoxSpan extends ReplacementSpan {

    Bitmap bitmap;
    int width;
    int height;
    int marginLeft;
    int marginRight;
    int gravity = BaseSpecialUnit.GRAVITY_BOTTOM;
    // label text
    String text;
    int textColor;
    float textSizePx;
    boolean textBold;
    int textPaddingLeft;

    private int boxWidth() {
        if (width > 0) {
            return width;
        }
        return bitmap != null ? bitmap.getWidth() : 0;
    }

    private int boxHeight() {
        if (height > 0) {
            return height;
        }
        return bitmap != null ? bitmap.getHeight() : 0;
    }

    @Override
    public int getSize(Paint paint, CharSequence chars, int start, int end, Paint.FontMetricsInt fm) {
        int h = boxHeight();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
            int lineHeight = pfm.descent - pfm.ascent;
            if (h > lineHeight) {
                int extra = h - lineHeight;
                fm.ascent -= extra / 2;
                fm.top = Math.min(fm.top, fm.ascent);
                fm.descent += extra - extra / 2;
                fm.bottom = Math.max(fm.bottom, fm.descent);
            }
        }
        return marginLeft + boxWidth() + marginRight;
    }

    @Override
    public void draw(Canvas canvas, CharSequence chars, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        int w = boxWidth();
        int h = boxHeight();
        float left = x + marginLeft;
        float boxTop;
        if (gravity == BaseSpecialUnit.GRAVITY_TOP) {
            boxTop = top;
        } else if (gravity == BaseSpecialUnit.GRAVITY_CENTER) {
            boxTop = top + (bottom - top - h) / 2f;
        } else {
            boxTop = bottom - h;
        }
        if (bitmap != null && !bitmap.isRecycled()) {
            canvas.drawBitmap(bitmap, new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight()),
                    new RectF(left, boxTop, left + w, boxTop + h), paint);
        }
        if (text != null && !text.isEmpty()) {
            Paint textPaint = new Paint(paint);
            textPaint.setColor(textColor);
            if (textSizePx > 0) {
                textPaint.setTextSize(textSizePx);
            }
            textPaint.setTypeface(textBold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            Paint.FontMetrics metrics = textPaint.getFontMetrics();
            float baseline = boxTop + h / 2f - (metrics.ascent + metrics.descent) / 2f;
            float textX = textPaddingLeft > 0 ? left + textPaddingLeft
                    : left + (w - textPaint.measureText(text)) / 2f;
            canvas.drawText(text, textX, baseline, textPaint);
        }
    }
}
