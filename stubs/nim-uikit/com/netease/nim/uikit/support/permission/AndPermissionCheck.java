// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.support.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Checks runtime permissions and reports granted or denied. This host asks the user nothing: a
 * permission counts as granted only if the app already holds it.
 */
public class AndPermissionCheck {
    public interface AndPermissionCheckListener {
        void onSucceed(int requestCode, List<String> grantPermissions);

        void onFailed(int requestCode, List<String> deniedPermissions);
    }

    public static final String[] permissionsLocation = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
    };

    private final AndPermissionCheckListener listener;

    public AndPermissionCheck(AndPermissionCheckListener listener) {
        this.listener = listener;
    }

    public void checkPermission(Context context, int requestCode, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String p : permissions) {
            if (!granted(context, p)) {
                denied.add(p);
            }
        }
        if (listener == null) {
            return;
        }
        if (denied.isEmpty()) {
            listener.onSucceed(requestCode, new ArrayList<>(Arrays.asList(permissions)));
        } else {
            listener.onFailed(requestCode, denied);
        }
    }

    /** True when at least one of the permissions is not held. */
    public static boolean lacksPermissions(Context context, String... permissions) {
        for (String p : permissions) {
            if (!granted(context, p)) {
                return true;
            }
        }
        return false;
    }

    private static boolean granted(Context context, String permission) {
        return context != null && context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }
}
