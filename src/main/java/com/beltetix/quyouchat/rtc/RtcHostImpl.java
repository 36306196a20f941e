/*
 * Drives an RtcEngine for the broadcasting side of a live channel, together with a camera capture
 * pipeline whose frames pass through a BeautyPreprocessor. onCreate builds the engine as a
 * broadcaster. stop then sets up either video fed from the capture module or audio-only mode, and
 * publishStream pushes the channel to a URL, optionally through a transcoding layout that
 * addTranscodingUser and removeTranscodingUser edit. The camera manager is built lazily on first
 * use and rebuilt after onDestroy, and getStreamInfo exposes its preprocessor for beauty settings.
 * Channel relay, remote views and local mute state are thin wrappers over the engine.
 */
package com.beltetix.quyouchat.rtc;

import android.util.Log;
import android.view.SurfaceView;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;
import com.beltetix.quyouchat.beauty2.BeautyConfigImpl;
import com.beltetix.quyouchat.effect.engine.BeautyEffects;
import com.beltetix.quyouchat.event.ServiceLocator;
import com.beltetix.quyouchat.event.video.VideoConfig;
import com.beltetix.quyouchat.beauty.BeautyPreprocessor;
import com.beltetix.quyouchat.rtc.capture.ExternalVideoSource;
import com.beltetix.quyouchat.rtc.core.api.RtcHost;
import com.beltetix.quyouchat.crash.CrashLogger;

import io.agora.capture.video.camera.CameraVideoManager;
import io.agora.capture.video.camera.VideoModule;
import io.agora.rtc.Constants;
import io.agora.rtc.RtcEngine;
import io.agora.rtc.live.LiveTranscoding;
import io.agora.rtc.video.ChannelMediaInfo;
import io.agora.rtc.video.ChannelMediaRelayConfiguration;
import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

public class RtcHostImpl implements RtcHost {

    private RtcSettings rtcSettings;

    // 推流处理
    private LiveTranscoding transcoding = new LiveTranscoding();
    private LiveTranscoding.TranscodingUser transcodingUser;
    private VideoConfig rtcConfig = ServiceLocator.getService(VideoConfig.class);

    private CameraVideoManager cameraManager;
    /**
     * Read during field initialization, which works because rtcConfig is declared and set above
     * it. Index 0 is used as the canvas width and index 1 as the height.
     */
    private int[] canvasSize = rtcConfig.getResolution();
    private RtcEngine rtcEngine;

    public RtcHostImpl(RtcSettings rtcSettings) {
        this.rtcSettings = rtcSettings;
    }

    /**
     * Built on first call with a BeautyPreprocessor and 960x720 pictures at 18 fps; later calls
     * return the same manager until onDestroy clears it.
     */
    private CameraVideoManager getCameraManager() {
        if (cameraManager == null) {
            BeautyConfigImpl beautyConfig = new BeautyConfigImpl();
            cameraManager = new CameraVideoManager(AppContext.getContext(),
                    new BeautyPreprocessor(AppContext.getContext(), beautyConfig));
            cameraManager.setPictureSize(960, 720);
            cameraManager.setFrameRate(18);

            // cameraManager is already assigned here, so getStreamInfo's call back into this
            // method returns it instead of building another; the config's filter, sticker, makeup
            // and makeup strength are then forwarded to the preprocessor.
            getStreamInfo().setFilterPath(beautyConfig.getFilterPath2());
            getStreamInfo().setStickerPath(beautyConfig.getStickerPath2());
            // 设置美妆
            getStreamInfo().setMakeupPath(beautyConfig.getMakeupsPath2());
            // 设置美妆参数
            getStreamInfo().setNamedBeautyParam(
                    beautyConfig.getMakeupsPath2(), beautyConfig.getMakeupsStrength2());
        }
        return cameraManager;
    }


    @Override
    public void release() {
        if (rtcEngine != null) {
            // Undoes onStop by unmuting local video and audio.
            rtcEngine.muteLocalVideoStream(false);
            rtcEngine.muteLocalAudioStream(false);
        }
    }

    @Override
    public SurfaceView getSurfaceView() {
        return RtcEngine.CreateRendererView(AppContext.getContext());
    }

    @Override
    public void pause() {
        if (rtcEngine != null) {
            rtcEngine.leaveChannel();
        }
    }

    @Override
    public void setUrlAndTitle(String url, String title) {
        rtcEngine.joinChannel(
                title, url, "",
                AppConfig.getInstance().getGender()
        );
    }

    @Override
    public void startChannelRelay(String source, String destation, String sourceToken,
                                  String destationToken, int sourceUid, int destationUid) {
        // A uid of 0 on either side is replaced by AppConfig's getGender value before the relay
        // configuration is built.
        if (sourceUid == 0) {
            sourceUid = AppConfig.getInstance().getGender();
        }
        if (destationUid == 0) {
            destationUid = AppConfig.getInstance().getGender();
        }
        ChannelMediaInfo sourceInfo = new ChannelMediaInfo(source, sourceToken, sourceUid);
        ChannelMediaRelayConfiguration configuration = new ChannelMediaRelayConfiguration();
        configuration.setSrcChannelInfo(sourceInfo);

        ChannelMediaInfo destationInfo = new ChannelMediaInfo(destation, destationToken,
                destationUid);
        configuration.setDestChannelInfo(destation, destationInfo);

        // The configuration is built even without an engine, but it is sent only when one exists.
        if (rtcEngine != null) {
            rtcEngine.startChannelMediaRelay(configuration);
        }
    }

    @Override
    public void start() {
        getCameraManager().startCapture();
    }

    @Override
    public void stop() {
        if (rtcEngine == null) {
            return;
        }
        // Video mode enables local video and feeds the engine from the capture module through
        // ExternalVideoSource. Audio-only mode turns on volume reports with interval 1000 ms and
        // smooth 3 and mutes local video.
        if (rtcSettings.isVideoEnabled()) { // 视频模式
            rtcEngine.enableLocalVideo(true);
            rtcEngine.enableVideo();
            rtcEngine.setVideoSource(new ExternalVideoSource(
                    VideoModule.instance(), 0));
            rtcEngine.setVideoEncoderConfiguration(rtcConfig.createEncoderConfig());
        } else {
            rtcEngine.enableAudio();
            rtcEngine.enableAudioVolumeIndication(
                    1000, 3, true);
            rtcEngine.muteLocalVideoStream(true);
        }
    }

    @Override
    public void publishStream(String url, int mode) {
        transcodingUser = new LiveTranscoding.TranscodingUser();
        boolean transcoding = false;
        // Mode 1 is a side-by-side layout in which this broadcaster takes the left half of the
        // canvas: a 720x640 canvas gives a 360x640 tile at x 0, and addTranscodingUser puts a peer
        // in the right half.
        if (mode == 1) {
            transcoding = true;
            this.transcoding.width = canvasSize[0];
            this.transcoding.height = canvasSize[1];
            transcodingUser.x = 0;
            transcodingUser.y = 0;
            transcodingUser.width = canvasSize[0] / 2;
            transcodingUser.height = canvasSize[1];
            transcodingUser.uid = AppConfig.getInstance()
                    .getGender();
            this.transcoding.addUser(transcodingUser);
            rtcEngine.setLiveTranscoding(this.transcoding);
        } else if (mode == 2) {
            transcoding = true;
            VideoEncoderConfiguration.VideoDimensions dimension = rtcConfig.getDimensions();
            this.transcoding.width = dimension.height;
            this.transcoding.height = dimension.width;
            transcodingUser.x = 0;
            transcodingUser.y = 0;
            transcodingUser.width = this.transcoding.width;
            transcodingUser.height = this.transcoding.height;
            transcodingUser.uid = AppConfig.getInstance()
                    .getGender();
            this.transcoding.addUser(transcodingUser);
            rtcEngine.setLiveTranscoding(this.transcoding);
        }

        // Any other mode publishes without transcoding, since the flag stays false.
        rtcEngine.addPublishStreamUrl(url, transcoding);
    }

    @Override
    public void showLoading() {
        // Switches between cameras, and does nothing until the camera manager has been built.
        if (cameraManager != null) {
            cameraManager.switchCamera();
        }
    }

    @Override
    public void setupRemoteView(int uid, SurfaceView view) {
        if (rtcEngine != null) {
            rtcEngine.setupRemoteVideo(new VideoCanvas(view, VideoCanvas.RENDER_MODE_HIDDEN, uid));
        }
    }

    @Override
    public void removeTranscodingUser(int mPeerUid) {
        int ret = transcoding.removeUser(mPeerUid);
        // The layout is resent only when removeUser returns 0.
        if (ret == 0) {
            rtcEngine.setLiveTranscoding(transcoding);
        }
    }

    @Override
    public void stopChannelRelay() {
        if (rtcEngine != null) {
            rtcEngine.stopChannelMediaRelay();
        }
    }

    @Override
    public void removePublishUrl(String url) {
        if (rtcEngine != null) {
            rtcEngine.removePublishStreamUrl(url);
        }
    }

    @Override
    public void stopCapture2() {
        getCameraManager().stopCapture();
    }

    @Override
    public SurfaceView getLocalSurfaceView() {
        SurfaceView surfaceView = new SurfaceView(AppContext.getContext());
        getCameraManager().setLocalPreview(surfaceView);
        return surfaceView;
    }

    @Override
    public void onCreate() {
        try {
            rtcEngine = RtcEngine.create(AppContext.getContext(), rtcConfig.getAppId(),
                    rtcSettings.getEventHandler());
        } catch (Exception e) {
            Logger.getInstance().log("AgoraLiveMasterManager", Log.getStackTraceString(e));
            CrashLogger.logError("Crash", e, "NEED TO check rtc sdk init fatal error\n");
            return;
        }
        rtcEngine.enableDualStreamMode(false);
        rtcEngine.setChannelProfile(Constants.CHANNEL_PROFILE_LIVE_BROADCASTING);
        rtcEngine.setClientRole(Constants.CLIENT_ROLE_BROADCASTER);

        // 开启监听
        rtcEngine.enableInEarMonitoring(true);

    }

    @Override
    public void onDestroy() {
        // getStreamInfo goes through getCameraManager, which builds a manager if none exists.
        // Makeup, filter and sticker are cleared before the engine is destroyed, and nulling
        // cameraManager makes the next use build a fresh one.
        getStreamInfo().clearMakeup();
        getStreamInfo().setFilterPath(null);
        getStreamInfo().setStickerPath(null);
        RtcEngine.destroy();
        cameraManager = null;
    }

    @Override
    public void onStop() {
        if (rtcEngine != null) {
            // Mutes both local streams without leaving the channel.
            rtcEngine.muteLocalVideoStream(true);
            rtcEngine.muteLocalAudioStream(true);
        }
    }

    @Override
    public BeautyEffects getStreamInfo() {
        // The cast holds because getCameraManager always constructs the manager with a
        // BeautyPreprocessor, which implements BeautyEffects.
        return (BeautyEffects) getCameraManager().getPreprocessor();
    }

    @Override
    public void setMuted(boolean bForceMute) {
        if (rtcEngine != null) {
            // Sets in-ear monitoring to match the flag; onCreate starts it switched on.
            rtcEngine.enableInEarMonitoring(bForceMute);
        }
    }

    @Override
    public void addTranscodingUser(int peerUid) {
        LiveTranscoding.TranscodingUser transcodingUser = new LiveTranscoding.TranscodingUser();
        // The peer gets the right half of the canvas, starting at x = width/2, beside the
        // left-half tile that mode 1 gives this broadcaster.
        transcodingUser.x = canvasSize[0] / 2;
        transcodingUser.y = 0;
        transcodingUser.width = canvasSize[0] / 2;
        transcodingUser.height = canvasSize[1];
        transcodingUser.uid = peerUid;
        transcoding.addUser(transcodingUser);
        rtcEngine.setLiveTranscoding(transcoding);
    }
}
