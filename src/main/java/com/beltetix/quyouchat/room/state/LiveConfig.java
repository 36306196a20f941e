package com.beltetix.quyouchat.room.state;

/**
 * Live-room flags shared by the screens: mobileDataAllowed once the user agreed to stream over
 * mobile data (asked once per process), roomActive while a live room is open, payPending while a
 * payment started from a room or H5 page waits for its result.
 */
public class LiveConfig {
    public static boolean mobileDataAllowed;
    public static boolean roomActive;
    public static boolean payPending;
}
