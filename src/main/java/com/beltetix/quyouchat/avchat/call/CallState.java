package com.beltetix.quyouchat.avchat.call;

/**
 * Where a 1v1 call stands: none, ringing out or in (audio or video), or connected (audio or video).
 */
public enum CallState {
    INVALID,
    OUTGOING_AUDIO_CALLING,
    OUTGOING_VIDEO_CALLING,
    INCOMING_AUDIO_CALLING,
    INCOMING_VIDEO_CALLING,
    AUDIO,
    VIDEO
}
