/*
 * Static helpers that start or finish a SmartRefreshLayout's refresh; each does nothing for a null
 * layout. The start methods all end in autoRefresh. The scroll-to-top family first moves the list
 * to row 0, taking the RecyclerView directly from a SimpleSmartRefreshLayout or searching the view
 * tree otherwise. finishLoad picks refresh or load-more from the page number.
 */
package com.beltetix.quyouchat.base.ui.view.smartrefresh;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Starts and finishes the refresh of a {@link SmartRefreshLayout} the same way on every list page.
 */
public final class SmartRefreshHelper {

    private SmartRefreshHelper() {
    }

    /** First load of a page whose listeners and adapter are in place. */
    public static void setup(SmartRefreshLayout layout) {
        autoRefresh(layout);
    }

    public static void autoRefresh(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.autoRefresh();
        }
    }

    public static void refresh(SmartRefreshLayout layout) {
        autoRefresh(layout);
    }

    public static void startRefresh(SmartRefreshLayout layout) {
        autoRefresh(layout);
    }

    public static void refreshOnCreate(SmartRefreshLayout layout) {
        autoRefresh(layout);
    }

    /** Scrolls the list back to its first row, then refreshes. */
    public static void refreshToTop(SmartRefreshLayout layout) {
        if (layout == null) {
            return;
        }
        // A SimpleSmartRefreshLayout hands over its own list. Any other layout is searched depth
        // first, and the first RecyclerView found is used.
        RecyclerView list = layout instanceof SimpleSmartRefreshLayout
                ? ((SimpleSmartRefreshLayout) layout).getRecyclerView()
                : findList(layout);
        // With no RecyclerView in the tree the refresh still starts, just without the scroll.
        if (list != null) {
            list.scrollToPosition(0);
        }
        layout.autoRefresh();
    }

    public static void refreshAtTop(SmartRefreshLayout layout) {
        refreshToTop(layout);
    }

    public static void refreshAfterScrollTop(SmartRefreshLayout layout) {
        refreshToTop(layout);
    }

    public static void refreshOnScrollTop(SmartRefreshLayout layout) {
        refreshToTop(layout);
    }

    public static void autoRefreshFromTop(SmartRefreshLayout layout) {
        refreshToTop(layout);
    }

    public static void finishRefreshing(SmartRefreshLayout layout) {
        if (layout != null) {
            layout.finishRefresh();
        }
    }

    /** Page 1 came from a refresh, later pages from load-more: finishes the one that ran. */
    public static void finishLoad(int page, SmartRefreshLayout layout) {
        if (layout == null) {
            return;
        }
        // Pages 1 and below, including 0, finish the pull-down refresh. Page 3, for example,
        // finishes load-more instead.
        if (page <= 1) {
            layout.finishRefresh();
        } else {
            layout.finishLoadMore();
        }
    }

    /**
     * Searches depth first in child order, so a RecyclerView nested inside an earlier child wins
     * over one that is a later direct child.
     */
    private static RecyclerView findList(android.view.ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            android.view.View child = group.getChildAt(i);
            if (child instanceof RecyclerView) {
                return (RecyclerView) child;
            }
            if (child instanceof android.view.ViewGroup) {
                RecyclerView found = findList((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
