/*
 * Observer callbacks that RtcEventHandler relays from the engine; all pass int uids except volume
 * indication, which gets a string.
 */
package app.rtc.event;

public interface RtcEventListener {
    void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed);
    void onJoinChannelSuccess(String channel, int uid, int elapsed);
    void onUserJoined(int uid, int elapsed);
    void onUserOffline(int uid, int reason);
    void onRemoteVideoMuted(int uid, boolean muted);
    void onVolumeIndication(String uid);

}
