/*
 * Plays one system sound at a time for a call and keeps it tied to the current NotifyState.
 * setState stops the previous sound before it starts the default ringtone or notification sound.
 * The synchronized methods share the ringtone and state fields across threads.
 */
package com.beltetix.quyouchat.avchat.call;

import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;

import com.beltetix.quyouchat.app.AppContext;
import com.beltetix.quyouchat.common.utils.Logger;

/**
 * Sounds of a 1v1 call: a tone while calling out (CONNECTING), the ringtone while a call comes in
 * (RING), a short notification when nobody answers (NO_RESPONSE); dismiss() stops any of them.
 */
public class CallNotifier {

    public enum NotifyState {
        CONNECTING,
        RING,
        NO_RESPONSE
    }

    private static final CallNotifier INSTANCE = new CallNotifier();

    private Ringtone ringtone;
    private NotifyState state;

    public static CallNotifier getInstance() {
        return INSTANCE;
    }

    public synchronized void setState(NotifyState newState) {
        // Calling setState again with the same state while the sound still plays changes nothing.
        // Once the sound has stopped, the same state starts it again.
        if (newState == state && ringtone != null && ringtone.isPlaying()) {
            return;
        }
        stop();
        state = newState;
        int type;
        // Only RING uses the phone's ringtone; the outgoing and no-answer states both use the
        // default notification sound.
        switch (newState) {
            case RING:
                type = RingtoneManager.TYPE_RINGTONE;
                break;
            case CONNECTING:
            case NO_RESPONSE:
            default:
                type = RingtoneManager.TYPE_NOTIFICATION;
                break;
        }
        try {
            // With no default sound set, the uri is null, ringtone stays null and nothing plays.
            Uri uri = RingtoneManager.getDefaultUri(type);
            ringtone = uri == null ? null : RingtoneManager.getRingtone(AppContext.getContext(), uri);
            if (ringtone != null) {
                ringtone.play();
            }
        } catch (RuntimeException e) {
            // Sound errors are only logged, so the call flow goes on without a tone.
            Logger.getInstance().logException(e);
        }
    }

    public synchronized void dismiss() {
        stop();
        // Clearing the state means the next setState always starts a sound, even for the same
        // state.
        state = null;
    }

    /**
     * Not synchronized itself; it is called only from the synchronized setState and dismiss.
     */
    private void stop() {
        if (ringtone != null) {
            try {
                ringtone.stop();
            } catch (RuntimeException e) {
                Logger.getInstance().logException(e);
            }
            ringtone = null;
        }
    }
}
