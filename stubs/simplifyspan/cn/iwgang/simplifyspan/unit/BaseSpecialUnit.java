// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): unit.BaseSpecialUnit, one piece of a SimplifySpanBuild.
package cn.iwgang.simplifyspan.unit;

import android.text.SpannableStringBuilder;

public abstract class BaseSpecialUnit {

    /** Vertical placement against the line, as SpecialGravity: 1 top, 2 centre, 3 bottom. */
    public static final int GRAVITY_TOP = 1;
    public static final int GRAVITY_CENTER = 2;
    public static final int GRAVITY_BOTTOM = 3;

    protected String text;
    protected int gravity = GRAVITY_BOTTOM;

    protected BaseSpecialUnit(String text) {
        this.text = text == null ? "" : text;
    }

    public String getText() {
        return text;
    }

    public int getGravity() {
        return gravity;
    }

    /** Appends this unit's text and spans to the builder. */
    public abstract void appendTo(SpannableStringBuilder builder);
}
