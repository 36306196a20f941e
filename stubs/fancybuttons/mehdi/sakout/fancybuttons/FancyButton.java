// Stand-in for FancyButton (mehdi.sakout.fancybuttons, medyo/Fancybuttons).
package mehdi.sakout.fancybuttons;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/** A clickable button made of a text centred in a LinearLayout; android:text sets the text. */
public class FancyButton extends LinearLayout {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";

    private final TextView textView;

    public FancyButton(Context context) {
        this(context, null);
    }

    public FancyButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(textView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // Only android:text is read here; the library's own fb_ attributes, such as colours,
        // border, radius and icon, are ignored.
        if (attrs != null) {
            int textRes = attrs.getAttributeResourceValue(ANDROID_NS, "text", 0);
            if (textRes != 0) {
                textView.setText(textRes);
            } else {
                String text = attrs.getAttributeValue(ANDROID_NS, "text");
                if (text != null) {
                    textView.setText(text);
                }
            }
        }
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public TextView getTextViewObject() {
        return textView;
    }

    public void setTextColor(int color) {
        textView.setTextColor(color);
    }
}
