// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the family message
// list imports (text.rich.span): a text unit.
package text.rich.span.unit;

public class SpecialTextUnit extends cn.iwgang.simplifyspan.unit.SpecialTextUnit {

    public SpecialTextUnit(String text) {
        super(text);
    }
}
