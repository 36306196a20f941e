// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated unit.SpecialImageUnit, o = setGravity, p = setMarginLeft, q = setMarginRight.
package f.c.a.c;

import android.content.Context;
import android.graphics.Bitmap;

import cn.iwgang.simplifyspan.unit.SpecialImageUnit;

public class c extends SpecialImageUnit {

    public c(Context context, Bitmap bitmap) {
        super(context, bitmap);
    }

    public c(Context context, Bitmap bitmap, int width, int height) {
        super(context, bitmap, width, height);
    }

    public c o(int gravity) {
        setGravity(gravity);
        return this;
    }

    public c p(int marginLeft) {
        setMarginLeft(marginLeft);
        return this;
    }

    public c q(int marginRight) {
        setMarginRight(marginRight);
        return this;
    }
}
