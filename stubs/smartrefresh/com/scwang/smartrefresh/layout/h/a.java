// Stand-in for SmartRefreshLayout 1.1.x: obfuscated util.DensityUtil, b(dp) = dp2px.
package com.scwang.smartrefresh.layout.h;

import com.scwang.smartrefresh.layout.util.DensityUtil;

public class a extends DensityUtil {

    public static int b(float dp) {
        return dp2px(dp);
    }
}
