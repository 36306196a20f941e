package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;

import java.util.HashSet;
import java.util.Set;

/**
 * Tells ARouter where its route tables are. ARouter finds the tables (classes in
 * com.alibaba.android.arouter.routes) by scanning the app's dex files, or, for a version it has
 * seen before, from the list it keeps in its "SP_AROUTER_CACHE" preferences; this build has no
 * dex to scan, so install() writes that list (the tables present in the build) for the running
 * version. Call it before ARouter.init.
 */
public final class RouteTables {

    private static final String PACKAGE = "com.alibaba.android.arouter.routes.";

    /** ARouter's own tables and the app's (ARouter$$Root/Providers/Interceptors$$module). */
    private static final String[] TABLES = {
            "ARouter$$Root$$arouterapi", "ARouter$$Providers$$arouterapi",
            "ARouter$$Root$$core", "ARouter$$Providers$$core",
            "ARouter$$Root$$live", "ARouter$$Providers$$live",
            "ARouter$$Root$$voice", "ARouter$$Providers$$voice",
            "ARouter$$Root$$family", "ARouter$$Providers$$family", "ARouter$$Interceptors$$family",
    };

    private RouteTables() {
    }

    public static void install(Context context) {
        Set<String> present = new HashSet<>();
        for (String table : TABLES) {
            try {
                Class.forName(PACKAGE + table, false, RouteTables.class.getClassLoader());
                present.add(PACKAGE + table);
            } catch (ClassNotFoundException | LinkageError e) {
                // that module is not in this build
            }
        }
        String versionName = "";
        int versionCode = 0;
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
            versionCode = info.versionCode;
        } catch (Exception ignored) {
            // our own package is always there
        }
        SharedPreferences cache = context.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE);
        cache.edit()
                .putStringSet("ROUTER_MAP", present)
                .putString("LAST_VERSION_NAME", versionName)
                .putInt("LAST_VERSION_CODE", versionCode)
                .commit();
    }
}
