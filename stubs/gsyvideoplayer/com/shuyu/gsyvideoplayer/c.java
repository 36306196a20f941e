// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer), with the obfuscated
// names the app calls. A plain player host: it keeps the set-up and runs the state changes and
// callbacks; it decodes no video.
// c is the obfuscated name of GSYVideoManager: N() = instance(), I(mute) = setNeedMute,
// L() = releaseMediaPlayer, O() = onPause, P(seek) = onResume, Q() = releaseAllVideos.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class c {
    private static final c INSTANCE = new c();

    private StandardGSYVideoPlayer currentPlayer;
    private boolean needMute;

    public static c N() {
        return INSTANCE;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public void I(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void L() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    public static void O() {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.onVideoPause();
        }
    }

    public static void P(boolean seek) {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.onVideoResume();
        }
    }

    public static void Q() {
        INSTANCE.L();
    }
}
