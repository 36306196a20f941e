// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated unit.SpecialLabelUnit (badge): C = useTextBold, y = setGravity,
// z = setLabelBgSize, A = setMarginRight, B = setPaddingLeft.
package f.c.a.c;

import android.graphics.Bitmap;

import cn.iwgang.simplifyspan.unit.SpecialLabelUnit;

public class d_2 extends SpecialLabelUnit {

    public d_2(String text, int textColor, float textSize, Bitmap bgBitmap) {
        super(text, textColor, textSize, bgBitmap);
    }

    public d_2 A(int marginRight) {
        setMarginRight(marginRight);
        return this;
    }

    public d_2 B(int paddingLeft) {
        setPaddingLeft(paddingLeft);
        return this;
    }

    public d_2 C() {
        useTextBold();
        return this;
    }

    public d_2 y(int gravity) {
        setGravity(gravity);
        return this;
    }

    public d_2 z(int width, int height) {
        setLabelBgSize(width, height);
        return this;
    }
}
