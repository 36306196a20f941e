package com.beltetix.quyouchat.util2;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.NetworkUtil2;

/**
 * Facts about the installed app and the device, for the reports.
 */
public class AppInfo {

    private static final AppInfo INSTANCE = new AppInfo();

    private int channelId;

    private AppInfo() {
    }

    public static AppInfo getInstance() {
        return INSTANCE;
    }

    public int getChannelId() {
        return channelId;
    }

    public void setChannelId(int channelId) {
        this.channelId = channelId;
    }

    public String getAppName() {
        return NetworkUtil2.getAppName();
    }

    /** The version code. */
    public int getClientVersion() {
        return NetworkUtil2.getVersionCode(AppContext.getContext());
    }

    public String getVersionName() {
        return NetworkUtil2.getVersionName(AppContext.getContext());
    }

    public String getBrand() {
        return Build.BRAND;
    }

    public String getModel() {
        return Build.MODEL;
    }

    public String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    /** ANDROID_ID of the device (for this app signing key and user). */
    @SuppressLint("HardwareIds")
    public String getDeviceId() {
        String id = Settings.Secure.getString(AppContext.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Apps cannot read the MAC address; Android answers this fixed value. */
    public String getMac() {
        return "02:00:00:00:00:00";
    }
}
