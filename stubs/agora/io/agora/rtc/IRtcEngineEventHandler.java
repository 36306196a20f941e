// Stand-in for the Agora RTC SDK 3.x (io.agora.rtc.IRtcEngineEventHandler): the engine's callbacks,
// all empty by default; the stand-in RtcEngine calls them on the main looper.
package io.agora.rtc;

/**
 * Event callbacks, each with an empty default body for subclasses to override; the nested stats
 * classes hold only these few fields.
 */
public abstract class IRtcEngineEventHandler {

    public static class AudioVolumeInfo {
        public int uid;
        public int volume;
    }

    public static class RtcStats {
        public int totalDuration;
        public int users;
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onLeaveChannel(RtcStats stats) {
    }

    public void onUserJoined(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }

    public void onUserMuteVideo(int uid, boolean muted) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioFrame(int uid, int elapsed) {
    }

    public void onRemoteVideoStateChanged(int uid, int state, int reason, int elapsed) {
    }

    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
    }

    public void onAudioPublishStateChanged(String channel, int oldState, int newState, int elapseSinceLastState) {
    }

    public void onChannelMediaRelayStateChanged(int state, int code) {
    }

    public void onRtmpStreamingStateChanged(String url, int state, int errCode) {
    }
}
