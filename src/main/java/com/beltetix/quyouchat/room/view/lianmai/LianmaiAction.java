package com.beltetix.quyouchat.room.view.lianmai;

/**
 * The link-mic step a LianMaiApplyDialog shows: asking, waiting for the host, refused, accepted.
 */
public enum LianmaiAction {
    Apply,
    Wait,
    Refuse,
    Accept
}
