// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated URL image unit, m = setGravity, n = setMarginLeft, o = setMarginRight.
package f.c.a.c;

import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialUrlImageUnit;

public class e_2 extends SpecialUrlImageUnit {

    public e_2(TextView textView, String url, int width, int height) {
        super(textView, url, width, height);
    }

    public e_2 m(int gravity) {
        setGravity(gravity);
        return this;
    }

    public e_2 n(int marginLeft) {
        setMarginLeft(marginLeft);
        return this;
    }

    public e_2 o(int marginRight) {
        setMarginRight(marginRight);
        return this;
    }
}
