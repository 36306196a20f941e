// Stand-in for the Qiniu short-video SDK (com.qiniu.pili.droid.shortvideo.PLShortVideoEnv): SDK setup.
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortVideoEnv {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }
}
