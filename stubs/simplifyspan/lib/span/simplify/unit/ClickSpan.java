// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the pay screen imports:
// the clickable part of a text unit.
package lib.span.simplify.unit;

import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;
import lib.span.simplify.listener.SpanClickListener;

public class ClickSpan extends SpecialClickableUnit {
    public ClickSpan(TextView textView, SpanClickListener listener) {
        super(textView, listener);
    }
}
