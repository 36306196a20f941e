// Stand-in for the KSY media player's view (com.ksyun.media.player.KSYTextureView): a view that owns
// a KSYMediaPlayer stand-in and passes the player calls on to it. Nothing is drawn.
package com.ksyun.media.player;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.IOException;

/**
 * Unlike the SDK's view, which renders the decoded video and reports its size, this stub draws
 * nothing, only stores the scaling mode, drops the timeout and buffer settings in the wrapped
 * player, and always reports a 0x0 video.
 */
public class KSYTextureView extends FrameLayout implements IMediaPlayer {
    public static final int SCALING_MODE_FIT = 1;
    public static final int SCALING_MODE_CROP = 2;

    private final KSYMediaPlayer player = new KSYMediaPlayer();
    private int videoScalingMode = SCALING_MODE_FIT;
    private boolean screenOnWhilePlaying;

    public KSYTextureView(Context context) {
        super(context);
        player.setOwner(this);
    }

    public KSYTextureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        player.setOwner(this);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        player.setOnPreparedListener(listener);
    }

    public void setOnErrorListener(OnErrorListener listener) {
        player.setOnErrorListener(listener);
    }

    public void setOnInfoListener(OnInfoListener listener) {
        player.setOnInfoListener(listener);
    }

    public void setDataSource(String path) throws IOException {
        player.setDataSource(path);
    }

    public void prepareAsync() {
        player.prepareAsync();
    }

    public void setLooping(boolean looping) {
        player.setLooping(looping);
    }

    public void setScreenOnWhilePlaying(boolean screenOn) {
        this.screenOnWhilePlaying = screenOn;
        setKeepScreenOn(screenOn && player.isPlaying());
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
        player.setTimeout(prepareTimeout, readTimeout);
    }

    public void setBufferTimeMax(float seconds) {
        player.setBufferTimeMax(seconds);
    }

    public void setBufferSize(int size) {
        player.setBufferSize(size);
    }

    public void setVolume(float left, float right) {
        player.setVolume(left, right);
    }

    public void setDecodeMode(KSYMediaPlayer.KSYDecodeMode mode) {
        player.setDecodeMode(mode);
    }

    public void setVideoScalingMode(int mode) {
        this.videoScalingMode = mode;
    }

    @Override
    public int getVideoWidth() {
        return player.getVideoWidth();
    }

    @Override
    public int getVideoHeight() {
        return player.getVideoHeight();
    }

    @Override
    public void start() {
        player.start();
        setKeepScreenOn(screenOnWhilePlaying && player.isPlaying());
    }

    public void release() {
        player.release();
        setKeepScreenOn(false);
    }
}
