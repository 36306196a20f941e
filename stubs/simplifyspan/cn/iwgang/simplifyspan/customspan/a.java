// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): customspan.a (the library's clickable span), a ClickableSpan over a clickable
// text unit that reports clicks to the unit's listener.
package cn.iwgang.simplifyspan.customspan;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.SpecialClickableUnit;

public class a extends ClickableSpan {

    private final SpecialClickableUnit clickableUnit;
    private final String clickText;
    private final int textColor;

    public a(SpecialClickableUnit clickableUnit, String clickText, int textColor) {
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
        f.c.a.b.c listener = clickableUnit.getListener();
        if (listener != null) {
            listener.u(textView, this);
            listener.b0(textView, clickText);
        }
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textColor);
        ds.setUnderlineText(clickableUnit.isShowUnderline());
    }
}
