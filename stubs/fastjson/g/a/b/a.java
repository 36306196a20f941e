// Shim for fastjson (com.alibaba.fastjson, alibaba/fastjson) under the obfuscated names the app calls;
// it extends the real classes.
// a is JSON: f = parseObject(text), q = toJSONString(object).
package g.a.b;

import com.alibaba.fastjson.JSON;

public class a {
    public static e_2 f(String text) {
        return e_2.wrap(JSON.parseObject(text));
    }

    public static String q(Object object) {
        return JSON.toJSONString(object);
    }
}
