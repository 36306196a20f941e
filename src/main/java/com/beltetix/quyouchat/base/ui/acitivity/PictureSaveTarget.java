/*
 * Glide target that saves a loaded bitmap to the gallery in the background, or shows a network
 * toast if the load fails.
 */
package com.beltetix.quyouchat.base.ui.acitivity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.async.ThreadUtils;
import com.beltetix.quyouchat.util2.BitmapUtil;
import com.beltetix.quyouchat.util2.ChatUtils;

class PictureSaveTarget extends SimpleTarget<Bitmap> {
    final JsBridge bridge;

    PictureSaveTarget(JsBridge bridge) {
        this.bridge = bridge;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ChatUtils.showNetworkUnstableToast();
    }

    @Override
    public void onResourceReady(Bitmap resource,
                                Transition<? super Bitmap> transition) {
        // Glide calls this on the main thread, so saving moves to a worker. The file name is the
        // current millis plus ".png", such as 1234567890123.png.
        ThreadUtils.executeAsync(() -> BitmapUtil.saveImageToGallery(System
                .currentTimeMillis()
                + ".png", resource));
    }
}
