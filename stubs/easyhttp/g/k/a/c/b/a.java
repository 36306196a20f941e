// Stand-in for an RxEasyHttp-style HTTP client (com.zhouyou.http, zhou-you/RxEasyHttp) under the obfuscated
// names the app calls (g.k.a.*). It keeps the global set-up and builds the OkHttp client and Retrofit from it.
// c.b.a is the obfuscated name of SerializableDiskConverter: cached values are stored with Java
// serialization.
package g.k.a.c.b;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

public class a {
    public Object load(InputStream source) throws IOException {
        try {
            return new ObjectInputStream(source).readObject();
        } catch (ClassNotFoundException e) {
            throw new IOException(e);
        }
    }

    public void writer(OutputStream sink, Object data) throws IOException {
        ObjectOutputStream out = new ObjectOutputStream(sink);
        out.writeObject(data);
        out.flush();
    }
}
