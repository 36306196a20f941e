package com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager;

import android.view.View;
import android.widget.AbsListView;
import android.widget.ScrollView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What HeaderViewPager asks of the page below its header: the view that scrolls, and whether that
 * view is at its top (then a downward drag opens the header again).
 */
public class HeaderViewPagerHelper {

    /** A page under a HeaderViewPager names the view it scrolls. */
    public interface HeaderScrollListener {
        View getScrollableView();
    }

    private HeaderScrollListener container;

    public void setCurrentScrollableContainer(HeaderScrollListener container) {
        this.container = container;
    }

    public View getScrollableView() {
        return container == null ? null : container.getScrollableView();
    }

    /** True when the page's view cannot scroll further up (or there is none). */
    public boolean isTop() {
        View view = getScrollableView();
        if (view == null) {
            return true;
        }
        return !view.canScrollVertically(-1);
    }

    /** Flings the page's view by the velocity the header handed over. */
    public void smoothScrollBy(int velocityY, int distance, int duration) {
        View view = getScrollableView();
        if (view instanceof RecyclerView) {
            ((RecyclerView) view).fling(0, velocityY);
        } else if (view instanceof AbsListView) {
            ((AbsListView) view).smoothScrollBy(distance, duration);
        } else if (view instanceof ScrollView) {
            ((ScrollView) view).fling(velocityY);
        }
    }
}
