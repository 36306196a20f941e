/*
 * Applies the record-then-forward pattern to stickers: the depository's sticker path, which
 * BeautyConfigImpl reports as the selected sticker, is updated before the wrapped target is told.
 */
package com.beltetix.quyouchat.beauty2;

import com.beltetix.quyouchat.beauty.bean.BeautyInfoDepository;

/**
 * Wraps a StickerSelectListener: records the chosen sticker in BeautyInfoDepository, then passes
 * the choice on.
 */
public class StickerSelectDelegate implements StickerSelectListener {
    private final StickerSelectListener target;

    public StickerSelectDelegate(StickerSelectListener target) {
        this.target = target;
    }

    @Override
    public void onStickerSelected(String path) {
        BeautyInfoDepository.getInstance().setStickerPath(path);
        target.onStickerSelected(path);
    }

    @Override
    public void onStickerCleared() {
        // Null marks that no sticker is chosen.
        BeautyInfoDepository.getInstance().setStickerPath(null);
        target.onStickerCleared();
    }
}
