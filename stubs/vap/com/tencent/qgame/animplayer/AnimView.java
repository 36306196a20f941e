// Stand-in for the Tencent VAP player (com.tencent.qgame.animplayer.AnimView). There is no video
// decoder here: a source that can be opened (through the in-tree FileContainer) plays as an
// animation with no frames, so the listener hears start, complete and destroy on the main looper;
// a source that cannot be opened reports onFailed.
package com.tencent.qgame.animplayer;

import android.content.Context;
import android.content.res.AssetManager;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.tencent.qgame.animplayer.inter.IAnimListener;

import java.io.File;

public class AnimView extends FrameLayout {
    /** onFailed type for a source that cannot be opened. */
    public static final int ERROR_TYPE_FILE_ERROR = 10007;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IAnimListener animListener;
    private FileContainer fileContainer;
    private volatile boolean running;
    private int playId;

    public AnimView(Context context) {
        super(context);
    }

    public AnimView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAnimListener(IAnimListener listener) {
        this.animListener = listener;
    }

    public boolean isRunning() {
        return running;
    }

    public void startPlay(File file) {
        FileContainer container;
        try {
            container = new FileContainer(file);
        } catch (Exception e) {
            fail("file not readable: " + e.getMessage());
            return;
        }
        play(container);
    }

    public void startPlay(AssetManager assetManager, String assetsPath) {
        FileContainer container;
        try {
            container = new FileContainer(assetManager, assetsPath);
        } catch (Exception e) {
            fail("asset not readable: " + e.getMessage());
            return;
        }
        play(container);
    }

    public void stopPlay() {
        if (!running) return;
        playId++;
        finish(false);
    }

    private void fail(String message) {
        final IAnimListener listener = animListener;
        mainHandler.post(() -> {
            if (listener != null) listener.onFailed(ERROR_TYPE_FILE_ERROR, message);
        });
    }

    private void play(FileContainer container) {
        if (running) {
            stopPlay();
        }
        fileContainer = container;
        running = true;
        final int id = ++playId;
        mainHandler.post(() -> {
            if (id != playId) return;
            if (animListener != null) animListener.onVideoStart();
            if (id != playId) return;
            finish(true);
        });
    }

    private void finish(boolean completed) {
        running = false;
        if (fileContainer != null) {
            fileContainer.close();
            fileContainer = null;
        }
        final IAnimListener listener = animListener;
        if (listener != null) {
            if (completed) listener.onVideoComplete();
            listener.onVideoDestroy();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopPlay();
    }
}
