// Stand-in for SmartRefreshLayout 1.1.x: api.RefreshFooter.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {

    /** Shows or hides the "no more data" look; returns whether the footer supports it. */
    default boolean setNoMoreData(boolean noMoreData) {
        return false;
    }
}
