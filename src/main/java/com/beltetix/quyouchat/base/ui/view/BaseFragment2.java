package com.beltetix.quyouchat.base.ui.view;

import com.beltetix.quyouchat.home.fragment.TabPagerFragment;

/**
 * Base of the home tab fragments (a TabPagerFragment: titles, tab strip, scrollToTop): a LazyFragment that, each time it becomes visible, sets up the
 * status bar (initStatusBar / the immersion-bar hooks) and refreshes what it shows
 * (visibleRefreshData, by default refreshData), and pauses its work (stopData) when hidden. The
 * first load happens in onLazyViewCreated.
 */
public abstract class BaseFragment2 extends TabPagerFragment {

    @Override
    protected void onVisible() {
        boolean firstLoad = isFirstLoad();
        super.onVisible();
        if (isLazyViewCreated() && getView() != null) {
            initStatusBar();
            initImmersionBar();
            applyImmersionBar();
            if (!firstLoad) {
                visibleRefreshData();
            }
        }
    }

    /** Status-bar colours of this tab. */
    public void initStatusBar() {
    }

    /** Immersion bar (title placeholder, dark font) of this tab. */
    public void initImmersionBar() {
    }

    /** Immersion bar hook run after initImmersionBar each time the tab shows. */
    public void applyImmersionBar() {
    }

}
