package com.beltetix.quyouchat.event.video;

import io.agora.rtc.video.VideoEncoderConfiguration;

/**
 * RTC video settings from the server config: the app id of the live rooms, the one of the 1v1
 * video calls (token) and the broadcast resolution (dimension index from the live check).
 */
public class VideoConfig {

    /** Resolutions by the index the server sends (0 = 360p, 1 = 480p, 2 = 720p). */
    private static final VideoEncoderConfiguration.VideoDimensions[] DIMENSIONS = {
            VideoEncoderConfiguration.VD_640x360,
            VideoEncoderConfiguration.VD_840x480,
            VideoEncoderConfiguration.VD_1280x720,
    };

    private String appId = "";
    private String token = "";
    private int dimensionIndex;

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId == null ? "" : appId;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
    }

    public int getDimensionIndex() {
        return dimensionIndex;
    }

    public void setDimensionIndex(int index) {
        dimensionIndex = Math.max(0, Math.min(DIMENSIONS.length - 1, index));
    }

    /** The broadcast size (landscape width x height; the stream is portrait). */
    public VideoEncoderConfiguration.VideoDimensions getDimensions() {
        return DIMENSIONS[dimensionIndex];
    }

    /** Canvas of a two-host stream: two portrait videos side by side ({width, height}). */
    public int[] getResolution() {
        VideoEncoderConfiguration.VideoDimensions d = getDimensions();
        return new int[]{d.height * 2, d.width};
    }

    public VideoEncoderConfiguration createEncoderConfig() {
        return new VideoEncoderConfiguration(getDimensions(), VideoEncoderConfiguration.FRAME_RATE.FRAME_RATE_FPS_15,
                VideoEncoderConfiguration.STANDARD_BITRATE,
                VideoEncoderConfiguration.ORIENTATION_MODE.ORIENTATION_MODE_FIXED_PORTRAIT);
    }
}
