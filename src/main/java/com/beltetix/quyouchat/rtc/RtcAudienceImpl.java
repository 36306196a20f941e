/*
 * Wraps an RtcEngine for a viewer in a live-broadcast channel: onCreate builds and configures the
 * engine, after which callers join or leave channels, attach remote video to texture views and
 * switch role with a new token. The engine is created only in onCreate. leaveChannel and
 * joinChannel do nothing before that, while renewTokenAndRole and setupRemoteView call the engine
 * directly. onDestroy destroys the SDK engine without clearing the field.
 */
package com.beltetix.quyouchat.rtc;

import android.util.Log;
import android.view.TextureView;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.video.VideoConfig;
import com.beltetix.quyouchat.live.player.view.RtcAudience;
import com.beltetix.quyouchat.crash.CrashLogger;

import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.video.VideoCanvas;

public class RtcAudienceImpl implements RtcAudience {

    /**
     * Looked up once per instance at construction; it supplies the app id and the encoder
     * settings.
     */
    private VideoConfig rtcConfig = ServiceLocator.getService(VideoConfig.class);
    private RtcSettings rtcSettings;
    private RtcEngine rtcEngine;

    public RtcAudienceImpl(RtcSettings rtcSettings) {
        this.rtcSettings = rtcSettings;
    }

    @Override
    public void renewTokenAndRole(boolean broadcaster, String token) {
        rtcEngine.renewToken(token);
        rtcEngine.setClientRole(broadcaster ? Constants.CLIENT_ROLE_BROADCASTER
                : Constants.CLIENT_ROLE_AUDIENCE);
    }

    @Override
    public TextureView createTextureView() {
        return RtcEngine.CreateTextureView(AppContext.getContext());
    }

    @Override
    public void leaveChannel() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    @Override
    public void joinChannel(String key, String name) {
        if (rtcEngine != null) {
            rtcEngine.joinChannel(
                    name, key, "", AppConfig.getInstance()
                            .getGender()
            );
        }
    }

    @Override
    public void setupRemoteView(int uid, TextureView view) {
        rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
    }

    @Override
    public void onCreate() {
        try {
            rtcEngine = RtcEngine.create(AppContext.getContext(), rtcConfig.getAppId(),
                    rtcSettings.getEventHandler());
        } catch (Exception e) {
            Logger.getInstance().log("AgoraLivePlayerManager", Log.getStackTraceString(e));
            CrashLogger.logError("Crash", e, "NEED TO check rtc sdk init fatal error\n");
            return;
        }
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        // Starts as audience, so the viewer receives but does not send until renewTokenAndRole
        // switches the role to broadcaster.
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_AUDIENCE);

        rtcEngine.enableVideo();
        // 播放器静音
        rtcEngine.muteAllRemoteAudioStreams(true);
        rtcEngine.muteLocalVideoStream(true);
        rtcEngine.enableLocalVideo(false);
        rtcEngine.muteAllRemoteVideoStreams(false);
        // Net result of these calls: local video disabled and muted, remote video received, and
        // remote audio received, because this call undoes the earlier
        // muteAllRemoteAudioStreams(true).
        rtcEngine.muteAllRemoteAudioStreams(false);
        rtcEngine.setVideoEncoderConfiguration(
                rtcConfig.createEncoderConfig());
        if (!rtcEngine.isTextureEncodeSupported()) {
            // Devices without texture encoding fail here with an exception, and the external video
            // source below is never set.
            throw new RuntimeException("Can not work on device do not supporting texture " +
                    rtcEngine.isTextureEncodeSupported());
        }

        rtcEngine.setExternalVideoSource(true, true, true);
    }

    @Override
    public void onDestroy() {
        RtcEngine.destroy();
    }
}
