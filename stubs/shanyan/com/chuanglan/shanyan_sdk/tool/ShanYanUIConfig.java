// Stand-in for the ShanYan one-tap login SDK (ShanYanUIConfig): the authorisation page's UI
// configuration, built by the nested Builder (setters whose real names are not known keep the
// obfuscated ones the app calls). A plain holder: each setter's arguments are kept under the
// setter's name, and custom views are kept in order.
package com.chuanglan.shanyan_sdk.tool;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class ShanYanUIConfig {

    /** A view the app adds to the page: whether it is in the title bar, whether a tap closes the page, its click. */
    public static class CustomView {
        public final View view;
        public final boolean inTitleBar;
        public final boolean finishOnClick;
        public final ShanYanCustomInterface listener;

        CustomView(View view, boolean inTitleBar, boolean finishOnClick, ShanYanCustomInterface listener) {
            this.view = view;
            this.inTitleBar = inTitleBar;
            this.finishOnClick = finishOnClick;
            this.listener = listener;
        }
    }

    /**
     * The builder's arguments are only stored here, under each setter's name, for getSetting to
     * return. The real SDK applies its configuration to the one-tap authorisation page it draws,
     * while this stub draws no page.
     */
    private final Map<String, Object[]> settings;
    private final List<CustomView> customViews;
    private final View rootView;

    private ShanYanUIConfig(Builder builder) {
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

    public static class Builder {
        private final Map<String, Object[]> settings = new LinkedHashMap<>();
        private final List<CustomView> customViews = new ArrayList<>();
        private View rootView;

        private Builder set(String name, Object... values) {
            settings.put(name, values);
            return this;
        }

        /** Adds a custom view to the page. */
        public Builder addCustomView(View view, boolean inTitleBar, boolean finishOnClick, ShanYanCustomInterface listener) {
            customViews.add(new CustomView(view, inTitleBar, finishOnClick, listener));
            return this;
        }

        /** The page's root layout. */
        public Builder V1(View view) {
            rootView = view;
            return this;
        }

        public ShanYanUIConfig build() {
            return new ShanYanUIConfig(this);
        }

        public Builder setAppPrivacyColor(int a, int b) { return set("setAppPrivacyColor", a, b); }
        public Builder setAppPrivacyOne(String name, String url) { return set("setAppPrivacyOne", name, url); }
        public Builder setAppPrivacyTwo(String name, String url) { return set("setAppPrivacyTwo", name, url); }
        public Builder N1(Drawable d) { return set("N1", d); }
        public Builder O1(boolean v) { return set("O1", v); }
        public Builder P1(boolean v) { return set("P1", v); }
        public Builder Q1(int a, int b, int c, int d) { return set("Q1", a, b, c, d); }
        public Builder R1(int w, int h) { return set("R1", w, h); }
        public Builder S1(Drawable d) { return set("S1", d); }
        public Builder setDialogTheme(boolean dialog, int width, int height, int x, int y, boolean bottom) { return set("setDialogTheme", dialog, width, height, x, y, bottom); }
        public Builder U1(boolean v) { return set("U1", v); }
        public Builder W1(int v) { return set("W1", v); }
        public Builder X1(Drawable d) { return set("X1", d); }
        public Builder Y1(int v) { return set("Y1", v); }
        public Builder Z1(int v) { return set("Z1", v); }
        public Builder setLogBtnText(String text) { return set("setLogBtnText", text); }
        public Builder b2(int color) { return set("b2", color); }
        public Builder c2(int v) { return set("c2", v); }
        public Builder d2(int v) { return set("d2", v); }
        public Builder e2(boolean v) { return set("e2", v); }
        public Builder f2(int color) { return set("f2", color); }
        public Builder g2(boolean v) { return set("g2", v); }
        public Builder h2(String text) { return set("h2", text); }
        public Builder i2(int color) { return set("i2", color); }
        public Builder j2(int v) { return set("j2", v); }
        public Builder k2(int v) { return set("k2", v); }
        public Builder l2(int v) { return set("l2", v); }
        public Builder m2(int v) { return set("m2", v); }
        public Builder n2(int v) { return set("n2", v); }
        public Builder o2(int v) { return set("o2", v); }
        public Builder p2(boolean v) { return set("p2", v); }
        public Builder q2(String a, String b, String c, String d, String e) { return set("q2", a, b, c, d, e); }
        public Builder r2(int v) { return set("r2", v); }
        public Builder s2(boolean v) { return set("s2", v); }
        public Builder t2(int v) { return set("t2", v); }
        public Builder u2(int color) { return set("u2", color); }
        public Builder v2(int v) { return set("v2", v); }
        public Builder w2(Drawable d) { return set("w2", d); }
        public Builder x2(int a, int b) { return set("x2", a, b); }
    }
}
