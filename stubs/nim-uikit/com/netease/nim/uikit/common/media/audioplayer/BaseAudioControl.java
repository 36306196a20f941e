// Stands in for the NetEase IM UIKit (com.netease.nim.uikit), the UI library of the NetEase IM SDK: plain local code.
package com.netease.nim.uikit.common.media.audioplayer;

import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

/** Plays one audio item at a time with the platform MediaPlayer. */
public abstract class BaseAudioControl<T> {
    public interface AudioControlListener {
        void onAudioControllerReady(Playable playable);

        void onEndPlay(Playable playable);

        /**
         * This stub never calls it. The UIKit control reports the current position to this
         * listener while playback runs.
         */
        void updatePlayingProgress(Playable playable, long currPosition);
    }

    protected final Handler handler = new Handler(Looper.getMainLooper());
    protected AudioControlListener audioControlListener;
    protected boolean earPhoneMode;
    private MediaPlayer player;
    private T playingItem;
    private Playable playing;
    private Runnable pending;

    /** The file and length of an item, or null if it has nothing to play. */
    protected abstract Playable toPlayable(T item);

    public AudioControlListener getAudioControlListener() {
        return audioControlListener;
    }

    public void changeAudioControlListener(AudioControlListener listener) {
        audioControlListener = listener;
        if (listener != null && playing != null) {
            listener.onAudioControllerReady(playing);
        }
    }

    public void setEarPhoneModeEnable(boolean enable) {
        earPhoneMode = enable;
    }

    public boolean isPlayingAudio() {
        return player != null && playing != null;
    }

    public T getPlayingAudio() {
        return isPlayingAudio() ? playingItem : null;
    }

    public void startPlayAudioDelay(long delayMillis, final T item, final AudioControlListener listener) {
        if (pending != null) {
            handler.removeCallbacks(pending);
        }
        pending = new Runnable() {
            @Override
            public void run() {
                pending = null;
                startPlayAudio(item, listener);
            }
        };
        handler.postDelayed(pending, Math.max(0, delayMillis));
    }

    public boolean startPlayAudio(T item, AudioControlListener listener) {
        Playable playable = toPlayable(item);
        if (playable == null || playable.getPath() == null) {
            return false;
        }
        if (playing != null && playing.isAudioEqual(playable)) {
            // A second tap on the playing item stops it.
            stopAudio();
            return false;
        }
        stopAudio();
        audioControlListener = listener;
        final MediaPlayer mp = new MediaPlayer();
        try {
            mp.setAudioStreamType(earPhoneMode ? AudioManager.STREAM_VOICE_CALL : AudioManager.STREAM_MUSIC);
            mp.setDataSource(playable.getPath());
            mp.prepare();
        } catch (IOException | RuntimeException e) {
            mp.release();
            return false;
        }
        player = mp;
        playing = playable;
        playingItem = item;
        mp.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer p) {
                Playable done = playing;
                release();
                AudioControlListener l = audioControlListener;
                if (l != null) {
                    l.onEndPlay(done);
                }
                onPlayEnded(done);
            }
        });
        mp.start();
        if (audioControlListener != null) {
            audioControlListener.onAudioControllerReady(playable);
        }
        return true;
    }

    /** Called after an item played to its end. */
    protected void onPlayEnded(Playable playable) {
    }

    public void stopAudio() {
        if (pending != null) {
            handler.removeCallbacks(pending);
            pending = null;
        }
        Playable was = playing;
        release();
        if (was != null && audioControlListener != null) {
            audioControlListener.onEndPlay(was);
        }
    }

    private void release() {
        if (player != null) {
            try {
                player.stop();
            } catch (RuntimeException ignored) {
            }
            player.release();
        }
        player = null;
        playing = null;
        playingItem = null;
    }
}
