/*
 * Back button handler for the package sorting screen; it calls the activity's back handling and
 * does not post the new order itself.
 */
package com.valnezo.store.activity;

import android.view.View;

class SortingBackClickListener implements View.OnClickListener {
    final DTStorePackageSortingActivity activity;

    SortingBackClickListener(DTStorePackageSortingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
