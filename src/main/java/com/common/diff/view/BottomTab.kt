package com.common.diff.view

// Bottom navigation tabs: page index and the key used to decide whether the tab is shown.
enum class BottomTab(val index: Int, val label: String) {
    /**
     * Index must match the view and fragment order in HomePanelViewPagerV2.
     */
    BOTTOM_LIVE(0, "live"),
    BOTTOM_FIND(1, "dating"),
    BOTTOM_SQUARE(2, "square"),
    BOTTOM_MSG(3, "news"),
    BOTTOM_FOLLOW(4, "concern"),
    BOTTOM_MY(5, "my"),
}
