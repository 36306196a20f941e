package com.beltetix.quyouchat.voice.player;

import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/**
 * Plays one voice intro at a time (the find cards, nearby lists, profile). Starting another url
 * stops the one playing. While a clip plays, the play callback and the tick listener get the
 * played position (ms) once a second; both get onFinish when it ends or is stopped.
 */
public class SessionManager {

    /** Progress of the clip started with play. */
    public interface PlayCallback {
        void onTick(long position);

        void onPrepare();

        void onFinish();
    }

    /** Progress of the playing clip for a row bound later (a recycled list row). */
    public interface TickListener {
        void onPrepare();

        void onTick(long position);

        void onFinish();
    }

    private static final long TICK_MS = 1000L;
    private static SessionManager instance;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private MediaPlayer player;
    private String playingUrl;
    private long duration;
    private long startedAt;
    private PlayCallback playCallback;
    private TickListener tickListener;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (playingUrl == null) {
                return;
            }
            long position = getCurrentPosition();
            if (duration > 0 && position >= duration) {
                stop();
                return;
            }
            if (playCallback != null) {
                playCallback.onTick(position);
            }
            if (tickListener != null) {
                tickListener.onTick(position);
            }
            handler.postDelayed(this, TICK_MS);
        }
    };

    public static synchronized SessionManager getInstance() {
        if (instance == null) {
            instance = new SessionManager();
        }
        return instance;
    }

    /** Plays url (duration in ms, as the intro bean gives it); playing the same url again stops it. */
    public void play(String url, long duration, PlayCallback callback) {
        boolean same = url != null && url.equals(playingUrl);
        stop();
        if (same || TextUtils.isEmpty(url)) {
            return;
        }
        this.playingUrl = url;
        this.duration = duration;
        this.playCallback = callback;
        this.startedAt = System.currentTimeMillis();
        try {
            player = new MediaPlayer();
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> stop());
            player.setOnPreparedListener(MediaPlayer::start);
            player.prepareAsync();
        } catch (Exception e) {
            // The clip can't be had: progress still runs on the clock for the given duration.
            releasePlayer();
        }
        if (callback != null) {
            callback.onPrepare();
        }
        handler.postDelayed(ticker, TICK_MS);
    }

    /** Stops what plays and tells both listeners it finished. */
    public void stop() {
        handler.removeCallbacks(ticker);
        releasePlayer();
        boolean wasPlaying = playingUrl != null;
        playingUrl = null;
        PlayCallback callback = playCallback;
        TickListener listener = tickListener;
        playCallback = null;
        tickListener = null;
        if (wasPlaying) {
            if (callback != null) {
                callback.onFinish();
            }
            if (listener != null) {
                listener.onFinish();
            }
        }
    }

    public boolean isPlaying(String url) {
        return url != null && url.equals(playingUrl);
    }

    /** Played position in ms of the clip playing, 0 when none plays. */
    public long getCurrentPosition() {
        if (playingUrl == null) {
            return 0;
        }
        if (player != null) {
            try {
                if (player.isPlaying()) {
                    return player.getCurrentPosition();
                }
            } catch (IllegalStateException ignored) {
            }
        }
        return System.currentTimeMillis() - startedAt;
    }

    /** Sets who gets the ticks of the playing clip besides the play callback. */
    public void setTickListener(TickListener listener) {
        this.tickListener = listener;
        if (listener != null && playingUrl != null) {
            listener.onPrepare();
        }
    }

    TickListener currentTickListener() {
        return tickListener;
    }

    void setPlayCallback(PlayCallback callback) {
        if (playingUrl != null) {
            this.playCallback = callback;
        }
    }

    private void releasePlayer() {
        if (player != null) {
            try {
                player.release();
            } catch (Exception ignored) {
            }
            player = null;
        }
    }
}
