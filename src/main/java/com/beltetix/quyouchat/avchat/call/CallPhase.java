package com.beltetix.quyouchat.avchat.call;

/**
 * Ring tone phases of a call: calling out, ringing in, no answer, stopped.
 */
public enum CallPhase {
    OUT_TO,
    RING,
    NO_RESPONSE,
    STOP
}
