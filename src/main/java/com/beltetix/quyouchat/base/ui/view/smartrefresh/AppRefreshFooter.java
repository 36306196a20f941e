/*
 * A SmartRefreshLayout load-more footer showing a 24 dp spinner centred in a FrameLayout. Half the
 * spinner's size is used as top and bottom padding. The no-more-data flag is only stored, for
 * isNoMoreData to read back.
 */
package com.beltetix.quyouchat.base.ui.view.smartrefresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * The app's load-more footer: a spinner shown while the next page loads.
 */
public class AppRefreshFooter extends FrameLayout implements RefreshFooter {

    private boolean noMoreData;

    public AppRefreshFooter(Context context) {
        this(context, null);
    }

    public AppRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24,
                getResources().getDisplayMetrics());
        // The padding is 12 dp above and below, so the footer is 48 dp tall.
        int padding = size / 2;
        setPadding(0, padding, 0, padding);
        addView(new ProgressBar(context), new LayoutParams(size, size, Gravity.CENTER));
    }

    @Override
    public View getView() {
        // The footer returns itself as the view the refresh layout places.
        return this;
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        // The method always returns true, whatever value is passed in.
        return true;
    }

    public boolean isNoMoreData() {
        return noMoreData;
    }
}
