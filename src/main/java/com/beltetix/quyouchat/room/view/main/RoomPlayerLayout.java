package com.beltetix.quyouchat.room.view.main;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.beltetix.quyouchat.bean.event.LiveConnectingEvent;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.live.player.view.RtcAudience;
import com.beltetix.quyouchat.room.state.RoomManager;
import com.beltetix.quyouchat.rtc.RtcAudienceImpl;
import com.beltetix.quyouchat.rtc.RtcSettings;
import com.beltetix.quyouchat.util2.GlideImageLoader;

import org.greenrobot.eventbus.EventBus;

import app.async.ThreadUtils;
import io.agora.rtc.IRtcEngineEventHandler;

/**
 * The middle page of the live room's vertical pager (QycRoomPlayerActivity): plays the anchor's
 * stream as an RTC audience member. Until the channel is joined it shows the room's background;
 * once joined, {@link #started} is set and LiveConnectingEvent(true) turns the room screen from
 * the cover to the live page. With a link-mic token the viewer becomes a broadcaster.
 */
public class RoomPlayerLayout extends FrameLayout implements RtcSettings {

    /** Set once the channel is joined; the 30 s auto-exit of the room checks it. */
    public boolean started;

    private final ImageView backgroundView;
    private final FrameLayout videoParent;
    private final TextView bannerView;
    private final TextView tipView;

    private RtcAudience audience;
    private String channelName;
    private boolean joined;
    private boolean linking;

    private final IRtcEngineEventHandler eventHandler = new IRtcEngineEventHandler() {
        @Override
        public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
            ThreadUtils.runOnMainThread(() -> {
                if (channel != null && channel.equals(channelName)) {
                    started = true;
                    EventBus.getDefault().post(new LiveConnectingEvent(true));
                }
            });
        }

        @Override
        public void onUserJoined(int uid, int elapsed) {
            ThreadUtils.runOnMainThread(() -> showRemoteVideo(uid));
        }

        @Override
        public void onUserOffline(int uid, int reason) {
            ThreadUtils.runOnMainThread(() -> {
                if (audience != null) {
                    audience.setupRemoteView(uid, null);
                }
                videoParent.removeAllViews();
            });
        }
    };

    public RoomPlayerLayout(Activity activity) {
        super(activity);
        backgroundView = new ImageView(activity);
        backgroundView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(backgroundView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        videoParent = new FrameLayout(activity);
        addView(videoParent, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        bannerView = new TextView(activity);
        bannerView.setVisibility(GONE);
        addView(bannerView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tipView = new TextView(activity);
        tipView.setVisibility(GONE);
        addView(tipView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM));
    }

    @Override
    public boolean isVideoEnabled() {
        return RoomManager.getInstance().isVideoMode();
    }

    @Override
    public IRtcEngineEventHandler getEventHandler() {
        return eventHandler;
    }

    private void showRemoteVideo(int uid) {
        if (audience == null) {
            return;
        }
        TextureView view = audience.createTextureView();
        videoParent.removeAllViews();
        videoParent.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        audience.setupRemoteView(uid, view);
    }

    /** Joins the room's channel; a running play of another channel is left first. */
    public void startPlay(String channelName, String token) {
        String background = RoomManager.getInstance().getRoomBackground();
        if (!TextUtils.isEmpty(background)) {
            GlideImageLoader.loadImageWithoutPlaceholder(backgroundView, background);
        }
        if (TextUtils.isEmpty(channelName)) {
            Logger.getInstance().error("RoomPlayerLayout: no channel to play");
            return;
        }
        if (audience == null) {
            audience = new RtcAudienceImpl(this);
            audience.onCreate();
        }
        if (joined) {
            audience.leaveChannel();
        }
        this.channelName = channelName;
        started = false;
        joined = true;
        audience.joinChannel(channelName, token);
    }

    /** Link-mic: the viewer's role turns to broadcaster with the token the anchor granted. */
    public void startLianmai(String token) {
        if (audience != null && joined) {
            audience.renewTokenAndRole(true, token);
            linking = true;
        }
    }

    public boolean isLinking() {
        return linking;
    }

    /** Stops the play and leaves the channel; the engine stays for the next room. */
    public void stopPlayer() {
        if (audience != null && joined) {
            audience.leaveChannel();
        }
        joined = false;
        linking = false;
        started = false;
        videoParent.removeAllViews();
    }

    /** Before another room is loaded: stops and goes back to the cover. */
    public void resetPlayer() {
        stopPlayer();
        bannerView.setVisibility(GONE);
        showTip(null);
        EventBus.getDefault().post(new LiveConnectingEvent(false));
    }

    public void setRadioBackground(String url) {
        String background = TextUtils.isEmpty(url) ? RoomManager.getInstance().getRoomBackground() : url;
        if (!TextUtils.isEmpty(background)) {
            GlideImageLoader.loadImageWithoutPlaceholder(backgroundView, background);
        }
    }

    public void showBanner(String message) {
        bannerView.setText(message);
        bannerView.setVisibility(TextUtils.isEmpty(message) ? GONE : VISIBLE);
    }

    public void showTip(String tip) {
        tipView.setText(tip);
        tipView.setVisibility(TextUtils.isEmpty(tip) ? GONE : VISIBLE);
    }

    public void release() {
        stopPlayer();
        if (audience != null) {
            audience.onDestroy();
            audience = null;
        }
    }
}
