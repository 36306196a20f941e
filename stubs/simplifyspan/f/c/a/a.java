// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated SimplifySpanBuild, b(unit) = append, d() = build.
package f.c.a;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.SimplifySpanBuild;
import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

public class a extends SimplifySpanBuild {

    /** append */
    public a b(BaseSpecialUnit unit) {
        append(unit);
        return this;
    }

    /** build */
    public SpannableStringBuilder d() {
        return build();
    }
}
