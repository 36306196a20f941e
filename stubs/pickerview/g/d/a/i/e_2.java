// Stand-in for Android-PickerView (com.contrarywind.view / com.bigkoo.pickerview, Bigkoo/Android-PickerView),
// with the obfuscated names the app calls.
// i.e_2 is the obfuscated name of OnOptionsSelectListener: a = onOptionsSelect.
package g.d.a.i;

import android.view.View;

public interface e_2 {
    void a(int options1, int options2, int options3, View v);
}
