/*
 * Receives the package list for the package settings screen and shows it on the UI thread. The
 * first result creates the adapter and attaches it to the list, later results replace the
 * adapter's data, and the list is then made visible. A failure leaves the screen unchanged.
 */
package com.valnezo.store.activity;

import android.view.View;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.bqmmsdk.adapter.PackageSettingAdapter;

import java.util.ArrayList;

class PackageSettingCallback implements ValueCallback2<ArrayList<PackageModel>> {
    final DTStorePackageSettingActivity activity;

    PackageSettingCallback(final DTStorePackageSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(final ArrayList<PackageModel> packageInfos) {
        TaskScheduler.runOnUi(() -> showPackages(packageInfos));
    }

    private void showPackages(ArrayList<PackageModel> ps) {
        // The list is stored on the activity first, and the adapter is then built or updated from
        // that field.
        activity.packages = ps;

        if (activity.adapter == null) {
            activity.adapter = new PackageSettingAdapter(activity.packages, activity);
            activity.packageList.setAdapter(activity.adapter);
        } else {
            activity.adapter.setPackages(activity.packages);
        }

        activity.packageList.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure(int errorCode, String message) {
    }
}
