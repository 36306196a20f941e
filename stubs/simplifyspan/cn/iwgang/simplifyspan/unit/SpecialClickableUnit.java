// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): unit.SpecialClickableUnit, makes a text unit clickable; clicks go to the listener.
package cn.iwgang.simplifyspan.unit;

import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;

public class SpecialClickableUnit {

    private final TextView textView;
    private final OnClickableSpanListener listener;
    private Object tag;
    private boolean showUnderline;

    public SpecialClickableUnit(TextView textView, OnClickableSpanListener listener) {
        this.textView = textView;
        this.listener = listener;
        if (textView != null && !(textView.getMovementMethod() instanceof LinkMovementMethod)) {
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }

    public TextView getTextView() {
        return textView;
    }

    public OnClickableSpanListener getListener() {
        return listener;
    }

    public Object getTag() {
        return tag;
    }

    public SpecialClickableUnit setTag(Object tag) {
        this.tag = tag;
        return this;
    }

    public boolean isShowUnderline() {
        return showUnderline;
    }

    public SpecialClickableUnit showUnderline() {
        this.showUnderline = true;
        return this;
    }
}
