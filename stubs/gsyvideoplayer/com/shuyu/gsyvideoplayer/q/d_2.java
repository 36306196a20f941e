// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
// q.d_2 is the obfuscated name of GSYVideoType: f(type) = setShowType.
package com.shuyu.gsyvideoplayer.q;

public class d_2 {
    public static final int SCREEN_TYPE_DEFAULT = 0;
    private static int showType = SCREEN_TYPE_DEFAULT;

    public static void f(int type) {
        showType = type;
    }

    public static int getShowType() {
        return showType;
    }
}
