/*
 * Maps each media resource name to a fixed int compile-time constant; names are alphabetical and
 * values rise with them from 2131755008.
 */
package com.beltetix.quyouchat;

public final class MediaResources {

    public static final int audio_end_tip = 2131755008;
    public static final int avchat_connecting = 2131755009;
    public static final int avchat_no_response = 2131755010;
    public static final int avchat_peer_busy = 2131755011;
    public static final int avchat_peer_reject = 2131755012;
    public static final int avchat_ring = 2131755013;
    public static final int avchat_videopa_ring = 2131755014;
    public static final int castle_music = 2131755015;
    public static final int fly_music = 2131755016;
    public static final int fshader = 2131755017;
    public static final int keep = 2131755018;
    public static final int mission_music = 2131755019;
    public static final int picture_music = 2131755020;
    public static final int shouhu_music = 2131755021;
    /**
     * vshader is 2 above shouhu_music's 2131755021, so unlike the rest of the table this last step
     * skips one value.
     */
    public static final int vshader = 2131755023;
}
