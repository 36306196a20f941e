package com.ixdetec.bqmmsdk.util;

import android.content.Context;
import android.content.res.Resources;

import com.ixdetec.bqmmsdk.core.SdkContext;

/**
 * The app may restyle the store pages with resources of given names (colors, dimensions,
 * strings); a name the app does not define gives the default.
 */
public class ResourceHelper {

    private static int id(String name, String type) {
        Context context = SdkContext.getInstance().getContext();
        if (context == null || name == null) return 0;
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getColor(String name, int def) {
        int id = id(name, "color");
        if (id == 0) return def;
        try {
            return SdkContext.getInstance().getContext().getResources().getColor(id);
        } catch (Resources.NotFoundException e) {
            return def;
        }
    }

    public static int get(String name, int def) {
        return getColor(name, def);
    }

    public static int getDimension(String name, int def) {
        int id = id(name, "dimen");
        if (id == 0) return def;
        try {
            return SdkContext.getInstance().getContext().getResources().getDimensionPixelSize(id);
        } catch (Resources.NotFoundException e) {
            return def;
        }
    }

    public static int getTextSize(String name, int def) {
        return getDimension(name, def);
    }

    public static String getText(String name, String def) {
        int id = id(name, "string");
        if (id == 0) return def;
        try {
            return SdkContext.getInstance().getContext().getString(id);
        } catch (Resources.NotFoundException e) {
            return def;
        }
    }

    /** The named string (or the default) as a format, filled with args. */
    public static String getString(String name, String defaultFormat, Object... args) {
        return String.format(getText(name, defaultFormat), args);
    }
}
