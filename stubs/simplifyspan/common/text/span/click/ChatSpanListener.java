// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the room chat lists import:
// the click listener of clickable units (f.c.a.b.c) with its readable names; a click on a unit
// calls onClickSpan, the clicked text goes to onSpanTextBind, a cancelled click to onSpanClickCancel.
package common.text.span.click;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.a;

public interface ChatSpanListener extends f.c.a.b.c {

    void onSpanClickCancel(TextView textView);

    void onSpanTextBind(TextView textView, String text);

    void onClickSpan(TextView textView, a span);

    @Override
    default void u(TextView textView, a span) {
        onClickSpan(textView, span);
    }

    @Override
    default void U(TextView textView) {
        onSpanClickCancel(textView);
    }

    @Override
    default void b0(TextView textView, String clickText) {
        onSpanTextBind(textView, clickText);
    }
}
