package com.beltetix.quyouchat.antifraud;

import android.content.Context;
import android.content.SharedPreferences;

import com.beltetix.quyouchat.app.AppContext;

import java.util.UUID;

/**
 * The device id sent as tw_device_id with sign-up and sign-in requests, for the server's
 * anti-fraud checks. No fingerprint SDK is built in: the id is made once per install and kept.
 */
public class AntiFraud {

    private static String deviceId;

    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            SharedPreferences prefs = AppContext.getContext().getSharedPreferences("anti_fraud", Context.MODE_PRIVATE);
            deviceId = prefs.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                prefs.edit().putString("device_id", deviceId).apply();
            }
        }
        return deviceId;
    }
}
