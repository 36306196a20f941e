/*
 * A SmartRefreshLayout header that is itself a FrameLayout holding one centred ProgressBar. The
 * view it hands to the refresh layout through getView is this frame.
 */
package com.beltetix.quyouchat.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The app's pull-to-refresh header: a spinner shown while the list refreshes.
 */
public class AppRefreshHeaderV2 extends FrameLayout implements RefreshHeader {

    public AppRefreshHeaderV2(Context context) {
        this(context, null);
    }

    public AppRefreshHeaderV2(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converts 30 dp to pixels for the current screen density, e.g. 90 px at density 3.0. The
        // spinner is laid out size by size.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30,
                getResources().getDisplayMetrics());
        // Gives a third of the spinner size above and below it, e.g. 30 px each for a 90 px
        // spinner.
        int padding = size / 3;
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        return this;
    }
}
