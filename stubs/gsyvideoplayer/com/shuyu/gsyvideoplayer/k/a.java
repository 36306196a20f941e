// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
// k.a is the obfuscated name of GSYVideoOptionBuilder: j = setUrl, l = setVideoTitle,
// g = setPlayTag, k = setVideoAllCallBack, a = build(player); c, d, e, f, h, i are the builder's
// boolean switches (c = cache while playing, f = looping; the others the stand-in only keeps).
package com.shuyu.gsyvideoplayer.k;

import com.shuyu.gsyvideoplayer.m.b;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class a {
    private String url = "";
    private String title = "";
    private String playTag = "";
    private b callBack;
    private boolean cacheWithPlay;
    private boolean looping;
    private final boolean[] switches = new boolean[4];

    public a j(String url) {
        this.url = url;
        return this;
    }

    public a l(String title) {
        this.title = title;
        return this;
    }

    public a g(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public a k(b callBack) {
        this.callBack = callBack;
        return this;
    }

    public a c(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public a f(boolean looping) {
        this.looping = looping;
        return this;
    }

    public a d(boolean value) {
        switches[0] = value;
        return this;
    }

    public a e(boolean value) {
        switches[1] = value;
        return this;
    }

    public a h(boolean value) {
        switches[2] = value;
        return this;
    }

    public a i(boolean value) {
        switches[3] = value;
        return this;
    }

    public void a(StandardGSYVideoPlayer player) {
        player.setPlayTag(playTag);
        player.setLooping(looping);
        player.setVideoAllCallBack(callBack);
        player.setUp(url, cacheWithPlay, title);
    }
}
