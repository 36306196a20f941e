package com.beltetix.quyouchat.audio.player;

import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.os.CountDownTimer;

/**
 * Plays one voice clip at a time (a profile's voice intro) and counts its time down. Asking to
 * play while a clip is playing stops it instead: the same tap starts and stops. The callback hears
 * the time left each second and the end (also when stopped or when the clip cannot be played).
 */
public class SessionManager {

    public interface PlayCallback {
        void onTick(long millisUntilFinished);

        void onFinish();
    }

    private static final SessionManager INSTANCE = new SessionManager();

    private MediaPlayer player;
    private CountDownTimer timer;
    private PlayCallback callback;

    public static SessionManager getInstance() {
        return INSTANCE;
    }

    public synchronized void play(String url, long durationMs, PlayCallback playCallback) {
        if (player != null || timer != null) {
            stop();
            return;
        }
        callback = playCallback;
        try {
            player = new MediaPlayer();
            player.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).build());
            player.setDataSource(url);
            player.setOnCompletionListener(mp -> stop());
            player.setOnErrorListener((mp, what, extra) -> {
                stop();
                return true;
            });
            player.prepareAsync();
            player.setOnPreparedListener(MediaPlayer::start);
        } catch (Exception e) {
            stop();
            return;
        }
        timer = new CountDownTimer(Math.max(durationMs, 0), 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                if (callback != null) callback.onTick(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                stop();
            }
        }.start();
    }

    public synchronized void stop() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        releasePlayer();
        PlayCallback c = callback;
        callback = null;
        if (c != null) c.onFinish();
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
