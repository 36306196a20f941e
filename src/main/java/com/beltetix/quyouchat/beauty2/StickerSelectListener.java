package com.beltetix.quyouchat.beauty2;

/**
 * Receives the sticker (or mask) chosen in StickerPopupWindow.
 */
public interface StickerSelectListener {
    void onStickerSelected(String path);

    void onStickerCleared();
}
