// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the pay screen imports:
// the click listener of a clickable unit; a click hands over the clicked text.
package lib.span.simplify.listener;

import android.widget.TextView;

public interface SpanClickListener extends f.c.a.b.c {

    void onSpanClick(TextView tv, String content);

    @Override
    default void u(TextView textView, cn.iwgang.simplifyspan.customspan.a span) {
    }

    @Override
    default void U(TextView textView) {
    }

    @Override
    default void b0(TextView textView, String clickText) {
        onSpanClick(textView, clickText);
    }
}
