package chat.text.span.listener;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

/**
 * Listener of the clickable name/link spans in a room's chat list. The span library reports a
 * click on a unit, a cancelled click and the bound text under its short names; they are handed
 * on under readable ones.
 */
public interface ChatSpanListener extends OnClickableSpanListener {

    void onClickSpan(TextView textView, CustomClickableSpan span);

    void onSpanClickCancel(TextView textView);

    void onSpanTextBind(TextView textView, String text);

    @Override
    default void onClick(TextView textView, CustomClickableSpan span) {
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
