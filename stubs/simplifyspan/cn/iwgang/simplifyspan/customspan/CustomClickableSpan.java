// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): customspan.CustomClickableSpan, a ClickableSpan over a clickable
// text unit that reports clicks to the unit's listener.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.other.OnClickableSpanListener;
import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class CustomClickableSpan extends ClickableSpan {

    private final SpecialClickableUnit clickableUnit;
    private final String clickText;
    private final int textColor;

    public CustomClickableSpan(SpecialClickableUnit clickableUnit, String clickText, int textColor) {
        this.clickableUnit = clickableUnit;
        this.clickText = clickText;
        this.textColor = textColor;
    }

    public SpecialClickableUnit getClickableUnit() {
        return clickableUnit;
    }

    public String getClickText() {
        return clickText;
    }

    public Object getTag() {
        return clickableUnit.getTag();
    }

    @Override
    public void onClick(View widget) {
        TextView textView = widget instanceof TextView ? (TextView) widget : clickableUnit.getTextView();
        OnClickableSpanListener listener = clickableUnit.getListener();
        if (listener != null) {
            listener.onClick(textView, this);
            listener.b0(textView, clickText);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(clickableUnit.isShowUnderline());
    }
}
