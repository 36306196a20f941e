// Stand-in for the Qiniu PLDroid streaming SDK (com.qiniu.pili.droid.streaming.StreamingProfile): the
// encoding and publishing settings of one stream.
package com.qiniu.pili.droid.streaming;

import java.net.URI;
import java.net.URISyntaxException;

public class StreamingProfile {

    public enum EncoderRCModes {
        QUALITY_PRIORITY, BITRATE_PRIORITY
    }

    public enum YuvFilterMode {
        None, Linear, Bilinear, Box
    }

    public enum BitrateAdjustMode {
        Auto, Manual, Disable
    }

    public enum H264Profile {
        BASELINE, MAIN, HIGH
    }

    public enum ENCODING_ORIENTATION {
        LAND, PORT
    }

    public static class SendingBufferProfile {
        public final float lowThreshold;
        public final float highThreshold;
        public final float durationLimit;
        public final long lowThresholdTimeout;

        public SendingBufferProfile(float lowThreshold, float highThreshold, float durationLimit, long lowThresholdTimeout) {
            this.lowThreshold = lowThreshold;
            this.highThreshold = highThreshold;
            this.durationLimit = durationLimit;
            this.lowThresholdTimeout = lowThresholdTimeout;
        }
    }

    public static class AudioProfile {
        public final int sampleRate;
        public final int bitrate;

        public AudioProfile(int sampleRate, int bitrate) {
            this.sampleRate = sampleRate;
            this.bitrate = bitrate;
        }
    }

    public static class VideoProfile {
        public final int fps;
        public final int bitrate;
        public final int maxKeyFrameInterval;
        public final H264Profile h264Profile;

        public VideoProfile(int fps, int bitrate, int maxKeyFrameInterval, H264Profile h264Profile) {
            this.fps = fps;
            this.bitrate = bitrate;
            this.maxKeyFrameInterval = maxKeyFrameInterval;
            this.h264Profile = h264Profile;
        }
    }

    public static class AVProfile {
        public final VideoProfile videoProfile;
        public final AudioProfile audioProfile;

        public AVProfile(VideoProfile videoProfile, AudioProfile audioProfile) {
            this.videoProfile = videoProfile;
            this.audioProfile = audioProfile;
        }
    }

    /**
     * Of these fields only the publish URL has a getter; the rest are stored and never read, so
     * they shape no encoding as they do in the SDK.
     */
    private int videoQuality;
    private int audioQuality;
    private EncoderRCModes encoderRCMode = EncoderRCModes.QUALITY_PRIORITY;
    private boolean fpsControllerEnabled;
    private boolean quicEnabled;
    private YuvFilterMode yuvFilterMode = YuvFilterMode.None;
    private int pictureStreamingResourceId;
    private float pictureStreamingFps = 5f;
    private SendingBufferProfile sendingBufferProfile;
    private BitrateAdjustMode bitrateAdjustMode = BitrateAdjustMode.Auto;
    private int minBitrate;
    private int maxBitrate;
    private AVProfile avProfile;
    private ENCODING_ORIENTATION encodingOrientation = ENCODING_ORIENTATION.PORT;
    private int preferredWidth;
    private int preferredHeight;
    private URI publishUrl;

    public StreamingProfile setVideoQuality(int quality) {
        this.videoQuality = quality;
        return this;
    }

    public StreamingProfile setAudioQuality(int quality) {
        this.audioQuality = quality;
        return this;
    }

    public StreamingProfile setEncoderRCMode(EncoderRCModes mode) {
        this.encoderRCMode = mode;
        return this;
    }

    public StreamingProfile setFpsControllerEnable(boolean enabled) {
        this.fpsControllerEnabled = enabled;
        return this;
    }

    public StreamingProfile setQuicEnable(boolean enabled) {
        this.quicEnabled = enabled;
        return this;
    }

    public StreamingProfile setYuvFilterMode(YuvFilterMode mode) {
        this.yuvFilterMode = mode;
        return this;
    }

    public StreamingProfile setPictureStreamingResourceId(int resId) {
        this.pictureStreamingResourceId = resId;
        return this;
    }

    public StreamingProfile setPictureStreamingFps(float fps) {
        this.pictureStreamingFps = fps;
        return this;
    }

    public StreamingProfile setSendingBufferProfile(SendingBufferProfile profile) {
        this.sendingBufferProfile = profile;
        return this;
    }

    public StreamingProfile setBitrateAdjustMode(BitrateAdjustMode mode) {
        this.bitrateAdjustMode = mode;
        return this;
    }

    public StreamingProfile setVideoAdaptiveBitrateRange(int minBitrate, int maxBitrate) {
        this.minBitrate = minBitrate;
        this.maxBitrate = maxBitrate;
        return this;
    }

    public StreamingProfile setAVProfile(AVProfile profile) {
        this.avProfile = profile;
        return this;
    }

    public StreamingProfile setEncodingOrientation(ENCODING_ORIENTATION orientation) {
        this.encodingOrientation = orientation;
        return this;
    }

    public StreamingProfile setPreferredVideoEncodingSize(int width, int height) {
        this.preferredWidth = width;
        this.preferredHeight = height;
        return this;
    }

    /** The URL must parse and name a scheme (rtmp://...). */
    public StreamingProfile setPublishUrl(String url) throws URISyntaxException {
        URI uri = new URI(url);
        if (uri.getScheme() == null) {
            throw new URISyntaxException(url, "publish url has no scheme");
        }
        this.publishUrl = uri;
        return this;
    }

    public String getPublishUrl() {
        return publishUrl == null ? null : publishUrl.toString();
    }
}
