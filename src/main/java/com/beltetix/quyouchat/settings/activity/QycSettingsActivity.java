/*
 * Builds the whole page in onCreate: each row opens its own screen or dialog, and the version row
 * is filled once from the package info. Logging out is reached only through the positive button of
 * confirmLogout's dialog.
 */
package com.beltetix.quyouchat.settings.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.base.ui.view.dialog.CommonDialog;
import com.beltetix.quyouchat.login.LoginManager;
import com.beltetix.quyouchat.media.LinkRouter;

/**
 * System settings from the My tab: help centre, customer service, the app version and logging out
 * (after a confirm).
 */
public class QycSettingsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);
        ((TextView) findViewById(R.id.top_title)).setText("系统设置");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.settings_help).setOnClickListener(v -> startActivity(new Intent(this, QycHelpActivity.class)));
        findViewById(R.id.settings_service).setOnClickListener(v -> LinkRouter.openCustomService(this));
        String version = "";
        try {
            // Any lookup error leaves the version empty, and a null versionName is also shown as
            // empty, so the row then reads only the prefix.
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception ignored) {
        }
        ((TextView) findViewById(R.id.settings_version)).setText("当前版本 " + (version == null ? "" : version));
        findViewById(R.id.settings_logout).setOnClickListener(v -> confirmLogout());
    }

    private void confirmLogout() {
        CommonDialog dialog = new CommonDialog(this);
        dialog.setMessage("确定退出登录吗？");
        dialog.setPositiveButton("退出", v -> {
            // The dialog is closed first, then the logout runs with this activity as its context.
            dialog.dismiss();
            LoginManager.getInstance().logout(this);
        });
        dialog.setNegativeButton("取消", v -> dialog.dismiss());
        dialog.show();
    }
}
