// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
// J0 is called once the video is prepared.
package com.shuyu.gsyvideoplayer.listener;

public class GSYSampleCallBack {
    public void J0(String url, Object... objects) {
    }
}
