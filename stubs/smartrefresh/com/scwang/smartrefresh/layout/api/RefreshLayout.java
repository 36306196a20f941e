// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout): the RefreshLayout API,
// under its real names and the obfuscated names the app calls.
package com.scwang.smartrefresh.layout.api;

import android.view.ViewGroup;

import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface RefreshLayout {

    ViewGroup getLayout();

    RefreshState getState();

    boolean isRefreshing();

    boolean isLoading();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setEnableAutoLoadMore(boolean enabled);

    RefreshLayout setEnableOverScrollDrag(boolean enabled);

    RefreshLayout setEnableOverScrollBounce(boolean enabled);

    RefreshLayout setEnableLoadMoreWhenContentNotFull(boolean enabled);

    RefreshLayout setEnableScrollContentWhenRefreshed(boolean enabled);

    RefreshLayout setPrimaryColorsId(int... colorIds);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(com.scwang.smartrefresh.layout.g.b listener);

    RefreshLayout setOnRefreshLoadMoreListener(com.scwang.smartrefresh.layout.g.e_2 listener);

    RefreshLayout finishRefresh();

    RefreshLayout finishRefresh(boolean success);

    RefreshLayout finishRefreshWithNoMoreData();

    RefreshLayout finishLoadMore();

    RefreshLayout finishLoadMore(boolean success);

    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setNoMoreData(boolean noMoreData);

    RefreshLayout resetNoMoreData();

    boolean autoRefresh();

    boolean autoLoadMore();

    // ---- obfuscated names used by the app ----

    /** setEnableRefresh */
    default RefreshLayout f(boolean enabled) { return setEnableRefresh(enabled); }

    /** setEnableLoadMore */
    default RefreshLayout S(boolean enabled) { return setEnableLoadMore(enabled); }

    /** setEnableAutoLoadMore */
    default RefreshLayout k(boolean enabled) { return setEnableAutoLoadMore(enabled); }

    /** setEnableOverScrollDrag */
    default RefreshLayout e(boolean enabled) { return setEnableOverScrollDrag(enabled); }

    /** setEnableOverScrollBounce */
    default RefreshLayout b(boolean enabled) { return setEnableOverScrollBounce(enabled); }

    /** setEnableLoadMoreWhenContentNotFull */
    default RefreshLayout a(boolean enabled) { return setEnableLoadMoreWhenContentNotFull(enabled); }

    /** setEnableScrollContentWhenRefreshed */
    default RefreshLayout o(boolean enabled) { return setEnableScrollContentWhenRefreshed(enabled); }

    /** setPrimaryColorsId */
    default RefreshLayout g(int... colorIds) { return setPrimaryColorsId(colorIds); }

    /** setOnRefreshListener */
    default RefreshLayout V(com.scwang.smartrefresh.layout.g.d_2 listener) { return setOnRefreshListener(listener); }

    /** setOnLoadMoreListener */
    default RefreshLayout U(com.scwang.smartrefresh.layout.g.b listener) { return setOnLoadMoreListener(listener); }

    /** setOnRefreshLoadMoreListener */
    default RefreshLayout W(com.scwang.smartrefresh.layout.g.e_2 listener) { return setOnRefreshLoadMoreListener(listener); }

    /** finishRefresh() */
    default RefreshLayout G() { return finishRefresh(); }

    /** finishRefresh(success) */
    default RefreshLayout I(boolean success) { return finishRefresh(success); }

    /** finishRefreshWithNoMoreData */
    default RefreshLayout J() { return finishRefreshWithNoMoreData(); }

    /** finishLoadMore() */
    default RefreshLayout B() { return finishLoadMore(); }

    /** finishLoadMore(success) */
    default RefreshLayout E(boolean success) { return finishLoadMore(success); }

    /** finishLoadMoreWithNoMoreData */
    default RefreshLayout F() { return finishLoadMoreWithNoMoreData(); }

    /** resetNoMoreData */
    default RefreshLayout R() { return resetNoMoreData(); }

    /** autoRefresh */
    default boolean y() { return autoRefresh(); }
}
