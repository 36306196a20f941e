// Stand-in for SmartRefreshLayout 1.1.x: api.RefreshInternal, the common part of header and footer.
package com.scwang.smartrefresh.layout.api;

import android.view.View;

public interface RefreshInternal {

    View getView();

    /** The layout starts refreshing / loading: the header or footer shows its progress. */
    default void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    /** The layout finished; returns how long (ms) the finish display lasts. */
    default int onFinish(RefreshLayout refreshLayout, boolean success) {
        return 0;
    }

    default void setPrimaryColors(int... colors) {
    }
}
