// Stand-in for AndPermission 2.x (com.yanzhenjie.permission, yanzhenjie/AndPermission).
package com.yanzhenjie.permission;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * Tells the user a permission was refused and offers the app's system settings page.
 */
public class SettingDialog {
    private final Context context;
    private final int requestCode;
    private String title = "权限申请失败";
    private String message = "您拒绝了我们必要的一些权限，已经没法愉快的玩耍了，请在设置中授权！";
    private String positive = "好，去设置";
    private String negative = "取消";

    SettingDialog(Context context, int requestCode) {
        this.context = context;
        this.requestCode = requestCode;
    }

    public SettingDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public SettingDialog setMessage(String message) {
        this.message = message;
        return this;
    }

    public SettingDialog setPositiveButton(String text) {
        this.positive = text;
        return this;
    }

    public SettingDialog setNegativeButton(String text) {
        this.negative = text;
        return this;
    }

    public void show() {
        new AlertDialog.Builder(context)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positive, (d, w) -> openSettings())
                .setNegativeButton(negative, (d, w) -> d.cancel())
                .show();
    }

    private void openSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        if (context instanceof Activity && requestCode >= 0) {
            ((Activity) context).startActivityForResult(intent, requestCode);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
