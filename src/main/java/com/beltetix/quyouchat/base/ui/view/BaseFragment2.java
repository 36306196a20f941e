package com.beltetix.quyouchat.base.ui.view;

/**
 * Base of the home tab fragments: a LazyFragment that, each time it becomes visible, sets up the
 * status bar (initStatusBar / the immersion-bar hooks) and refreshes what it shows
 * (visibleRefreshData, by default refreshData), and pauses its work (stopData) when hidden. The
 * first load happens in onLazyViewCreated.
 */
public abstract class BaseFragment2 extends LazyFragment {

    @Override
    public void initData() {
    }

    @Override
    protected void onVisible() {
        boolean firstLoad = isFirstLoad();
        super.onVisible();
        if (isLazyViewCreated() && getView() != null) {
            initStatusBar();
            initImmersionBar();
            c();
            if (!firstLoad) {
                visibleRefreshData();
            }
        }
    }

    @Override
    protected void onInvisible() {
        super.onInvisible();
        if (isLazyViewCreated()) {
            stopData();
        }
    }

    /** Status-bar colours of this tab. */
    public void initStatusBar() {
    }

    /** Immersion bar (title placeholder, dark font) of this tab. */
    public void initImmersionBar() {
    }

    /** Immersion bar hook under its short name. */
    public void c() {
    }

    /** Loads the tab's data again. */
    public void refreshData() {
    }

    /** The tab came into view again. */
    public void visibleRefreshData() {
        refreshData();
    }

    /** The tab left the view: stop timers and playback. */
    public void stopData() {
    }

    public void scrollToTop() {
    }
}
