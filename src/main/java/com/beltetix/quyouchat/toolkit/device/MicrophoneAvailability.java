/*
 * Probes the microphone by opening it. After the feature check, it gets the minimum buffer size
 * for 44.1 kHz mono 16-bit PCM, builds an AudioRecord, starts it and reads its recording state.
 * The finally block stops and releases any recorder it made.
 */
package com.beltetix.quyouchat.toolkit.device;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

/**
 * Whether the microphone can record now: an AudioRecord is started and must reach the recording
 * state (it does not when the microphone is disabled or held by another app).
 */
public final class MicrophoneAvailability {

    private static final int SAMPLE_RATE = 44100;

    private MicrophoneAvailability() {
    }

    public static boolean isAvailable(Context context) {
        if (context == null || !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_MICROPHONE)) {
            return false;
        }
        int size = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        // A negative size is an error code for an unsupported format; zero is rejected too.
        if (size <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, size);
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            return record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (record != null) {
                // stop throws IllegalStateException on a recorder that never started; it is
                // swallowed so release still runs.
                try {
                    record.stop();
                } catch (IllegalStateException ignored) {
                }
                record.release();
            }
        }
    }
}
