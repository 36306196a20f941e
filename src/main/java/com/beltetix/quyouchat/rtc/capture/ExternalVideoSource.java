package com.beltetix.quyouchat.rtc.capture;

import io.agora.capture.video.camera.VideoModule;
import io.agora.rtc.mediaio.IVideoSource;

/**
 * The RTC engine's custom video source: the frames of one capture channel of the VideoModule
 * (after the beauty preprocessor) instead of the engine's own camera.
 */
public class ExternalVideoSource implements IVideoSource {
    private final VideoModule videoModule;
    private final int channelId;

    public ExternalVideoSource(VideoModule videoModule, int channelId) {
        this.videoModule = videoModule;
        this.channelId = channelId;
    }

    public VideoModule getVideoModule() {
        return videoModule;
    }

    public int getChannelId() {
        return channelId;
    }
}
