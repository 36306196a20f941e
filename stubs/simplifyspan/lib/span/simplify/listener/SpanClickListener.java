// Stand-in for SimplifySpan (cn.iwgang.simplifyspan) under the renamed package the pay screen imports:
// the click listener of a clickable unit; a click hands over the clicked text.
package lib.span.simplify.listener;

import android.widget.TextView;

import cn.iwgang.simplifyspan.customspan.CustomClickableSpan;
import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public interface SpanClickListener extends OnClickableSpanListener {

    void onSpanClick(TextView tv, String content);

    @Override
    default void onClick(TextView textView, CustomClickableSpan span) {
    }

    @Override
    default void U(TextView textView) {
    }

    @Override
    default void b0(TextView textView, String clickText) {
        onSpanClick(textView, clickText);
    }
}
