package com.beltetix.quyouchat.toolkit.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * Whether the device's camera can be opened now (before runtime permissions: a camera disabled
 * by policy or held by another app fails to open).
 */
public final class CameraAvailability {

    private CameraAvailability() {
    }

    @SuppressWarnings("deprecation")
    public static boolean isAvailable(Context context) {
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) {
            return false;
        }
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
