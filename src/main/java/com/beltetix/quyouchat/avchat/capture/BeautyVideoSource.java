package com.beltetix.quyouchat.avchat.capture;

import com.beltetix.quyouchat.rtc.capture.ExternalVideoSource;

import io.agora.capture.video.camera.VideoModule;

/**
 * The video call's custom video source: the same capture-channel source as the live host's.
 */
public class BeautyVideoSource extends ExternalVideoSource {
    public BeautyVideoSource(VideoModule videoModule, int channelId) {
        super(videoModule, channelId);
    }
}
