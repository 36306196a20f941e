/*
 * Back button handler for the service terms screen; it only delegates to the activity's back
 * handling and logs nothing.
 */
package com.valnezo.store.activity;

import android.view.View;

class ServiceDeclarationBackListener implements View.OnClickListener {
    final DTStoreServiceDeclarationActivity activity;

    ServiceDeclarationBackListener(final DTStoreServiceDeclarationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
