// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): view.NetTextView, the TextView that shows SimplifySpan text, including
// images from URLs (SpecialUrlImageUnit) and clickable units.
package cn.iwgang.simplifyspan.view;

import android.content.Context;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialUrlImageUnit;

public class NetTextView extends TextView {

    public NetTextView(Context context) {
        super(context);
    }

    public NetTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The URL images in the current text, for a loader to fill in with setBitmap. */
    public SpecialUrlImageUnit[] getUrlImageUnits() {
        CharSequence text = getText();
        if (text instanceof Spanned) {
            return ((Spanned) text).getSpans(0, text.length(), SpecialUrlImageUnit.class);
        }
        return new SpecialUrlImageUnit[0];
    }
}
