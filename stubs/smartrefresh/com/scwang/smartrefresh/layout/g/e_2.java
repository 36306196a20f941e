// Stand-in for SmartRefreshLayout 1.1.x: obfuscated OnRefreshLoadMoreListener (refresh d + load-more b).
package com.scwang.smartrefresh.layout.g;

public interface e_2 extends d_2, b {
}
