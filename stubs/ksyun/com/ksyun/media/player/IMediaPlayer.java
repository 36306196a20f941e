// Stand-in for the KSY media player (com.ksyun.media.player.IMediaPlayer): the player interface and
// its listeners.
package com.ksyun.media.player;

public interface IMediaPlayer {
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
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

    boolean isPlaying();

    void start();

    void pause();

    void stop();

    void release();
}
