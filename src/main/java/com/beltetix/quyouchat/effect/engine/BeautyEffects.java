package com.beltetix.quyouchat.effect.engine;

/**
 * Effect controls of a capture preprocessor: beauty strengths, filter, sticker and makeup.
 */
public interface BeautyEffects {
    void setFilterPath(String filterPath);

    void setStickerPath(String stickerPath);

    void setMakeupPath(String makeupPath);

    void clearMakeup();

    void enablePreProcess(boolean enable);

    void setBeautyParam(int key, float value, boolean reset);

    void setNamedBeautyParam(String makeupPath, float value);

    void resetDefaults();
}
