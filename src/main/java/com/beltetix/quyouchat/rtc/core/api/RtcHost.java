package com.beltetix.quyouchat.rtc.core.api;

import android.view.SurfaceView;

import com.beltetix.quyouchat.effect.engine.BeautyEffects;

/**
 * The host's streamer: camera preview with beauty effects, publishing to a CDN, mixing link-mic
 * peers into the transcoded picture and relaying media to another channel (PK).
 */
public interface RtcHost {
    void onCreate();

    void onDestroy();

    void onStop();

    void release();

    void start();

    void stop();

    void pause();

    void showLoading();

    void setUrlAndTitle(String url, String title);

    void setMuted(boolean mute);

    SurfaceView getSurfaceView();

    SurfaceView getLocalSurfaceView();

    /** The beauty controls of the camera preprocessor. */
    BeautyEffects getStreamInfo();

    void startChannelRelay(String source, String destation, String sourceToken,
                           String destationToken, int sourceUid, int destationUid);

    void stopChannelRelay();

    void publishStream(String url, int mode);

    void removePublishUrl(String url);

    void setupRemoteView(int uid, SurfaceView view);

    void addTranscodingUser(int peerUid);

    void removeTranscodingUser(int peerUid);

    void stopCapture2();
}
