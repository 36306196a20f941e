// Shim for fastjson (com.alibaba.fastjson, alibaba/fastjson) under the obfuscated names the app calls;
// it extends the real classes.
// e_2 is JSONObject: B = getString, u = getInteger, v = getIntValue, w = getJSONArray,
// x = getJSONObject, y = getLong, z = getLongValue, A = getObject(key, class), c = toJSONString.
// Nested objects and arrays come back as e_2 and b.
package g.a.b;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;
import java.util.Map;

public class e_2 extends JSONObject {
    public e_2() {
        super();
    }

    public e_2(Map<String, Object> map) {
        super(map);
    }

    static e_2 wrap(JSONObject o) {
        if (o == null || o instanceof e_2) {
            return (e_2) o;
        }
        return new e_2(o.getInnerMap());
    }

    @SuppressWarnings("unchecked")
    static Object wrapValue(Object value) {
        if (value instanceof e_2 || value instanceof b) {
            return value;
        }
        if (value instanceof JSONObject) {
            return wrap((JSONObject) value);
        }
        if (value instanceof JSONArray) {
            return b.wrap((JSONArray) value);
        }
        if (value instanceof Map) {
            return new e_2((Map<String, Object>) value);
        }
        if (value instanceof List) {
            return new b((List<Object>) value);
        }
        return value;
    }

    public String B(String key) {
        return getString(key);
    }

    public Integer u(String key) {
        return getInteger(key);
    }

    public int v(String key) {
        return getIntValue(key);
    }

    public b w(String key) {
        return b.wrap(getJSONArray(key));
    }

    public e_2 x(String key) {
        return wrap(getJSONObject(key));
    }

    public Long y(String key) {
        return getLong(key);
    }

    public long z(String key) {
        return getLongValue(key);
    }

    public <T> T A(String key, Class<T> clazz) {
        return getObject(key, clazz);
    }

    public String c() {
        return toJSONString();
    }
}
