/*
 * Passes one resource's download events from EmojiPackageManager to the button held by a
 * DownloadTask: progress shows the bar, completion marks it downloaded and failure resets it to
 * normal.
 */
package com.valnezo.store.ui;

import com.valnezo.store.collection.EmojiPackageManager;

class DownloadCallbackAdapter implements EmojiPackageManager.DownloadListener {
    final DownloadButtonView.DownloadTask task;

    DownloadCallbackAdapter(DownloadButtonView.DownloadTask task) {
        this.task = task;
    }

    @Override
    public String getGuid() {
        // Reports the resource name stored in the task.
        return task.resourceName;
    }

    @Override
    public void onProgress(float progress) {
        task.withResource(view -> applyProgress(progress, view));
    }

    private static void applyProgress(float progress, DownloadButtonView view) {
        // Unlike DownloadTask.applyProgress, it checks no range, so every value is shown as
        // DOWNLOADING.
        view.setDownloadProgress(progress);
    }

    @Override
    public void onDone() {
        task.withResource(DownloadButtonView::setDownloaded);
    }

    @Override
    public void onFail() {
        task.withResource(DownloadButtonView::setNormal);
    }
}
