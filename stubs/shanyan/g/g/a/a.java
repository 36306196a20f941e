// Stand-in for the ShanYan one-tap login SDK's manager (obfuscated g.g.a.a). Initialisation succeeds
// (code 1022), but no carrier network is reachable here, so fetching the phone number and opening the
// one-tap page are declined (code 1023) and the app falls back to its other sign-in. Results arrive on
// the main looper.
package g.g.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import g.g.a.g.c;
import g.g.a.g.d_2;
import g.g.a.g.f_2;
import g.g.a.g.g_2;
import g.g.a.h.b;

public class a {
    public static final int CODE_SUCCESS = 1022;
    public static final int CODE_FAILED = 1023;

    private static a instance;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private boolean initialized;
    private b config;

    private a() {
    }

    /** The manager. */
    public static synchronized a b() {
        if (instance == null) {
            instance = new a();
        }
        return instance;
    }

    /** Initialise with the app id. */
    public void d(Context context, String appId, d_2 callback) {
        final boolean ok = context != null;
        initialized = ok;
        if (callback != null) {
            mainHandler.post(() -> callback.a(ok ? CODE_SUCCESS : CODE_FAILED, ok ? "init success" : "context is null"));
        }
    }

    /** Pre-fetch the phone number: declined, there is no carrier network. */
    public void c(c callback) {
        if (callback != null) {
            final String why = initialized ? "carrier network unavailable" : "not initialised";
            mainHandler.post(() -> callback.a(CODE_FAILED, why));
        }
    }

    /** The authorisation page's configuration. */
    public void f(b config) {
        this.config = config;
    }

    /** Open the one-tap page: declined, so the login listener is never called. */
    public void e(boolean autoFinish, g_2 openListener, f_2 loginListener) {
        if (openListener != null) {
            mainHandler.post(() -> openListener.a(CODE_FAILED, "carrier network unavailable"));
        }
    }

    /** Close the one-tap page; none is open. */
    public void a() {
    }
}
