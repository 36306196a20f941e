// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): unit.SpecialImageUnit, a bitmap in the text, at a given size, with margins.
package cn.iwgang.simplifyspan.unit;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

public class SpecialImageUnit extends BaseSpecialUnit {

    protected final Context context;
    protected final Bitmap bitmap;
    protected int width;
    protected int height;
    protected int marginLeft;
    protected int marginRight;

    public SpecialImageUnit(Context context, Bitmap bitmap) {
        this(context, bitmap, 0, 0);
    }

    public SpecialImageUnit(Context context, Bitmap bitmap, int width, int height) {
        super("\uFFFC");
        this.context = context;
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public SpecialImageUnit setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public SpecialImageUnit setMarginLeft(int marginLeft) {
        this.marginLeft = marginLeft;
        return this;
    }

    public SpecialImageUnit setMarginRight(int marginRight) {
        this.marginRight = marginRight;
        return this;
    }

    @Override
    public void appendTo(SpannableStringBuilder builder) {
        UnitBoxSpan span = new UnitBoxSpan();
        span.bitmap = bitmap;
        span.width = width;
        span.height = height;
        span.marginLeft = marginLeft;
        span.marginRight = marginRight;
        span.gravity = gravity;
        int start = builder.length();
        builder.append(text);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }
}
