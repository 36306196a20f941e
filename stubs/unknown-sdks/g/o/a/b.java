// Stand-in for an unidentified SDK (obfuscated g.o.a.b) initialised at launch with e(context). It does
// nothing here.
package g.o.a;

import android.content.Context;

public class b {
    private static boolean initialized;

    public static synchronized void e(Context context) {
        initialized = context != null;
    }
}
