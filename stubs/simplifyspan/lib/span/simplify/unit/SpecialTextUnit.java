// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the pay screen imports:
// a coloured text unit that can carry a click span.
package lib.span.simplify.unit;

public class SpecialTextUnit extends cn.iwgang.simplifyspan.unit.SpecialTextUnit {
    public SpecialTextUnit(String text, int textColor) {
        super(text, textColor);
    }

    public SpecialTextUnit setClickSpan(ClickSpan clickSpan) {
        setClickableUnit(clickSpan);
        return this;
    }
}
