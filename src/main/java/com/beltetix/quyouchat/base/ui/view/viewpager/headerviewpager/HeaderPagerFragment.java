package com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager;

import com.beltetix.quyouchat.base.ui.view.LazyFragment;

/**
 * A lazily built page under a HeaderViewPager: names the view it scrolls (getScrollableView) so
 * the header can hand the scroll over to it. The page loads its data when its view is created.
 */
public abstract class HeaderPagerFragment extends LazyFragment implements HeaderViewPagerHelper.HeaderScrollListener {

    @Override
    public void initData() {
    }
}
