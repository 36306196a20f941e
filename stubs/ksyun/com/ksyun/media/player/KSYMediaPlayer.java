// Stand-in for the KSY media player (com.ksyun.media.player.KSYMediaPlayer). There is no decoder and
// no network here: a local file prepares (with an unknown, 0x0 video size) and can be started, while
// any other source fails to open with MEDIA_ERROR_IO. Listeners are called on the main looper.
package com.ksyun.media.player;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.IOException;

public class KSYMediaPlayer implements IMediaPlayer {

    public enum KSYDecodeMode {
        KSY_DECODE_MODE_SOFTWARE, KSY_DECODE_MODE_HARDWARE, KSY_DECODE_MODE_AUTO
    }

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IMediaPlayer owner = this;
    private OnPreparedListener onPreparedListener;
    private OnErrorListener onErrorListener;
    private OnInfoListener onInfoListener;
    private String dataSource;
    private boolean prepared;
    private boolean playing;
    private boolean looping;
    private float leftVolume = 1f;
    private float rightVolume = 1f;
    private KSYDecodeMode decodeMode = KSYDecodeMode.KSY_DECODE_MODE_AUTO;

    /** The object handed to listeners (a view that wraps this player hands itself). */
    void setOwner(IMediaPlayer owner) {
        this.owner = owner;
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        this.onErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        this.onInfoListener = listener;
    }

    public void setDataSource(String path) throws IOException {
        if (path == null || path.isEmpty()) {
            throw new IOException("empty data source");
        }
        this.dataSource = path;
        this.prepared = false;
    }

    private static File localFile(String source) {
        Uri uri = Uri.parse(source);
        String scheme = uri.getScheme();
        if (scheme == null) return new File(source);
        if ("file".equals(scheme) && uri.getPath() != null) return new File(uri.getPath());
        return null;
    }

    public void prepareAsync() {
        final String source = dataSource;
        mainHandler.post(() -> {
            if (source == null || !source.equals(dataSource)) return;
            File file = localFile(source);
            if (file != null && file.isFile() && file.canRead()) {
                prepared = true;
                if (onPreparedListener != null) onPreparedListener.onPrepared(owner);
            } else if (onErrorListener != null) {
                onErrorListener.onError(owner, MEDIA_ERROR_UNKNOWN, MEDIA_ERROR_IO);
            }
        });
    }

    @Override
    public int getVideoWidth() {
        return 0;
    }

    @Override
    public int getVideoHeight() {
        return 0;
    }

    boolean isPlaying() {
        return playing;
    }

    @Override
    public void start() {
        if (prepared) playing = true;
    }

    public void setLooping(boolean looping) {
        this.looping = looping;
    }

    public void setVolume(float left, float right) {
        this.leftVolume = left;
        this.rightVolume = right;
    }

    public void setDecodeMode(KSYDecodeMode mode) {
        this.decodeMode = mode;
    }

    public void setTimeout(int prepareTimeout, int readTimeout) {
    }

    public void setBufferTimeMax(float seconds) {
    }

    public void setBufferSize(int size) {
    }

    /** Stops playback and drops the source: a prepare still pending reports nothing. */
    public void release() {
        dataSource = null;
        prepared = false;
        playing = false;
    }
}
