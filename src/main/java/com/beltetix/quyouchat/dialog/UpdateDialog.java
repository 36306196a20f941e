/*
 * Prompts for an app update and starts downloading the new APK. The constructor stores the version
 * text, the notes, the update type and the URL, then builds the views from them. A tap on the
 * update button first checks that the system download provider is enabled. If it is off, the
 * dialog shows a toast and opens that provider's settings page; if it is on, it passes the URL to
 * ApkDownloader. Either way, a progress dialog replaces this one. Type 2 shows the close button
 * and type 3 hides it.
 */
package com.beltetix.quyouchat.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.beltetix.quyouchat.LayoutRes;
import com.beltetix.quyouchat.StringResourceIds;
import com.beltetix.quyouchat.StyleRes;
import com.beltetix.quyouchat.ViewIds;
import com.beltetix.quyouchat.base.ui.view.dialog.DownloadProgressDialog;
import com.beltetix.quyouchat.download.ApkDownloader;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.tendcloud.dot.DotOnclickListener;

import java.util.List;

public class UpdateDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private String versionName,content,downloadUrl;
    private int updateType;
    private Window window;
    private LinearLayout updateButton;
    private TextView contentText,versionNameText;
    private ImageView closeButton;


    public UpdateDialog(Context context, String content, String versionNmae,int updateType, String downloadUrl) {
        super(context, StyleRes.msDialogTheme);
        this.context = context;
        this.versionName = versionNmae;
        this.updateType = updateType;
        // replaceAll takes a regex, so the pipe is escaped. Notes such as "a|b" are shown as two
        // lines, and content must not be null.
        this.content = content.replaceAll("\\|","\n");
        this.downloadUrl = downloadUrl;
        initViews();
    }
    /**
     * 下载服务是否可用
     */
    private boolean isDownloadEnabled() {
        // The result is true unless the provider reports one of the three disabled states, so both
        // the default and the explicitly enabled states count as enabled. Any exception, such as
        // the package being absent, yields false.
        boolean enabled = false;
        try {
            final String pkg = "com.android.providers.downloads";
            int setting = context.getPackageManager().getApplicationEnabledSetting(pkg);
            enabled = setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED
                    && setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_USER
                    && setting != PackageManager.COMPONENT_ENABLED_STATE_DISABLED_UNTIL_USED;
        } catch (Exception e) {
            enabled = false;
            e.printStackTrace();
        }
        return enabled;
    }
    private void startUpdate(){
        // When the provider is off, the method returns without downloading.
        if(isDownloadEnabled() == false){
            ChatUtils.showToast("下载服务不用,请您启用");
            openDownloadSettings();
            return;
        }
        // A null or empty URL skips the download without any message.
        if (!TextUtils.isEmpty(downloadUrl)) {
            ApkDownloader.startDownload(context,
                    downloadUrl ,
                    context.getResources().getString( StringResourceIds.app_name));
        }
    }
    private void initViews() {
        window = getWindow();
        // This dialog uses the window without a null check.
        window.setContentView(LayoutRes.dialog_update);
        // 设置窗口的大小和位置
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);
        updateButton = findViewById(ViewIds.update_dialog_btn);
        contentText = findViewById(ViewIds.update_dialog_content);
        closeButton = findViewById(ViewIds.update_dialog_close);
        versionNameText = findViewById(ViewIds.update_dialog_versionName);
        versionNameText.setText(versionName);
        contentText.setText(content);
        updateButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));
        closeButton.setOnClickListener(DotOnclickListener.getDotOnclickListener(this));

        // Any type other than 2 or 3 leaves the close button at its layout default.
        if(this.updateType==2){//可选更新
            closeButton.setVisibility(View.VISIBLE);
        }else if(this.updateType==3){//强制更新
            closeButton.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The progress dialog appears after startUpdate whether or not a download began. It gets
        // the update type, and both cancel paths are turned off so that back and outside taps
        // cannot close it.
        if(id == ViewIds.update_dialog_btn){
            startUpdate();
            //展示入等待下载界面
            Dialog downloadProgressDialog = new DownloadProgressDialog(context,this.updateType);
            downloadProgressDialog.setCanceledOnTouchOutside(false);
            downloadProgressDialog.setCancelable(false);
            downloadProgressDialog.show();
            dismiss();
        }else if(id == ViewIds.update_dialog_close){
            dismiss();
        }

    }

    private boolean canHandleIntent(Intent intent) {
        final List<ResolveInfo> resolveInfos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);

        // True when at least one activity resolves with MATCH_DEFAULT_ONLY. This check keeps
        // startActivity from being called for a settings screen that nothing handles.
        return resolveInfos.size() > 0;
    }

    private void openDownloadSettings() {
        final String downloadPkgName = "com.android.providers.downloads";
        final Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The "package:" URI points the details screen at the download provider.
        intent.setData(Uri.parse("package:" + downloadPkgName));
        if (canHandleIntent(intent)) {
            context.startActivity(intent);
        }
    }
}
