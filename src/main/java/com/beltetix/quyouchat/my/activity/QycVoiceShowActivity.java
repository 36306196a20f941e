/*
 * Records a short AAC clip from the microphone into one fixed cache file, plays it back, uploads
 * it and submits its url and length. The record button starts or stops recording depending on
 * whether recorder is null. While recording, the tick runnable updates the seconds shown once a
 * second and stops the take at MAX_SECONDS. stopRecording sets duration, and both play and upload
 * treat a non-zero duration as "a usable clip exists". upload runs FileUploader and then submit
 * posts to /account/voice_intro; the progress dialog opened by loading is dismissed on each
 * failure or answer. onDestroy clears the pending tick, the recorder and the player.
 */
package com.beltetix.quyouchat.my.activity;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.api.SignedApi;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.media.upload.FileUploader;
import com.beltetix.quyouchat.media.upload.UploadCallbackAdapter;
import com.beltetix.quyouchat.net.api.ServerUrls;
import com.beltetix.quyouchat.util2.ChatUtils;
import com.mt.http.net.HttpBaseResponse;
import com.mt.http.net.JsonHttpResponseHandler;

import java.io.File;
import java.util.HashMap;

/**
 * 语音介绍 (from the profile editor and the "voiceintro" link): record a voice introduction of
 * 3 to 60 seconds, listen to it, then upload it and send it for review (/account/voice_intro with
 * its url and duration); the profile then shows it as pending review.
 */
public class QycVoiceShowActivity extends BaseActivity {

    private static final int MIN_SECONDS = 3;
    private static final int MAX_SECONDS = 60;

    /**
     * The handler is bound to the main looper so tick runs on the UI thread and may update the
     * TextViews.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private TextView recordButton;
    private TextView durationText;
    private MediaRecorder recorder;
    private MediaPlayer player;
    /**
     * The same file is reused for every take, so each new recording overwrites the last one.
     */
    private File voiceFile;
    private long recordStart;
    /**
     * Whole seconds of the last usable take. It is 0 when there is no clip yet, when the take was
     * too short, or while a take is in progress.
     */
    private int duration;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is computed from recordStart on each run, so late reposts do not add
            // up. The division truncates: 2999 ms counts as 2 seconds.
            int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
            durationText.setText(seconds + "s");
            if (seconds >= MAX_SECONDS) {
                stopRecording();
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voice_show);
        ((TextView) findViewById(R.id.top_title)).setText("语音介绍");
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        recordButton = findViewById(R.id.voice_show_record);
        durationText = findViewById(R.id.voice_show_duration);
        voiceFile = new File(getCacheDir(), "voice_intro.aac");
        recordButton.setOnClickListener(v -> {
            // A non-null recorder means a take is running, so the same button either starts or
            // stops recording.
            if (recorder == null) {
                startRecording();
            } else {
                stopRecording();
            }
        });
        findViewById(R.id.voice_show_play).setOnClickListener(v -> play());
        findViewById(R.id.voice_show_submit).setOnClickListener(v -> upload());
    }

    private void startRecording() {
        // Playback stops first because the file about to be overwritten is the one the player
        // reads.
        stopPlaying();
        // Resetting duration makes play and upload refuse the old clip while it is being
        // overwritten.
        duration = 0;
        // MediaRecorder needs this order: source, output format, encoder, output file, then
        // prepare and start. Calling them out of order throws IllegalStateException.
        try {
            recorder = new MediaRecorder();
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setOutputFile(voiceFile.getAbsolutePath());
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            Logger.getInstance().logException(e);
            // recorder is null here if the constructor itself threw. Otherwise the half-prepared
            // recorder is released, and setting it to null lets the next tap start a fresh take.
            if (recorder != null) {
                recorder.release();
            }
            recorder = null;
            ChatUtils.showToast("录音失败");
            return;
        }
        // The start time is taken only after start succeeded, so the tick and the length check
        // measure real recording time.
        recordStart = SystemClock.elapsedRealtime();
        recordButton.setText("停止录音");
        durationText.setText("0s");
        handler.postDelayed(tick, 1000);
    }

    private void stopRecording() {
        // The tick is removed before the null check. This method runs both from the tick at
        // MAX_SECONDS and from the button.
        handler.removeCallbacks(tick);
        if (recorder == null) {
            return;
        }
        try {
            // stop can throw, for example when almost nothing was recorded. The error is logged
            // and release still runs, so the recorder is freed either way.
            recorder.stop();
        } catch (Exception e) {
            Logger.getInstance().logException(e);
        }
        recorder.release();
        recorder = null;
        recordButton.setText("重新录制");
        // The length is measured again here. A manual stop at 2.9 s gives 2, which is below
        // MIN_SECONDS, so the take is discarded with duration 0.
        int seconds = (int) ((SystemClock.elapsedRealtime() - recordStart) / 1000);
        if (seconds < MIN_SECONDS) {
            duration = 0;
            durationText.setText("");
            ChatUtils.showToast("录音时间太短");
        } else {
            // Math.min caps the length even if the last tick ran late. For example, 61 s is stored
            // as 60.
            duration = Math.min(seconds, MAX_SECONDS);
            durationText.setText(duration + "s");
        }
    }

    private void play() {
        // Nothing plays when there is no usable clip or while a take is recording.
        if (duration == 0 || recorder != null) {
            return;
        }
        // Any earlier player is released so only one plays at a time.
        stopPlaying();
        try {
            player = new MediaPlayer();
            player.setDataSource(voiceFile.getAbsolutePath());
            // On completion the player is released and set to null, freeing it as soon as playback
            // ends.
            player.setOnCompletionListener(mp -> stopPlaying());
            player.prepare();
            player.start();
        } catch (Exception e) {
            Logger.getInstance().logException(e);
            stopPlaying();
        }
    }

    private void stopPlaying() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    private void upload() {
        // Submitting during a take stops it first. A take shorter than MIN_SECONDS then fails the
        // check below.
        if (recorder != null) {
            stopRecording();
        }
        if (duration == 0) {
            ChatUtils.showToast("请先录制语音");
            return;
        }
        // The progress dialog stays up through both the upload and submit's request. Each failure
        // path and submit's answer dismisses it.
        loading();
        FileUploader uploader = new FileUploader(new UploadCallbackAdapter() {
            @Override
            public void onUploaded(String url) {
                submit(url);
            }

            @Override
            public void onFailure() {
                dismissProgressDialog();
                ChatUtils.showToast("上传失败");
            }
        });
        uploader.uploadFile(voiceFile.getAbsolutePath());
    }

    private void submit(String url) {
        HashMap<String, String> params = ChatUtils.getAuthParams();
        params.put("url", url);
        // For example, a 12-second take is sent as "12000".
        params.put("duration", "" + duration * 1000); // in ms, as the profile screens read it
        SignedApi.post(ServerUrls.getApiUrl("/account/voice_intro"), params, new JsonHttpResponseHandler(HttpBaseResponse.class) {
            @Override
            public void onFailure(Throwable error) {
                dismissProgressDialog();
                ChatUtils.showNetworkUnstableToast();
            }

            @Override
            public void onSuccess(HttpBaseResponse response) {
                dismissProgressDialog();
                if (response.getResult() == 1) {
                    ChatUtils.showToast("提交成功，等待审核");
                    // The screen closes only on result 1. On any other result the recording stays,
                    // so the user can submit again.
                    finish();
                } else {
                    ChatUtils.showToast(response.getMsg());
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Removing the pending tick stops it from touching views or calling stopRecording after
        // destroy. A running recorder is released without calling stop.
        handler.removeCallbacks(tick);
        if (recorder != null) {
            recorder.release();
            recorder = null;
        }
        stopPlaying();
        super.onDestroy();
    }
}
