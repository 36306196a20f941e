// Stand-in for the KSY media player (com.ksyun.media.player.IMediaPlayer): the player type its
// listeners receive, and the listeners.
package com.ksyun.media.player;

public interface IMediaPlayer {
    int MEDIA_ERROR_UNKNOWN = 1;
    int MEDIA_ERROR_IO = -1004;

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnErrorListener {
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }

    int getVideoWidth();

    int getVideoHeight();

    void start();
}
