/*
 * Glide target for sharing a picture to the public screen. It writes the bitmap as a PNG into the
 * app cache directory on a worker thread. Back on the main thread, it passes the file path with
 * the topic id and name to SweetCirclePublisher. A failed load shows a network toast instead.
 */
package com.beltetix.quyouchat.base.ui.acitivity;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import app.async.ThreadUtils;
import com.beltetix.quyouchat.ActivityStack;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.util2.BitmapUtil;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.beltetix.quyouchat.util3.SweetCirclePublisher;
import com.netease.nim.uikit.NimSDKOptionConfig;

import java.io.File;

class ShareImageTarget extends SimpleTarget<Bitmap> {

    final JsBridge bridge;
    final String topicId;
    final String topicName;

    ShareImageTarget(JsBridge bridge, String topicId, String topicName) {
        this.bridge = bridge;
        this.topicId = topicId;
        this.topicName = topicName;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        ChatUtils.showNetworkUnstableToast();
    }

    @Override
    public void onResourceReady(Bitmap resource,
                                Transition<? super Bitmap> transition) {
        final String topicId = this.topicId;
        final String topicName = this.topicName;
        ThreadUtils.executeAsync(() -> {
            // The path is the cache directory, a separator, the current millis and ".png". This
            // makes repeated shares produce distinct files.
            String path = NimSDKOptionConfig.getAppCacheDir(AppContext.getContext())
                    + File.separator + System.currentTimeMillis() + ".png";
            BitmapUtil.saveBitmapAsPng(resource, path);
            // Publishing returns to the main thread because it works with an activity. It uses
            // whichever activity is on top when the save finishes.
            ThreadUtils.runOnMainThread(() -> SweetCirclePublisher.checkAndPublish(
                    ActivityStack.getCurrentActivity(), topicId, topicName, path));
        });
    }
}
