// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the family message
// list imports (text.rich.span): an image unit drawn from a bitmap (SpecialImageUnit).
package text.rich.span.unit;

import android.content.Context;
import android.graphics.Bitmap;

import cn.iwgang.simplifyspan.unit.SpecialImageUnit;

public class BitmapSpan extends SpecialImageUnit {

    public BitmapSpan(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }
}
