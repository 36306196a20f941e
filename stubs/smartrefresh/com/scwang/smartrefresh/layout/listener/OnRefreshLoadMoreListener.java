// Stand-in for SmartRefreshLayout 1.1.x: listener.OnRefreshLoadMoreListener (onRefresh + onLoadMore).
package com.scwang.smartrefresh.layout.listener;

public interface OnRefreshLoadMoreListener extends OnRefreshListener, OnLoadMoreListener {
}
