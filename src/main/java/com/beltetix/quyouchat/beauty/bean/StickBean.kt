/*
 * Sticker entry with a StickerState that starts at DONE_STATE.
 */
package com.beltetix.quyouchat.beauty.bean

class StickBean : StickerItem() {

    var state = StickerState.DONE_STATE
}
