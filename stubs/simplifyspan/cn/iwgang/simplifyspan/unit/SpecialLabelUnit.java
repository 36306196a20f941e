// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): unit.SpecialLabelUnit, a short text drawn on a background bitmap (a badge).
package cn.iwgang.simplifyspan.unit;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpecialLabelUnit extends BaseSpecialUnit {

    protected int textColor;
    protected float textSize;
    protected Bitmap bgBitmap;
    protected boolean bold;
    protected int labelWidth;
    protected int labelHeight;
    protected int paddingLeft;
    protected int marginRight;

    /** textSize in px. */
    public SpecialLabelUnit(String text, int textColor, float textSize, Bitmap bgBitmap) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
        this.bgBitmap = bgBitmap;
    }

    public SpecialLabelUnit useTextBold() {
        this.bold = true;
        return this;
    }

    public SpecialLabelUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialLabelUnit setLabelBgSize(int width, int height) {
        this.labelWidth = width;
        this.labelHeight = height;
        return this;
    }

    /** Where the text starts inside the label, from its left edge. */
    public SpecialLabelUnit setPaddingLeft(int paddingLeft) {
        this.paddingLeft = paddingLeft;
        return this;
    }

    /** Space after the label. */
    public SpecialLabelUnit setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        UnitBoxSpan span = new UnitBoxSpan();
        span.bitmap = bgBitmap;
        span.width = labelWidth;
        span.height = labelHeight;
        span.marginRight = marginRight;
        span.gravity = gravity;
        span.text = text;
        span.textColor = textColor;
        span.textSizePx = textSize;
        span.textBold = bold;
        span.textPaddingLeft = paddingLeft;
        int start = builder.length();
        // The label's text is kept in the string (e.g. for getText()), drawn by the span.
        builder.append(text.isEmpty() ? "\uFFFC" : text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
