// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated unit.SpecialTextUnit, p = setClickableUnit, q = setGravity,
// r = showUnderline.
package f.c.a.c;

import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import cn.iwgang.simplifyspan.unit.SpecialTextUnit;

public class g_2 extends SpecialTextUnit {

    public g_2(String text) {
        super(text);
    }

    public g_2(String text, int textColor) {
        super(text, textColor);
    }

    public g_2(String text, int textColor, float textSize) {
        super(text, textColor, textSize);
    }

    public g_2 p(SpecialClickableUnit clickableUnit) {
        setClickableUnit(clickableUnit);
        return this;
    }

    public g_2 q(TextView textView, int gravity) {
        setGravity(textView, gravity);
        return this;
    }

    public g_2 r() {
        showUnderline();
        return this;
    }
}
