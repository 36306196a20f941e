/*
 * Retry handler for a failed declaration page: hides the activity's failure layout and starts
 * loading the declaration page again.
 */
package com.valnezo.store.activity;

import android.view.View;

class ServiceDeclarationClickListener implements View.OnClickListener {
    final DTStoreServiceDeclarationActivity activity;
    ServiceDeclarationClickListener(DTStoreServiceDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.failedLayout.setVisibility(View.GONE);
        activity.loadDeclarationPage();
    }
}
