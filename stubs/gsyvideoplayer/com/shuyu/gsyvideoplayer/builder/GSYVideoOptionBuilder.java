// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
// d, e, h, i are boolean switches of the builder that the stand-in only keeps.
package com.shuyu.gsyvideoplayer.builder;

import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoOptionBuilder {
    private String url = "";
    private String title = "";
    private String playTag = "";
    private GSYSampleCallBack callBack;
    private boolean cacheWithPlay;
    private boolean looping;
    private final boolean[] switches = new boolean[4];

    public GSYVideoOptionBuilder setUrl(String url) {
        this.url = url;
        return this;
    }

    public GSYVideoOptionBuilder setVideoTitle(String title) {
        this.title = title;
        return this;
    }

    public GSYVideoOptionBuilder setPlayTag(String playTag) {
        this.playTag = playTag;
        return this;
    }

    public GSYVideoOptionBuilder setVideoAllCallBack(GSYSampleCallBack callBack) {
        this.callBack = callBack;
        return this;
    }

    public GSYVideoOptionBuilder setCacheWithPlay(boolean cacheWithPlay) {
        this.cacheWithPlay = cacheWithPlay;
        return this;
    }

    public GSYVideoOptionBuilder setLooping(boolean looping) {
        this.looping = looping;
        return this;
    }

    public GSYVideoOptionBuilder d(boolean value) {
        switches[0] = value;
        return this;
    }

    public GSYVideoOptionBuilder e(boolean value) {
        switches[1] = value;
        return this;
    }

    public GSYVideoOptionBuilder h(boolean value) {
        switches[2] = value;
        return this;
    }

    public GSYVideoOptionBuilder i(boolean value) {
        switches[3] = value;
        return this;
    }

    public void build(StandardGSYVideoPlayer player) {
        player.setPlayTag(playTag);
        player.setLooping(looping);
        player.setVideoAllCallBack(callBack);
        player.setUp(url, cacheWithPlay, title);
    }
}
