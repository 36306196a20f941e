// Stand-in for the Qiniu PLDroid streaming SDK (com.qiniu.pili.droid.streaming.MicrophoneStreamingSetting).
package com.qiniu.pili.droid.streaming;

import android.media.MediaRecorder;

/**
 * Both values are only stored, and nothing here reads them.
 */
public class MicrophoneStreamingSetting {
    private int audioSource = MediaRecorder.AudioSource.MIC;
    private boolean aecEnabled;

    public MicrophoneStreamingSetting setAudioSource(int audioSource) {
        this.audioSource = audioSource;
        return this;
    }

    public MicrophoneStreamingSetting setAECEnabled(boolean enabled) {
        this.aecEnabled = enabled;
        return this;
    }
}
