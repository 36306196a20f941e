/*
 * Shows a dialog that cannot be cancelled and names the permission groups about to be requested.
 * Its button requests them at runtime through AndPermissionCheck. Whether they are granted or
 * denied, the dialog closes if the activity is still alive, and onNext runs. The caller therefore
 * continues along the same path in both cases.
 */
package com.beltetix.quyouchat.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.netease.nim.uikit.support.permission.AndPermissionCheck;

import java.util.ArrayList;
import java.util.List;

public class PermissionTipsDialog extends Dialog {
    public PermissionTipsDialog(Activity activity, boolean needPhone, boolean needStorage, Runnable onNext) {
        super(activity, StyleRes.msDialogTheme);
        Window window = getWindow();
        if (window != null) {
            window.setContentView(LayoutRes.dialog_permission_tips);
            // The back key cannot close the dialog, so the button is the only way to leave it.
            setCancelable(false);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.WRAP_CONTENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(params);

            TextView text = findViewById(ViewIds.dialog_permission_tips_content);
            View btn = findViewById(ViewIds.dialog_permission_tips_btn);
            btn.setOnClickListener((view) -> requestPermissions(needPhone, needStorage, activity, onNext, view));
            // Each label is followed by a "、" separator, and the last character is then dropped.
            // With both flags true, "“电话权限”、“存储权限”、" becomes "“电话权限”、“存储权限”". At least one flag
            // must be true, because an empty builder would make subSequence(0, -1) throw.
            StringBuilder builder = new StringBuilder();
            if (needPhone) {
                builder.append("“电话权限”").append("、");
            }
            if (needStorage) {
                builder.append("“存储权限”").append("、");
            }
            text.setText(builder.subSequence(0,builder.length() - 1));
        }
    }

    private void requestPermissions(boolean needPhone, boolean needStorage, Activity activity, Runnable onNext, View view) {
        List<String> permissions = new ArrayList<>();
        // This zero-length array only supplies the element type to toArray, which allocates an
        // array of the right size.
        String[] permissionArray = new String[0];
        if (needPhone) {
            permissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (needStorage) {
            // Storage access maps to two permissions, read and write, so requesting both flags
            // asks for three permissions.
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        AndPermissionCheck check = new AndPermissionCheck(new AndPermissionCheck.AndPermissionCheckListener() {
            @Override
            public void onSucceed(int requestCode, List<String> grantPermissions) {
                // The dialog is dismissed only while the host activity is alive, but onNext runs
                // regardless.
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    dismiss();
                }
                onNext.run();
            }
            @Override
            public void onFailed(int requestCode, List<String> deniedPermissions) {
                if (!activity.isDestroyed() && !activity.isFinishing()) {
                    dismiss();
                }
                onNext.run();
            }
        });
        // All requests use request code 200.
        check.checkPermission(activity, 200, permissions.toArray(permissionArray));
    }
}
