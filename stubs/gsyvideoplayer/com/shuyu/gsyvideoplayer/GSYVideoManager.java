// Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer, CarGuo/GSYVideoPlayer). A plain player
// host: it keeps the set-up and runs the state changes and callbacks; it decodes no video.
package com.shuyu.gsyvideoplayer;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

public class GSYVideoManager {
    private static final GSYVideoManager INSTANCE = new GSYVideoManager();

    private StandardGSYVideoPlayer currentPlayer;
    private boolean needMute;

    public static GSYVideoManager instance() {
        return INSTANCE;
    }

    public void setCurrentPlayer(StandardGSYVideoPlayer player) {
        if (currentPlayer != null && currentPlayer != player) {
            currentPlayer.release();
        }
        currentPlayer = player;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
    }

    public boolean isNeedMute() {
        return needMute;
    }

    public void releaseMediaPlayer() {
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }

    public static void onPause() {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.onVideoPause();
        }
    }

    /**
     * The seek argument is ignored in this stub; in the library it is passed on to the player's
     * resume, which then seeks back to the saved position.
     */
    public static void onResume(boolean seek) {
        if (INSTANCE.currentPlayer != null) {
            INSTANCE.currentPlayer.onVideoResume();
        }
    }

    public static void releaseAllVideos() {
        INSTANCE.releaseMediaPlayer();
    }
}
