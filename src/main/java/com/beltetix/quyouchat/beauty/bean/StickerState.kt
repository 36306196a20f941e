/*
 * Three states a StickBean holds; new ones start at DONE_STATE.
 */
package com.beltetix.quyouchat.beauty.bean

enum class StickerState {
    NORMAL_STATE,
    LOADING_STATE,
    DONE_STATE
}
