/*
 * Builds a vertical column of title, a system VideoView that fills the spare height, and a row of
 * four buttons, and acts as the VideoPlayerView that plays a URL. Play, pause and replay go
 * through togglePlay, which drives the VideoView and reports each choice to the PlaybackListener.
 * Fullscreen, detail and close taps go to the ControlListener inherited from VideoPlayerLayout,
 * with the current position in ms where the callback takes one. The completion callback and
 * togglePlay share the ended flag, which turns the next tap into a restart from 0.
 */
package com.ixdetec.bqmmsdk.ui;

import android.app.Activity;
import android.net.Uri;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.valnezo.sdk.widget.video.VideoPlayerView;

/**
 * The video of an emoji's detail page: title, the video (system VideoView), and the
 * play/pause, fullscreen, close and detail buttons.
 */
public class EmojiVideoView extends VideoPlayerLayout implements VideoPlayerView {
    private final VideoView videoView;
    private final Button playButton;
    private final Button detailButton;
    private final VideoPlayerView.PlaybackListener playbackListener;
    /**
     * Set only by the completion listener and cleared only in togglePlay.
     */
    private boolean ended;

    public EmojiVideoView(Activity activity, int videoWidth, int videoHeight, String title,
                          VideoPlayerView.PlaybackListener listener) {
        super(activity);
        this.playbackListener = listener;
        LinearLayout column = new LinearLayout(activity);
        column.setOrientation(LinearLayout.VERTICAL);
        addView(column, new FrameLayout.LayoutParams(-1, -1));

        TextView titleView = new TextView(activity);
        titleView.setText(title);
        column.addView(titleView);

        videoView = new VideoView(activity);
        // Height 0 with weight 1 lets the video take all the column height left after the title
        // and the control row.
        column.addView(videoView, new LinearLayout.LayoutParams(-1, 0, 1f));

        LinearLayout controls = new LinearLayout(activity);
        controls.setGravity(Gravity.CENTER);
        column.addView(controls);

        playButton = new Button(activity);
        // Starts with the label togglePlay sets while playing, which matches loadVideo starting
        // playback at once.
        playButton.setText("暂停");
        playButton.setOnClickListener(v -> togglePlay());
        controls.addView(playButton);

        Button fullscreenButton = new Button(activity);
        fullscreenButton.setText("全屏");
        fullscreenButton.setOnClickListener(v -> {
            // Taps before setFullscreenListener are ignored. The fullscreen flag is not changed
            // here: the host must call enterFullscreen or exitFullscreen, or each tap reports the
            // same direction.
            if (controlListener == null) return;
            if (isFullscreen()) controlListener.onExitFullscreen(videoView.getCurrentPosition());
            else controlListener.onEnterFullscreen(videoView.getCurrentPosition());
        });
        controls.addView(fullscreenButton);

        detailButton = new Button(activity);
        detailButton.setText("详情");
        detailButton.setOnClickListener(v -> {
            if (controlListener != null) controlListener.onAdClick();
        });
        controls.addView(detailButton);

        Button closeButton = new Button(activity);
        closeButton.setText("关闭");
        closeButton.setOnClickListener(v -> {
            if (controlListener != null) controlListener.onClose(videoView.getCurrentPosition());
        });
        controls.addView(closeButton);

        // Marks the end so the next play tap replays from 0, and relabels the button before
        // telling the listener.
        videoView.setOnCompletionListener(mp -> {
            ended = true;
            playButton.setText("重播");
            if (playbackListener != null) playbackListener.onPlayToEnd();
        });
    }

    /**
     * Three cases are checked in order: after completion it seeks to 0 and restarts (onReplay);
     * while playing it pauses (onPauseClicked); otherwise it resumes from the current position
     * (onPlayClicked). The ended check comes first because isPlaying is false after completion, so
     * a replay would otherwise be reported as onPlayClicked.
     */
    private void togglePlay() {
        if (ended) {
            ended = false;
            videoView.seekTo(0);
            videoView.start();
            playButton.setText("暂停");
            if (playbackListener != null) playbackListener.onReplay();
        } else if (videoView.isPlaying()) {
            videoView.pause();
            playButton.setText("播放");
            if (playbackListener != null) playbackListener.onPauseClicked();
        } else {
            videoView.start();
            playButton.setText("暂停");
            if (playbackListener != null) playbackListener.onPlayClicked();
        }
    }

    @Override
    public void loadVideo(String url, int startMs) {
        videoView.setVideoURI(Uri.parse(url));
        // Only a positive start seeks; 0 or a negative value plays from the beginning, and
        // loadVideo(url, 15000) starts 15 s in.
        if (startMs > 0) videoView.seekTo(startMs);
        videoView.start();
    }

    public void hideDetailButton() {
        detailButton.setVisibility(GONE);
    }

    @Override
    public void stop() {
        // Overrides both the player interface and VideoPlayerLayout's abstract stop; after
        // stopPlayback, playing again needs another loadVideo.
        videoView.stopPlayback();
    }
}
