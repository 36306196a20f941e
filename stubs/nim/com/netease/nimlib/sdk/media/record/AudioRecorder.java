// Stands in for the NetEase IM SDK (com.netease.nimlib): a local, in-process host without network.
package com.netease.nimlib.sdk.media.record;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Records nothing from a microphone: it writes an empty audio file whose length is the time
 * between start and completion, and reports through the callback as a recorder would.
 */
public class AudioRecorder {
    public static final int DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND = 120;

    private final Context context;
    private final RecordType recordType;
    private final int maxDuration;
    private final IAudioRecordCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private File audioFile;
    private long startTime;
    private boolean recording;
    private final Runnable maxTimeReached = new Runnable() {
        @Override
        public void run() {
            if (recording && callback != null) {
                callback.onRecordReachedMaxTime(maxDuration);
            }
        }
    };

    public AudioRecorder(Context context, RecordType recordType, int maxDuration, IAudioRecordCallback callback) {
        this.context = context;
        this.recordType = recordType == null ? RecordType.AAC : recordType;
        this.maxDuration = maxDuration > 0 ? maxDuration : DEFAULT_MAX_AUDIO_RECORD_TIME_SECOND;
        this.callback = callback;
    }

    public void startRecord() {
        if (recording) {
            return;
        }
        if (callback != null) {
            callback.onRecordReady();
        }
        File dir = new File(context.getCacheDir(), "nim_audio");
        dir.mkdirs();
        audioFile = new File(dir, System.currentTimeMillis() + recordType.getFileSuffix());
        try {
            new FileOutputStream(audioFile).close();
        } catch (IOException e) {
            audioFile = null;
            if (callback != null) {
                callback.onRecordFail();
            }
            return;
        }
        recording = true;
        startTime = SystemClock.elapsedRealtime();
        handler.postDelayed(maxTimeReached, maxDuration * 1000L);
        if (callback != null) {
            callback.onRecordStart(audioFile, recordType);
        }
    }

    public void completeRecord(boolean cancel) {
        if (!recording) {
            return;
        }
        recording = false;
        handler.removeCallbacks(maxTimeReached);
        if (cancel) {
            if (audioFile != null) {
                audioFile.delete();
            }
            if (callback != null) {
                callback.onRecordCancel();
            }
            return;
        }
        long length = SystemClock.elapsedRealtime() - startTime;
        if (callback != null) {
            callback.onRecordSuccess(audioFile, length, recordType);
        }
    }

    /** Called after the maximum time was reached: true keeps the recording, false drops it. */
    public void handleEndRecord(boolean keep, int maxTime) {
        if (audioFile == null) {
            return;
        }
        if (keep) {
            if (callback != null) {
                callback.onRecordSuccess(audioFile, maxTime * 1000L, recordType);
            }
        } else {
            audioFile.delete();
            if (callback != null) {
                callback.onRecordCancel();
            }
        }
        recording = false;
        handler.removeCallbacks(maxTimeReached);
    }

    public boolean isRecording() {
        return recording;
    }
}
