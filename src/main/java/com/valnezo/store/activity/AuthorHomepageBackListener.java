/*
 * Handles the back button on the author homepage by going back through the activity's normal back
 * handling, then recording a back-click analytics event.
 */
package com.valnezo.store.activity;

import android.view.View;

import com.valnezo.store.PackageFetcher;
import com.ixdetec.bqmmsdk.event.EventConstants;

class AuthorHomepageBackListener implements View.OnClickListener {
    final DTStoreAuthorHomepageActivity activity;

    AuthorHomepageBackListener(final DTStoreAuthorHomepageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Back navigation runs first, and the event is logged afterwards.
        activity.onBackPressed();
        // 返回键点击
        PackageFetcher.trackEvent(EventConstants.EventName.clickBackOnPackageDetailPage.toString());
    }
}
