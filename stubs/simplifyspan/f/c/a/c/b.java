// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated unit.SpecialClickableUnit, r / s = setTag.
package f.c.a.c;

import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class b extends SpecialClickableUnit {

    public b(TextView textView, f.c.a.b.c listener) {
        super(textView, listener);
    }

    /** setTag */
    public b r(Object tag) {
        setTag(tag);
        return this;
    }

    /** setTag (a text tag) */
    public b s(String tag) {
        setTag(tag);
        return this;
    }
}
