// Stand-in for SmartRefreshLayout 1.1.x: util.DensityUtil.
package com.scwang.smartrefresh.layout.util;

import android.content.res.Resources;

public class DensityUtil {

    public static int dp2px(float dp) {
        return (int) (0.5f + dp * Resources.getSystem().getDisplayMetrics().density);
    }

    public static float px2dp(int px) {
        return px / Resources.getSystem().getDisplayMetrics().density;
    }
}
