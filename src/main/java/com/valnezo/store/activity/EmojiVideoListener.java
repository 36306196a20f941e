/*
 * Turns video playback actions on the emoji detail screen into analytics events. Pause, play,
 * play-to-end and replay each log their own event with the activity's session id, emoji code and
 * the video URL. Only the replay event also records the fullscreen flag.
 */
package com.valnezo.store.activity;

import com.valnezo.sdk.widget.video.VideoPlayerView;
import com.valnezo.store.PackageFetcher;
import com.ixdetec.sop.api.models.open.forms.BQMMEventParam;

class EmojiVideoListener implements VideoPlayerView.PlaybackListener {
    final DTStoreEmojiDetailActivity activity;
    final String url;
    /**
     * Fixed at construction, so every replay from this listener reports the same value: 1 when
     * true, 0 when false.
     */
    final boolean fullscreen;

    EmojiVideoListener(final DTStoreEmojiDetailActivity activity, final String url, final boolean fullscreen) {
        this.activity = activity;
        this.url = url;
        this.fullscreen = fullscreen;
    }

    @Override
    public void onPauseClicked() {
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setSessionId(activity.sessionId);
        eventParam.setEmojiCode(activity.emojiCode);
        eventParam.setUrl(url);
        PackageFetcher.trackEvent("videoPauseButtonClicked", eventParam);
    }

    @Override
    public void onPlayClicked() {
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setSessionId(activity.sessionId);
        eventParam.setEmojiCode(activity.emojiCode);
        eventParam.setUrl(url);
        PackageFetcher.trackEvent("videoPlayButtonClicked", eventParam);
    }

    @Override
    public void onPlayToEnd() {
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setSessionId(activity.sessionId);
        eventParam.setEmojiCode(activity.emojiCode);
        eventParam.setUrl(url);
        PackageFetcher.trackEvent("videoPlayToEnd", eventParam);
    }

    @Override
    public void onReplay() {
        BQMMEventParam eventParam = new BQMMEventParam();
        eventParam.setSessionId(activity.sessionId);
        eventParam.setEmojiCode(activity.emojiCode);
        eventParam.setUrl(url);
        eventParam.setFullscreen(fullscreen ? 1 : 0);
        PackageFetcher.trackEvent("videoReplay", eventParam);
    }
}
