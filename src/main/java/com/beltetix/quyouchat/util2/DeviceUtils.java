package com.beltetix.quyouchat.util2;

import android.content.Context;
import android.text.TextUtils;

import com.beltetix.quyouchat.common.utils.PrefsStore;

import java.util.UUID;

/**
 * Identity of this installation.
 */
public class DeviceUtils {

    private DeviceUtils() {
    }

    /** A random id made on first use and kept for the installation. */
    public static synchronized String getUuid(Context context) {
        PrefsStore prefs = PrefsStore.getInstance(context, "version_sp");
        String uuid = (String) prefs.get("device_uuid", "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            prefs.put("device_uuid", uuid);
        }
        return uuid;
    }
}
