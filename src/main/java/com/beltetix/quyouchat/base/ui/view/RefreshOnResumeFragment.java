/*
 * Calls refreshDataByInterval on resume when the fragment was last paused at least five minutes
 * (300000 ms) earlier.
 */
package com.beltetix.quyouchat.base.ui.view;

/**
 * 切回来刷新fragment
 */
public abstract class RefreshOnResumeFragment extends BaseFragment {
    private long mInvisibleTime = 0L;
    /* 刷新时间间隔 */
    private static final long REFRESH_TIME_INTERVAL = 5 * 60 * 1000;

    @Override
    public void onResume() {
        super.onResume();
        // The zero check skips the first resume, since no pause has been recorded yet; paused at t
        // and resumed at t + 300000 ms triggers a refresh, while t + 299999 ms does not.
        if (System.currentTimeMillis() - mInvisibleTime >= REFRESH_TIME_INTERVAL && mInvisibleTime != 0L) {
            refreshDataByInterval();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mInvisibleTime = System.currentTimeMillis();
    }

    public abstract void refreshDataByInterval();

}
