// Shim for fastjson (com.alibaba.fastjson, alibaba/fastjson) under the obfuscated names the app calls;
// it extends the real classes.
// b is JSONArray; its objects come back as e_2.
package g.a.b;

import com.alibaba.fastjson.JSONArray;

import java.util.ArrayList;
import java.util.List;

public class b extends JSONArray {
    public b() {
        super();
    }

    public b(List<Object> list) {
        super(list);
    }

    static b wrap(JSONArray array) {
        if (array == null || array instanceof b) {
            return (b) array;
        }
        List<Object> list = new ArrayList<>(array);
        return new b(list);
    }

    @Override
    public Object get(int index) {
        return e_2.wrapValue(super.get(index));
    }
}
