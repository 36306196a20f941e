/*
 * Receives Agora engine callbacks and forwards the ones it overrides to every registered
 * RtcEventListener. The listeners are kept in a CopyOnWriteArrayList, so adding or removing a
 * listener while a callback is looping over them does not disturb that loop. Most forwarded
 * callbacks pass their arguments unchanged. Volume reports instead become a string uid per
 * speaker, with the local user's uid 0 replaced by the app's own uid.
 */
package app.rtc.event;

import io.agora.rtc.IRtcEngineEventHandler;

import com.beltetix.quyouchat.app2.AppConfig;
import com.beltetix.quyouchat.common.utils.Logger;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEventHandler extends IRtcEngineEventHandler {
    private static final String TAG = "b";
    /**
     * Copy-on-write storage means each iteration runs over the list as it stood when the loop
     * began.
     */
    private List<RtcEventListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Ignores a listener already present, so one listener is never called twice for the same
     * event.
     */
    public void addListener(RtcEventListener listener) {
        if (listeners != null) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void removeListener(RtcEventListener listener) {
        if (listeners != null) {
            listeners.remove(listener);
        }
    }


    /**
     * Only logs the publish-state change; no listener is told about it.
     */
    @Override
    public void onAudioPublishStateChanged(String channel, int oldState, int newStatus, int state) {
        super.onAudioPublishStateChanged(channel, oldState, newStatus, state);
        Logger.getInstance().debug("onAudioPublishStateChanged,channel : ", channel + ",oldState : " + oldState + ",newStatus: " + newStatus + ",state" + state);
    }

    @Override
    public void onAudioVolumeIndication(AudioVolumeInfo[] speakers, int totalVolume) {
        super.onAudioVolumeIndication(speakers, totalVolume);
        if (speakers != null) {
            // The outer loop runs over speakers, so each listener gets one call per speaker: for
            // speakers with uids 0 and 1234 and a local uid of 42, each listener receives "42" and
            // then "1234".
            for (AudioVolumeInfo speaker : speakers) {
                for (RtcEventListener listener : listeners) {
                    // uid 0 stands for the local user
                    if (speaker.uid == 0)
                        listener.onVolumeIndication(AppConfig.getInstance().getUid() + "");
                    else
                        listener.onVolumeIndication(speaker.uid + "");
                }
            }
        }
    }


    @Override
    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
        Logger.getInstance().debug(TAG, "onFirstRemoteVideoDecoded " + width + " " + height);
        for (RtcEventListener listener : listeners) {
            listener.onFirstRemoteVideoDecoded(uid, width, height, elapsed);
        }
    }

    @Override
    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
        Logger.getInstance().debug(TAG, "onJoinChannelSuccess " + channel + " " + uid);
        for (RtcEventListener listener : listeners) {
            listener.onJoinChannelSuccess(channel, uid, elapsed);
        }
    }

    @Override
    public void onUserJoined(int uid, int elapsed) {
        Logger.getInstance().debug(TAG, "onUserJoined " + uid);
        for (RtcEventListener listener : listeners) {
            listener.onUserJoined(uid, elapsed);
        }
    }

    /**
     * Forwarded under the listener's onRemoteVideoMuted name, with the uid and mute flag
     * unchanged.
     */
    @Override
    public void onUserMuteVideo(int uid, boolean muted) {
        Logger.getInstance().debug(TAG, "onUserMuteVideo " + uid + " muted" + muted);
        for (RtcEventListener listener : listeners) {
            listener.onRemoteVideoMuted(uid, muted);
        }
    }

    /**
     * The reason code from the engine is passed through as is.
     */
    @Override
    public void onUserOffline(int uid, int reason) {
        Logger.getInstance().debug(TAG, "onUserOffline " + uid + " " + reason);
        for (RtcEventListener listener : listeners) {
            listener.onUserOffline(uid, reason);
        }
    }

}
