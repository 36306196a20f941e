// Stand-in for the ShanYan one-tap login SDK (obfuscated g.g.a.h.b): the authorisation page's UI
// configuration, built by the nested builder b_2. A plain holder: each setter's arguments are kept
// under the setter's name, and custom views are kept in order.
package g.g.a.h;

import android.graphics.drawable.Drawable;
import android.view.View;

import g.g.a.g.h_2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class b {

    /** A view the app adds to the page: whether it is in the title bar, whether a tap closes the page, its click. */
    public static class CustomView {
        public final View view;
        public final boolean inTitleBar;
        public final boolean finishOnClick;
        public final h_2 listener;

        CustomView(View view, boolean inTitleBar, boolean finishOnClick, h_2 listener) {
            this.view = view;
            this.inTitleBar = inTitleBar;
            this.finishOnClick = finishOnClick;
            this.listener = listener;
        }
    }

    private final Map<String, Object[]> settings;
    private final List<CustomView> customViews;
    private final View rootView;

    private b(b_2 builder) {
        this.settings = Collections.unmodifiableMap(new LinkedHashMap<>(builder.settings));
        this.customViews = Collections.unmodifiableList(new ArrayList<>(builder.customViews));
        this.rootView = builder.rootView;
    }

    public Object[] getSetting(String name) {
        return settings.get(name);
    }

    public List<CustomView> getCustomViews() {
        return customViews;
    }

    public View getRootView() {
        return rootView;
    }

    public static class b_2 {
        private final Map<String, Object[]> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private View rootView;

        private b_2 set(String name, Object... values) {
            settings.put(name, values);
            return this;
        }

        /** Adds a custom view to the page. */
        public b_2 I1(View view, boolean inTitleBar, boolean finishOnClick, h_2 listener) {
            customViews.add(new CustomView(view, inTitleBar, finishOnClick, listener));
            return this;
        }

        /** The page's root layout. */
        public b_2 V1(View view) {
            rootView = view;
            return this;
        }

        public b J1() {
            return new b(this);
        }

        public b_2 K1(int a, int b) { return set("K1", a, b); }
        public b_2 L1(String name, String url) { return set("L1", name, url); }
        public b_2 M1(String name, String url) { return set("M1", name, url); }
        public b_2 N1(Drawable d) { return set("N1", d); }
        public b_2 O1(boolean v) { return set("O1", v); }
        public b_2 P1(boolean v) { return set("P1", v); }
        public b_2 Q1(int a, int b, int c, int d) { return set("Q1", a, b, c, d); }
        public b_2 R1(int w, int h) { return set("R1", w, h); }
        public b_2 S1(Drawable d) { return set("S1", d); }
        public b_2 T1(boolean dialog, int width, int height, int x, int y, boolean bottom) { return set("T1", dialog, width, height, x, y, bottom); }
        public b_2 U1(boolean v) { return set("U1", v); }
        public b_2 W1(int v) { return set("W1", v); }
        public b_2 X1(Drawable d) { return set("X1", d); }
        public b_2 Y1(int v) { return set("Y1", v); }
        public b_2 Z1(int v) { return set("Z1", v); }
        public b_2 a2(String text) { return set("a2", text); }
        public b_2 b2(int color) { return set("b2", color); }
        public b_2 c2(int v) { return set("c2", v); }
        public b_2 d2(int v) { return set("d2", v); }
        public b_2 e2(boolean v) { return set("e2", v); }
        public b_2 f2(int color) { return set("f2", color); }
        public b_2 g2(boolean v) { return set("g2", v); }
        public b_2 h2(String text) { return set("h2", text); }
        public b_2 i2(int color) { return set("i2", color); }
        public b_2 j2(int v) { return set("j2", v); }
        public b_2 k2(int v) { return set("k2", v); }
        public b_2 l2(int v) { return set("l2", v); }
        public b_2 m2(int v) { return set("m2", v); }
        public b_2 n2(int v) { return set("n2", v); }
        public b_2 o2(int v) { return set("o2", v); }
        public b_2 p2(boolean v) { return set("p2", v); }
        public b_2 q2(String a, String b, String c, String d, String e) { return set("q2", a, b, c, d, e); }
        public b_2 r2(int v) { return set("r2", v); }
        public b_2 s2(boolean v) { return set("s2", v); }
        public b_2 t2(int v) { return set("t2", v); }
        public b_2 u2(int color) { return set("u2", color); }
        public b_2 v2(int v) { return set("v2", v); }
        public b_2 w2(Drawable d) { return set("w2", d); }
        public b_2 x2(int a, int b) { return set("x2", a, b); }
    }
}
