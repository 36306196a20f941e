/*
 * Handles the video player's controls on the emoji detail screen. Wide videos go fullscreen by
 * rotating the activity to landscape and storing the played position in the intent extras, while
 * other videos use the player's own fullscreen mode. Each fullscreen change is logged with the
 * session id, emoji code and video URL. Closing stops the player and finishes the activity, and
 * the ad button opens the ad URL in a web view activity.
 */
package com.valnezo.store.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;

import com.valnezo.sdk.activity.DTWebViewActivity;
import com.valnezo.store.PackageFetcher;
import com.ixdetec.bqmmsdk.ui.VideoPlayerLayout;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

class EmojiVideoFullscreenListener implements VideoPlayerLayout.ControlListener {
    final DTStoreEmojiDetailActivity activity;
    final VideoPlayerLayout player;
    final int videoWidth;
    final int videoHeight;
    final String videoUrl;
    /**
     * Chooses the exit path: when true, exiting rotates back to portrait and records progress in
     * the intent instead of calling the player's exitFullscreen.
     */
    final boolean isLandscape;
    final String adUrl;

    EmojiVideoFullscreenListener(
            final DTStoreEmojiDetailActivity activity, final VideoPlayerLayout player,
            final int videoWidth, final int videoHeight,
            final String videoUrl, final boolean isLandscape, final String adUrl) {
        this.activity = activity;
        this.player = player;
        this.videoWidth = videoWidth;
        this.videoHeight = videoHeight;
        this.videoUrl = videoUrl;
        this.isLandscape = isLandscape;
        this.adUrl = adUrl;
    }

    @Override
    public void onClose(int playedLength) {
        player.stop();
        activity.finish();
    }

    @Override
    public void onEnterFullscreen(int playedLength) {
        // A video wider than it is tall, such as 1280 by 720, takes the landscape path; a square
        // or tall one, such as 720 by 1280, stays in portrait and uses the player's fullscreen
        // mode.
        if (videoWidth > videoHeight) {
            // 宽视频，则横屏
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            activity.getIntent().putExtra("is_entering_video_fullscreen", true);
            activity.getIntent().putExtra("saved_video_progress", playedLength);
        } else {
            // 竖视频
            player.enterFullscreen();
        }
        // 记录事件
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setSessionId(activity.sessionId);
        eventParam.setEmojiCode(activity.emojiCode);
        eventParam.setUrl(videoUrl);
        // 1 marks entering fullscreen; the exit handler logs the same event name with 0.
        eventParam.setFullscreen(1);
        PackageFetcher.trackEvent("videoFullScreenTrigger", eventParam);
    }

    @Override
    public void onExitFullscreen(int playedLength) {
        if (isLandscape) {
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            activity.getIntent().putExtra("is_entering_video_fullscreen", false);
            activity.getIntent().putExtra("saved_video_progress", playedLength);
        } else {
            player.exitFullscreen();
        }
        // 记录事件
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setSessionId(activity.sessionId);
        eventParam.setEmojiCode(activity.emojiCode);
        eventParam.setUrl(videoUrl);
        eventParam.setFullscreen(0);
        PackageFetcher.trackEvent("videoFullScreenTrigger", eventParam);
    }

    @Override
    public void onAdClick() {
        // With an empty or null ad URL, the click does nothing and logs nothing.
        if (!TextUtils.isEmpty(adUrl)) {
            Intent intent = new Intent(activity, DTWebViewActivity.class);
            intent.putExtra("url", adUrl);
            activity.startActivity(intent);

            // 记录事件
            BQMMEventParam eventParam = new BQMMEventParam();
            eventParam.setSessionId(activity.sessionId);
            eventParam.setEmojiCode(activity.emojiCode);
            eventParam.setUrl(videoUrl);
            eventParam.setVideoDetailUrl(adUrl);
            PackageFetcher.trackEvent("videoAdButtonClicked", eventParam);
        }
    }
}
