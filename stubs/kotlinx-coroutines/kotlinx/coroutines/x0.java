// Shim for kotlinx.coroutines.Dispatchers (Kotlin/kotlinx.coroutines) under the obfuscated name the app
// calls: b() = Dispatchers.IO.
package kotlinx.coroutines;

public final class x0 {
    private x0() {
    }

    public static CoroutineDispatcher a() {
        return Dispatchers.getDefault();
    }

    public static CoroutineDispatcher b() {
        return Dispatchers.getIO();
    }
}
