// Stand-in for AndPermission 2.x (com.yanzhenjie.permission, yanzhenjie/AndPermission).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

public class AndPermission {
    public static SettingDialog defaultSettingDialog(Activity activity, int requestCode) {
        return new SettingDialog(activity, requestCode);
    }

    public static SettingDialog defaultSettingDialog(Context context) {
        return new SettingDialog(context, -1);
    }
}
