// Stand-in for SmartRefreshLayout 1.1.x: obfuscated name of api.RefreshLayout (the type the
// app's listeners receive).
package com.scwang.smartrefresh.layout.e;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

public interface j_2 extends RefreshLayout {
}
