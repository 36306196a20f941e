// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): unit.SpecialTextUnit, a run of text in a colour / size / style, optionally clickable.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.widget.TextView;

public class SpecialTextUnit extends BaseSpecialUnit {

    protected int textColor;
    protected float textSize;
    protected boolean bold;
    protected boolean underline;
    protected SpecialClickableUnit clickableUnit;
    protected TextView gravityTextView;

    public SpecialTextUnit(String text) {
        this(text, 0, 0);
    }

    public SpecialTextUnit(String text, int textColor) {
        this(text, textColor, 0);
    }

    /** textSize in sp, 0 for the TextView's own size. */
    public SpecialTextUnit(String text, int textColor, float textSize) {
        super(text);
        this.textColor = textColor;
        this.textSize = textSize;
    }

    public SpecialTextUnit setTextColor(int textColor) {
        this.textColor = textColor;
        return this;
    }

    public SpecialTextUnit setTextSize(float textSize) {
        this.textSize = textSize;
        return this;
    }

    public SpecialTextUnit useTextBold() {
        this.bold = true;
        return this;
    }

    public SpecialTextUnit showUnderline() {
        this.underline = true;
        return this;
    }

    public SpecialTextUnit setClickableUnit(SpecialClickableUnit clickableUnit) {
        this.clickableUnit = clickableUnit;
        return this;
    }

    /**
     * The TextView and gravity stored here are never applied by appendTo in this stub, so a text
     * unit is always laid out on the normal baseline; in the library this setting places the text
     * vertically within the line.
     */
    public SpecialTextUnit setGravity(TextView textView, int gravity) {
        this.gravityTextView = textView;
        this.gravity = gravity;
        return this;
    }

    public int getTextColor() {
        return textColor;
    }

    public boolean isBold() {
        return bold;
    }

    public boolean isUnderline() {
        return underline;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        int start = builder.length();
        builder.append(text);
        int end = builder.length();
        if (start == end) {
            return;
        }
        int flags = Spanned.SPAN_EXCLUSIVE_EXCLUSIVE;
        if (textColor != 0) {
            builder.setSpan(new ForegroundColorSpan(textColor), start, end, flags);
        }
        if (textSize > 0) {
            builder.setSpan(new AbsoluteSizeSpan((int) textSize, true), start, end, flags);
        }
        if (bold) {
            builder.setSpan(new StyleSpan(Typeface.BOLD), start, end, flags);
        }
        if (underline) {
            builder.setSpan(new UnderlineSpan(), start, end, flags);
        }
        if (clickableUnit != null) {
            int color = textColor != 0 ? textColor
                    : (clickableUnit.getTextView() != null ? clickableUnit.getTextView().getCurrentTextColor() : 0xff000000);
            builder.setSpan(new cn.iwgang.simplifyspan.customspan.CustomClickableSpan(clickableUnit, text, color), start, end, flags);
        }
    }
}
