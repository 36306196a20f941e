package com.beltetix.quyouchat.avchat.call;

/**
 * The scene a call was started from (see AvChatLauncher.parseEntrance).
 */
public enum CallMode {
    IM,
    Mission,
    Feed,
    FadeMeet,
    Fast
}
