/*
 * Receives the installed package list for the sorting screen and shows it on the main thread. A
 * non-empty list appears in the drag-sort list with a sorting hint. An empty list or a failed load
 * shows a no-packages hint instead.
 */
package com.valnezo.store.activity;

import android.view.View;

import com.valnezo.core.ValueCallback2;
import com.valnezo.core.task.TaskScheduler;
import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.bqmmsdk.adapter.PackageSortingAdapter;
import com.ixdetec.bqmmsdk.resourceutil.ResourceStrings;

import java.util.ArrayList;

class SortingLoadCallback implements ValueCallback2<ArrayList<PackageModel>> {
    final DTStorePackageSortingActivity activity;

    SortingLoadCallback(final DTStorePackageSortingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(final ArrayList<PackageModel> packageInfos) {
        TaskScheduler.mainHandler.post(() -> showPackages(packageInfos));
    }

    private void showPackages(ArrayList<PackageModel> ps) {
        if (ps.size() > 0) {
            activity.contentView.hintText.setText(ResourceStrings.current.sortHint);
            // The adapter and drag support are set up once, on the first non-empty result. Later
            // reloads, such as those from package change notifications, only swap the data, so the
            // existing list stays attached.
            if (activity.listAdapter == null) {
                activity.listAdapter = new PackageSortingAdapter(ps, activity);
                activity.dragSortView.setAdapter(activity.listAdapter);
                activity.dragSortView.setDragEnabled(true);
            } else {
                activity.listAdapter.setPackages(ps);
            }

            activity.dragSortView.setVisibility(View.VISIBLE);
        } else {
            activity.contentView.hintText.setText(ResourceStrings.current.noPackages);
        }
    }

    @Override
    public void onFailure(int errorCode, String message) {
        TaskScheduler.mainHandler.post(this::showEmpty);
    }

    private void showEmpty() {
        activity.contentView.hintText.setText(ResourceStrings.current.noPackages);
    }
}
