// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): an image from a URL in the text (shown by NetTextView); the box of the given
// size stays empty until the bitmap is set.
package cn.iwgang.simplifyspan.unit;

import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.widget.TextView;

public class SpecialUrlImageUnit extends BaseSpecialUnit {

    protected final TextView textView;
    protected final String url;
    protected final int width;
    protected final int height;
    protected int marginLeft;
    protected int marginRight;
    private UnitBoxSpan span;

    public SpecialUrlImageUnit(TextView textView, String url, int width, int height) {
        super("\uFFFC");
        this.textView = textView;
        this.url = url;
        this.width = width;
        this.height = height;
    }

    public String getUrl() {
        return url;
    }

    public SpecialUrlImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialUrlImageUnit setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public SpecialUrlImageUnit setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    /** The loaded image: drawn in the unit's box from the next draw on. */
    public void setBitmap(Bitmap bitmap) {
        if (span != null) {
            span.bitmap = bitmap;
            if (textView != null) {
                textView.invalidate();
            }
        }
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        span = new UnitBoxSpan();
        span.width = width;
        span.height = height;
        span.marginLeft = marginLeft;
        span.marginRight = marginRight;
        span.gravity = gravity;
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.setSpan(this, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
