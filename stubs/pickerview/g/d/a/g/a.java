// Stand-in for Android-PickerView (com.contrarywind.view / com.bigkoo.pickerview, Bigkoo/Android-PickerView),
// with the obfuscated names the app calls.
// g.a is the obfuscated name of OptionsPickerBuilder: c = setTitleText, b = setSelectOptions,
// a = build.
package g.d.a.g;

import android.content.Context;

import g.d.a.i.e_2;
import g.d.a.k.b;

public class a {
    private final Context context;
    private final e_2 listener;
    private String title = "";
    private int selected;

    public a(Context context, e_2 listener) {
        this.context = context;
        this.listener = listener;
    }

    public a c(String title) {
        this.title = title;
        return this;
    }

    public a b(int option1) {
        this.selected = option1;
        return this;
    }

    // Every caller picks among texts.
    public b<String> a() {
        return new b<>(context, listener, title, selected);
    }
}
