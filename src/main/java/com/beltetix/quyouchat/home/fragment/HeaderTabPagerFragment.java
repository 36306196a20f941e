/*
 * Abstract tab pager fragment that must also handle header scroll events from the header view
 * pager helper.
 */
package com.beltetix.quyouchat.home.fragment;

import com.beltetix.quyouchat.base.ui.view.viewpager.headerviewpager.HeaderViewPagerHelper;

public abstract class HeaderTabPagerFragment extends TabPagerFragment implements HeaderViewPagerHelper.HeaderScrollListener {
}
