// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): obfuscated click listener of clickable units. A click on a unit calls
// u(textView, span) and b0(textView, clicked text); U(textView) is the cancelled click.
package f.c.a.b;

import android.widget.TextView;

public interface c {

    void u(TextView textView, cn.iwgang.simplifyspan.customspan.a span);

    void U(TextView textView);

    void b0(TextView textView, String clickText);
}
