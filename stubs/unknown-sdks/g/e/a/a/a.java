// Stand-in for an unidentified SDK (obfuscated g.e.a.a.a) whose e(context) gives an id string that the
// app appends to its cache key (a channel or sub-channel id). No id is packed into this build, so the
// answer is null, which the app treats as "no id".
package g.e.a.a;

import android.content.Context;

public class a {
    public static String e(Context context) {
        return null;
    }
}
