// Stand-in for the Qiniu PLDroid streaming SDK (com.qiniu.pili.droid.streaming.StreamingEnv): SDK setup.
package com.qiniu.pili.droid.streaming;

import android.content.Context;

public class StreamingEnv {
    private static boolean initialized;

    public static void init(Context context) {
        initialized = context != null;
    }
}
