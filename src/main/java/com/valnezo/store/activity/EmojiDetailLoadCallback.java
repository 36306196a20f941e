/*
 * Receives the result of loading one emoji package for the emoji detail screen and applies it on
 * the UI thread. On success it hides the loading bar, stores the package and binds it. On failure
 * it shows a toast with the message and switches the screen to its error state.
 */
package com.valnezo.store.activity;

import android.view.View;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.baseframe.utils.Toast;

class EmojiDetailLoadCallback implements ValueCallback2<PackageModel> {
    final DTStoreEmojiDetailActivity.EmojiPackageFetcher fetcher;

    EmojiDetailLoadCallback(final DTStoreEmojiDetailActivity.EmojiPackageFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public void onValue(final PackageModel packageInfo) {
        TaskScheduler.runOnUi(() -> onLoaded(packageInfo));
    }

    private void onLoaded(PackageModel p) {
        // The activity is reached through the fetcher's reference and may be gone or finishing by
        // the time this UI task runs; in that case the result is dropped.
        DTStoreEmojiDetailActivity activity = (DTStoreEmojiDetailActivity) fetcher.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.loadingBar.setVisibility(View.GONE);
            activity.packageInfo = p;
            activity.bindPackageInfo();
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        Toast.show(message);

        TaskScheduler.runOnUi(() -> showError());
    }

    private void showError() {
        DTStoreEmojiDetailActivity activity = (DTStoreEmojiDetailActivity) fetcher.activityRef.get();
        if (activity != null && !activity.isFinishing()) {
            activity.showErrorState();
        }
    }
}
