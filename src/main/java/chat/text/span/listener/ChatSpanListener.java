package chat.text.span.listener;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.a;

/**
 * Listener of the clickable name/link spans in a room's chat list. The span library reports a
 * click on a unit, a cancelled click and the bound text under its short names; they are handed
 * on under readable ones.
 */
public interface ChatSpanListener extends f.c.a.b.c {

    void onClickSpan(TextView textView, a span);

    void onSpanClickCancel(TextView textView);

    void onSpanTextBind(TextView textView, String text);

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
