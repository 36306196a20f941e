package com.beltetix.quyouchat.avchat.call;

import android.graphics.Bitmap;

/**
 * Receives one frame captured from the call video.
 */
public interface SnapshotCallback {
    void onSnapshot(Bitmap bitmap);
}
