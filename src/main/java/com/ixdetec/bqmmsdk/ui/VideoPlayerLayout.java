package com.ixdetec.bqmmsdk.ui;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Frame of a video player with close, fullscreen and ad controls; the control listener hears them
 * with the played length in ms.
 */
public abstract class VideoPlayerLayout extends FrameLayout {

    public interface ControlListener {
        void onClose(int playedLength);

        void onEnterFullscreen(int playedLength);

        void onExitFullscreen(int playedLength);

        void onAdClick();
    }

    protected ControlListener controlListener;
    protected boolean fullscreen;

    public VideoPlayerLayout(Context context) {
        super(context);
    }

    public void setFullscreenListener(ControlListener listener) {
        this.controlListener = listener;
    }

    public void enterFullscreen() {
        fullscreen = true;
    }

    public void exitFullscreen() {
        fullscreen = false;
    }

    public boolean isFullscreen() {
        return fullscreen;
    }

    public abstract void stop();
}
