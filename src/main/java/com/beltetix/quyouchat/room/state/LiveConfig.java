package com.beltetix.quyouchat.room.state;

/**
 * Process-wide live-room switches.
 */
public class LiveConfig {
    /** The user agreed to go live over mobile data in this process. */
    public static boolean mobileDataAllowed = false;
    /** A payment started from an H5 page is waiting for its result. */
    public static boolean payPending = false;
    /** A live room is open. */
    public static boolean roomActive = false;
}
