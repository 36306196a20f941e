/*
 * Shows one video full screen in a looping player, taking its path from the launching intent and
 * starting playback at once. The activity's pause, resume and destroy are passed on to the player,
 * so it pauses while the screen is in the background and releases its resources on exit.
 */
package com.beltetix.quyouchat.videoshow.activity;

import android.os.Bundle;

import com.beltetix.quyouchat.R;
import com.beltetix.quyouchat.base.ui.acitivity.BaseActivity;
import com.beltetix.quyouchat.videoplayer.view.EmptyControlVideo;

/**
 * Plays one video full screen, looping: the extra "path" is its url or local path. Tapping the
 * close button leaves.
 */
public class QycVideoPlayActivity extends BaseActivity {

    private EmptyControlVideo player;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        findViewById(R.id.video_play_close).setOnClickListener(v -> finish());
        player = findViewById(R.id.video_play_player);
        String path = getIntent().getStringExtra("path");
        player.setLooping(true);
        player.setUp(path, true, "");
        player.startPlayLogic();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.onVideoPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.onVideoResume();
    }

    @Override
    protected void onDestroy() {
        // The player is released before the superclass tears the activity down.
        player.release();
        super.onDestroy();
    }
}
