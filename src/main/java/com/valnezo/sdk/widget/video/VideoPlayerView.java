package com.valnezo.sdk.widget.video;

/**
 * A video player of the SDK's pages.
 */
public interface VideoPlayerView {

    /** What the user does with playback. */
    interface PlaybackListener {
        void onPauseClicked();

        void onPlayClicked();

        void onPlayToEnd();

        void onReplay();
    }

    void loadVideo(String url, int startMs);

    void stop();
}
