/*
 * Reads the duration and, where missing, the size from the file once in onCreate, shows the
 * duration and starts playback; done then returns the values it holds. readDuration fills width
 * and height as a side effect, so it must run after the extras are read. A zero extra is taken as
 * unknown and replaced from the metadata.
 */
package com.beltetix.quyouchat.sweetcircle.activity;

import android.content.Intent;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.widget.TextView;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.videoplayer.view.EmptyControlVideo;

import java.util.Locale;

/**
 * The video step of publishing a moment (extras path, width, height): plays the picked video and,
 * on "完成", hands back path, duration (ms), width and height with RESULT_OK. No cutting tool
 * is available here, so the whole video is returned as it is.
 */
public class QycVideoTrimActivity extends BaseActivity {

    private String path;
    private int width;
    private int height;
    /**
     * Milliseconds; 0 when the path is null or the metadata can't be read. Shown as m:ss, so
     * 125000 ms appears as 2:05.
     */
    private long duration;
    private EmptyControlVideo player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_trim);
        Intent intent = getIntent();
        path = intent.getStringExtra("path");
        width = intent.getIntExtra("width", 0);
        height = intent.getIntExtra("height", 0);
        // Must follow the width and height extras, because readDuration overwrites them only when
        // they are 0.
        duration = readDuration(path);
        ((TextView) findViewById(R.id.top_title)).setText("视频");
        ((TextView) findViewById(R.id.video_trim_duration)).setText(
                String.format(Locale.US, "%d:%02d", duration / 60000, duration / 1000 % 60));
        findViewById(R.id.top_back).setOnClickListener(v -> finish());
        findViewById(R.id.video_trim_done).setOnClickListener(v -> done());
        player = findViewById(R.id.video_trim_player);
        if (path != null) {
            player.setUp(path, false, "");
            player.startPlayLogic();
        }
    }

    private long readDuration(String file) {
        // No path means duration 0, and the size extras are kept as given.
        if (file == null) return 0;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file);
            String d = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (width == 0) width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
            if (height == 0) height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
            // A missing duration key gives 0; a non-numeric one throws, and the catch also gives
            // 0.
            return d == null ? 0 : Long.parseLong(d);
        } catch (Exception e) {
            return 0;
        } finally {
            // Release runs on success and on failure alike, and its own errors are ignored so they
            // can't replace the returned duration.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static int parse(String s) {
        try {
            // Null or non-numeric metadata gives 0, which leaves that size unknown.
            return s == null ? 0 : Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void done() {
        Intent data = new Intent();
        data.putExtra("path", path);
        data.putExtra("duration", duration);
        data.putExtra("width", width);
        data.putExtra("height", height);
        setResult(RESULT_OK, data);
        finish();
    }

    @Override
    protected void onDestroy() {
        // Frees the player as the screen goes away; the null check covers a player that was never
        // assigned.
        if (player != null) player.release();
        super.onDestroy();
    }
}
