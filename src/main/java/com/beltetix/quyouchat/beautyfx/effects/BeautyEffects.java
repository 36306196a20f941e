package com.beltetix.quyouchat.beautyfx.effects;

/**
 * Effect controls of the OpenGL texture renderer used by the pushed live stream.
 */
public interface BeautyEffects {
    void resetBeauty();

    void setSticker(String stickerId);

    void setFilter(String filterValue);

    void setMakeup(String makeupValue);

    void clearMakeup();

    void adjustBeauty(int mode, float level, boolean synced);

    void setMakeupWithStrength(String makeupId, float strength);
}
