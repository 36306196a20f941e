// Stand-in for SimplifySpan (cn.iwgang.simplifyspan): the URL image unit (SpecialUrlImageUnit) built with its vertical placement given as an
// android.view.Gravity value (TOP / CENTER_VERTICAL / BOTTOM).
package f.c.a.c;

import android.view.Gravity;
import android.widget.TextView;

import cn.iwgang.simplifyspan.unit.BaseSpecialUnit;
import cn.iwgang.simplifyspan.unit.SpecialUrlImageUnit;

public class e extends SpecialUrlImageUnit {

    public e(TextView textView, String url, int width, int height, int verticalGravity) {
        super(textView, url, width, height);
        int vertical = verticalGravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.TOP) {
            setGravity(BaseSpecialUnit.GRAVITY_TOP);
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            setGravity(BaseSpecialUnit.GRAVITY_CENTER);
        } else {
            setGravity(BaseSpecialUnit.GRAVITY_BOTTOM);
        }
    }
}
