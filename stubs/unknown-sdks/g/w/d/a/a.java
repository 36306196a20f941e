// Stand-in for an unidentified service hub (obfuscated g.w.d.a.a) that the app starts at launch and
// tells about resumed activities (deps.md §3 guesses ads/analytics). Its init services take the calls
// and do nothing (there are no ads); a resumed activity is handed on to the app's float-window service,
// which moves a minimized voice room's float window onto it.
package g.w.d.a;

import android.app.Activity;
import android.content.Context;

public class a {
    private static final a INSTANCE = new a();

    private final Init init = new Init();
    private final Init optional = new Init();
    private final Pages pages = new Pages();

    /** The hub. */
    public static a a() {
        return INSTANCE;
    }

    /** The service initialised first at launch: n(context). */
    public Init a0() {
        return init;
    }

    /** The optional service initialised later at launch: v(context). */
    public Init h() {
        return optional;
    }

    /** The service told about each resumed activity: T(activity). */
    public Pages i() {
        return pages;
    }

    public static class Init {
        private boolean initialized;

        public void n(Context context) {
            initialized = context != null;
        }

        public void v(Context context) {
            initialized = context != null;
        }
    }

    public static class Pages {
        public void T(Activity activity) {
            app.core.CoreServices.getCoreService().getFloatWindowService().openRoom(activity);
        }
    }
}
