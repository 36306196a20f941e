// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
// m.b is the obfuscated name of GSYSampleCallBack: J0 = onPrepared.
package com.shuyu.gsyvideoplayer.m;

public class b {
    public void J0(String url, Object... objects) {
    }
}
