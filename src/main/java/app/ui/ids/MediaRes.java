/*
 * Integer resource IDs for entries referenced by name from code. The values are consecutive, each
 * one greater than the last, following the alphabetical order of the names. They are compile-time
 * constants, so code that reads them gets the literal value. Changing one without the matching
 * resource entry would point code at a different or missing resource.
 */
package app.ui.ids;

public final class MediaRes {
    /**
     * The first and lowest ID; each following constant adds one.
     */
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
    public static final int voice_white = 2131755022;
    public static final int vshader = 2131755023;
    public static final int wave_boy = 2131755024;
    public static final int wave_girl = 2131755025;
}
