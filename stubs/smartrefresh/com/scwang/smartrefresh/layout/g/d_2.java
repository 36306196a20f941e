// Stand-in for SmartRefreshLayout 1.1.x: obfuscated OnRefreshListener, d(layout) = onRefresh.
package com.scwang.smartrefresh.layout.g;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.e.j_2;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public interface d_2 extends OnRefreshListener {
    void d(j_2 refreshLayout);

    @Override
    default void onRefresh(RefreshLayout refreshLayout) {
        d((j_2) refreshLayout);
    }
}
