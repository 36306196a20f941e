package com.beltetix.quyouchat.base.ui.view.smartrefresh.state;

/**
 * What a {@link com.beltetix.quyouchat.base.ui.view.smartrefresh.SimpleSmartRefreshLayout} shows:
 * the list, the empty page, the error page, or the empty page of a list that has no more data.
 */
public enum RefreshState {
    CONTENT,
    EMPTY,
    ERROR,
    NO_MORE_DATA
}
