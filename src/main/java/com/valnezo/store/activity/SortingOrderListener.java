/*
 * Applies a drag-and-drop move to the sorting adapter and marks the order as changed, so the
 * finish button will save it.
 */
package com.valnezo.store.activity;

import com.valnezo.store.emoji.model.pack.PackageModel;
import com.ixdetec.bqmmsdk.widget.dragsort.SortableListView;

class SortingOrderListener implements SortableListView.DropListener {
    final DTStorePackageSortingActivity activity;

    SortingOrderListener(final DTStorePackageSortingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void drop(int oldPos, int newPos) {
        if (oldPos != newPos) {
            activity.orderChanged = true;
            if (activity.listAdapter != null) {
                PackageModel item = (PackageModel) activity.listAdapter.getItem(oldPos);

                // Removing before inserting shifts the later items; for example, moving position 0
                // to 2 in A,B,C,D gives B,C,A,D.
                activity.listAdapter.remove(oldPos);
                activity.listAdapter.insert(item, newPos);
            }
        }
    }
}
