// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): other.OnClickableSpanListener, the click listener of clickable units. A click on a
// unit calls onClick(textView, span) and b0(textView, clicked text); U(textView) is the cancelled click (U and b0 keep their obfuscated
// names).
package cn.iwgang.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {

    void onClick(TextView textView, cn.iwgang.simplifyspan.customspan.CustomClickableSpan span);

    void U(TextView textView);

    void b0(TextView textView, String clickText);
}
