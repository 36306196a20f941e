// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): SimplifySpanBuild, appends text / image / label units and builds the
// SpannableStringBuilder.
package cn.iwgang.simplifyspan;

import android.text.SpannableStringBuilder;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;

import java.util.ArrayList;
import java.util.List;

public class SimplifySpanBuild {

    private final List<BaseSpecialUnit> units = new ArrayList<>();

    public SimplifySpanBuild() {
    }

    public SimplifySpanBuild append(BaseSpecialUnit unit) {
        if (unit != null) {
            units.add(unit);
        }
        return this;
    }

    public SimplifySpanBuild append(String text) {
        return append(new cn.iwgang.simplifyspan.unit.SpecialTextUnit(text));
    }

    public List<BaseSpecialUnit> getUnits() {
        return units;
    }

    public SpannableStringBuilder build() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (BaseSpecialUnit unit : units) {
            unit.appendTo(builder);
        }
        return builder;
    }
}
