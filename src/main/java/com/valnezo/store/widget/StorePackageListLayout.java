/*
 * A LinearLayout that tells its package-list activity each time it has drawn, calling
 * onContentDrawn after its own drawing on every onDraw pass.
 */
package com.valnezo.store.widget;

import android.graphics.Canvas;
import android.widget.LinearLayout;

import com.valnezo.store.activity.DTStorePackageListActivity;

public class StorePackageListLayout extends LinearLayout {
    private DTStorePackageListActivity  activity;

    public StorePackageListLayout(DTStorePackageListActivity activity) {
        super(activity);
        this.activity = activity;
        // A LinearLayout skips onDraw unless this is cleared.
        setWillNotDraw(false);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        activity.onContentDrawn();
    }
}
