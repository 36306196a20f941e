// Stand-in for AndPermission 2.x (com.yanzhenjie.permission, yanzhenjie/AndPermission), with the
// obfuscated names the app calls.
// a is the obfuscated name of AndPermission: a(activity, requestCode) and b(context) =
// defaultSettingDialog.
package com.yanzhenjie.permission;

import android.app.Activity;
import android.content.Context;

public class a {
    public static SettingDialog a(Activity activity, int requestCode) {
        return AndPermission.defaultSettingDialog(activity, requestCode);
    }

    public static SettingDialog b(Context context) {
        return AndPermission.defaultSettingDialog(context);
    }
}
