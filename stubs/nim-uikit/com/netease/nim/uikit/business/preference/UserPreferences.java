// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.business.preference;

import android.content.Context;
import android.content.SharedPreferences;

import com.netease.nim.uikit.impl.NimUIKitImpl;

public class UserPreferences {
    private static final String KEY_EAR_PHONE_MODE = "KEY_EAR_PHONE_MODE";

    private UserPreferences() {
    }

    public static boolean isEarPhoneModeEnable() {
        SharedPreferences sp = prefs();
        return sp != null && sp.getBoolean(KEY_EAR_PHONE_MODE, false);
    }

    public static void setEarPhoneModeEnable(boolean on) {
        SharedPreferences sp = prefs();
        if (sp != null) {
            sp.edit().putBoolean(KEY_EAR_PHONE_MODE, on).apply();
        }
    }

    private static SharedPreferences prefs() {
        Context c = NimUIKitImpl.getContext();
        return c == null ? null : c.getSharedPreferences("UIKit." + NimUIKitImpl.getAccount(), Context.MODE_PRIVATE);
    }
}
