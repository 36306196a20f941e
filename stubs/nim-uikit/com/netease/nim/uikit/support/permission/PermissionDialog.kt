// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.support.permission

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings

/** Tells the user a permission is off and offers the app's settings page. */
class PermissionDialog {
    companion object {
        fun showLocationDialog(context: Context?) {
            show(context, "定位权限未开启", "请在设置中开启定位权限，以便查看附近的人")
        }

        fun show(context: Context?, title: String, message: String) {
            if (context == null) {
                return
            }
            AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("取消", null)
                .setPositiveButton("去设置") { _, _ ->
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                        .setData(Uri.fromParts("package", context.packageName, null))
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    try {
                        context.startActivity(intent)
                    } catch (e: RuntimeException) {
                        // No settings screen on this device.
                    }
                }
                .show()
        }
    }
}
