package com.beltetix.quyouchat.rtc;

import io.agora.rtc.IRtcEngineEventHandler;

/**
 * What the RTC host and audience ask of their screen: whether the room is a video room, and the
 * handler that receives the engine's events.
 */
public interface RtcSettings {
    boolean isVideoEnabled();

    IRtcEngineEventHandler getEventHandler();
}
