/*
 * Stateless static helpers. Every network check funnels through getNetworkType, which reads the
 * active NetworkInfo from ConnectivityManager. Version, build, device and app-label facts come
 * from PackageManager, ApplicationInfo, Build and AppContext. A missing connectivity service, no
 * active network or an unreadable package gives a fallback value (-1, 0 or empty text) instead of
 * an exception.
 */
package com.beltetix.quyouchat.common.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;

import com.beltetix.quyouchat.app.AppContext;

/**
 * Network state and device/app facts sent with requests and reports.
 */
public class NetworkUtil2 {

    /** No connection. */
    public static final int NETWORK_NONE = -1;

    private NetworkUtil2() {
    }

    /**
     * The active connection's type (ConnectivityManager.TYPE_MOBILE = 0, TYPE_WIFI = 1, ...), or
     * -1 when there is no connection.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // getSystemService may return null; that is treated the same as having no connection.
        if (cm == null) {
            return NETWORK_NONE;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        // A network that exists but is not yet connected also counts as none, so isNetAvailable
        // stays false until it connects.
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Returns the legacy type constant, for example 1 for Wi-Fi, which isWifi compares
        // against.
        return info.getType();
    }

    public static int getNetworkState(Context context) {
        // Gives the same value as getNetworkType, under another name.
        return getNetworkType(context);
    }

    public static boolean isNetAvailable(Context context) {
        return getNetworkType(context) != NETWORK_NONE;
    }

    public static boolean isWifi(Context context) {
        // Mobile (0) gives false here, and so does no connection (-1).
        return getNetworkType(context) == ConnectivityManager.TYPE_WIFI;
    }

    public static int getVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns 0 when the package info cannot be read.
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        // Returns empty text when the package info cannot be read; versionName itself may still be
        // null if the app declares none.
        return info == null ? "" : info.versionName;
    }

    /** "debug" for a debuggable build, else "release". */
    public static String getBuildFlavor(Context context) {
        // Tests the FLAG_DEBUGGABLE bit (value 2) of the installed app's flags; for example, flags
        // 0x2 gives "debug" and 0x0 gives "release".
        boolean debuggable = (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        return debuggable ? "debug" : "release";
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The app's label. */
    public static String getAppName() {
        Context context = AppContext.getContext();
        CharSequence label = context.getApplicationInfo().loadLabel(context.getPackageManager());
        // The null check keeps the result a non-null string.
        return label == null ? "" : label.toString();
    }

    /** The package the app ships as (its "vest" package). */
    public static String getVestPackage() {
        return AppContext.getContext().getPackageName();
    }

    /** Text after the profile-completion title: the app's name. */
    public static String getTitleText() {
        return getAppName();
    }

    private static PackageInfo packageInfo(Context context) {
        try {
            // Flags 0 asks for the basic package info only.
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
