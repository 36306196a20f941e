// Shim for kotlin.text.StringsKt (Kotlin standard library) under the obfuscated name the app calls:
// m(a, b, ignoreCase, mask, marker) = the $default bridge of String?.equals(other, ignoreCase), where
// bit 2 of mask means ignoreCase was left at its default (false).
package j.e0;

import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    public static boolean m(String a, String b, boolean ignoreCase, int mask, Object marker) {
        if ((mask & 2) != 0) {
            ignoreCase = false;
        }
        return StringsKt.equals(a, b, ignoreCase);
    }
}
