// Stand-in for Android-PickerView (com.contrarywind.view / com.bigkoo.pickerview, Bigkoo/Android-PickerView),
// with the obfuscated names the app calls.
// f.a is the obfuscated name of ArrayWheelAdapter.
package g.d.a.f;

import com.contrarywind.adapter.WheelAdapter;

import java.util.List;

public class a<T> implements WheelAdapter<T> {
    private final List<T> items;

    public a(List<T> items) {
        this.items = items;
    }

    @Override
    public int getItemsCount() {
        return items.size();
    }

    @Override
    public T getItem(int index) {
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    @Override
    public int indexOf(T o) {
        return items.indexOf(o);
    }
}
