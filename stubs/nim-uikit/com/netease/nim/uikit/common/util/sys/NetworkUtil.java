// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.util.sys;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtil {
    public static final int NETWORK_TYPE_NONE = -1;
    public static final int NETWORK_TYPE_MOBILE = 0;
    public static final int NETWORK_TYPE_WIFI = 1;

    private NetworkUtil() {
    }

    private static NetworkInfo active(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm != null ? cm.getActiveNetworkInfo() : null;
    }

    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected();
    }

    public static boolean checkNetworkState(Context context) {
        return isNetAvailable(context);
    }

    public static boolean isWifi(Context context) {
        NetworkInfo info = active(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /** {@link #NETWORK_TYPE_WIFI}, {@link #NETWORK_TYPE_MOBILE} or {@link #NETWORK_TYPE_NONE}. */
    public static int getNetworkType(Context context) {
        NetworkInfo info = active(context);
        if (info == null || !info.isConnected()) {
            return NETWORK_TYPE_NONE;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_TYPE_WIFI : NETWORK_TYPE_MOBILE;
    }

    public static int getVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return pi.versionCode;
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            return 0;
        }
    }
}
