/*
 * Back button handler for the emoji preview page: it goes back through the activity, then logs a
 * back-click event for that page.
 */
package com.valnezo.store.activity;

import android.view.View;

import com.valnezo.store.PackageFetcher;
import com.ixdetec.bqmmsdk.event.EventConstants;

class EmojiBackClickListener implements View.OnClickListener {
    final DTStoreEmojiDetailActivity activity;

    EmojiBackClickListener(final DTStoreEmojiDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
        // 返回键点击
        PackageFetcher.trackEvent(EventConstants.EventName.clickBackOnEmojiPreviewPage.toString());
    }
}
