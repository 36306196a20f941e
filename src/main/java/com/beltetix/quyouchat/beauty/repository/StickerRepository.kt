/*
 * Declares a store that saves a StickerItem and returns a nullable StickerItem by category.
 */
package com.beltetix.quyouchat.beauty.repository

import com.beltetix.quyouchat.beauty.bean.StickerItem

interface StickerRepository {
    fun setSticker(filterData: StickerItem)
    fun getSticker(category: String): StickerItem?
}
